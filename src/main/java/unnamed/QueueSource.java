package unnamed;

public final class QueueSource {
}

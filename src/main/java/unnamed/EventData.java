package unnamed;

public final class EventData {
}

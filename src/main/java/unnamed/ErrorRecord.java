package unnamed;

public final class ErrorRecord {
}

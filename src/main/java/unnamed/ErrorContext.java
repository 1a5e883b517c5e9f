package unnamed;

public final class ErrorContext {
}

package unnamed;

public final class Logger2 {
    public static void log(String message) {
        Logger.log(message);
    }

    public static void error(String message) {
        Logger.error(message);
    }
}

package unnamed;

/** Closes the connection (a task of the task queue). */
public final class CloseTask implements Runnable {
    public static ConnectionThread connection;

    @Override
    public final void run() {
        ConnectionThread c = connection != null ? connection : ClientMain.connection;
        if (c != null) {
            c.disconnect();
        }
    }
}

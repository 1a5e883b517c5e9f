package unnamed;

/** Makes the default task and runs or drops it. */
public class TaskFactory implements Runnable {
    public Runnable task;

    public Runnable create() {
        return new DefaultTask();
    }

    public final Runnable createTask() {
        task = create();
        return task;
    }

    public final void start() {
        createTask().run();
    }

    @Override
    public void run() {
        start();
    }

    public final void execute() {
        if (task != null) {
            task.run();
        }
    }

    public final boolean handleNull() {
        return task == null;
    }

    public final String reportTask() {
        return String.valueOf(task);
    }

    public final void reset() {
        task = null;
    }
}

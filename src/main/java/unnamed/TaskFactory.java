/*
 * Keeps one Runnable made by the overridable create(). createTask and start replace it with a
 * fresh one, start also runs it, and execute reruns the stored one if present.
 */
package unnamed;

public class TaskFactory {
    public Runnable task;

    public Task create() {
        return new DefaultTask();
    }

    public final Runnable createTask() {
        task = create();
        return task;
    }

    public final void start() {
        createTask().run();
    }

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

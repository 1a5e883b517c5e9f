package unnamed;

/** Something that takes tasks to run later. */
public interface TaskCallback {
    void post(Runnable runnable);
}

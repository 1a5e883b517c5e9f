package unnamed;

/** Something a slider sets a value on. */
public interface ProgressHost {
    void setProgress(int progress);
}

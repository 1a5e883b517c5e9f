package unnamed;

/** Something a button can finish (close for good). */
public interface FinishableTarget {
    void finish();
}

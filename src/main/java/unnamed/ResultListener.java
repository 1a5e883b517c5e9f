package unnamed;

/** Told which entry of a list was picked. */
public final class ResultListener {
    public int result = -1;
}

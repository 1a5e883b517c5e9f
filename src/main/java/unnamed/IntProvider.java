package unnamed;

/** Gives an int; the last provider made is kept as previous, for chained providers to ask. */
public abstract class IntProvider {
    public static IntProvider previous;

    public abstract int getValue();
}

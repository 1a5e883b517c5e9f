package unnamed;

/** Keeps the last scores received. */
public final class ScoreSink {
    public static int[] last = new int[0];

    public static void submit(int[] scores) { last = scores; }
}

package unnamed;

/** Keeps the last ranking received. */
public final class RankingWriter {
    public static RankEntry[] last = new RankEntry[0];

    public static void write(int type, int page, int total, byte flag, RankEntry[] entries) { last = entries; }
}

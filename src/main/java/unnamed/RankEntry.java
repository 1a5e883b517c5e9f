package unnamed;

/** A line of a ranking: place, name, level, points. */
public final class RankEntry {
    public int rank;
    public String name;
    public int level;
    public int points;
}

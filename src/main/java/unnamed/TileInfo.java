package unnamed;

public final class TileInfo {
    public ShortArrayHolder listed;
    public ShortArrayHolder unlisted;
    public ShortArrayHolder variantOneListed;
    public ShortArrayHolder variantOneUnlisted;
}

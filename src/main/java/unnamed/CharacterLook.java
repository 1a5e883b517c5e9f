package unnamed;

public final class CharacterLook {
    public short bodyPalette;
    public int costume;
    public int head;
    public short headPalette;
    public short headgearBottom;
    public short headgearMid;
    public short headgearTop;
    public short job;
    public int sitting;
}

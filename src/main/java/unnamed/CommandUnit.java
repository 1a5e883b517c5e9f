package unnamed;

public final class CommandUnit {
    public int mode;
    public Shape shape;
    public int targetId;
}

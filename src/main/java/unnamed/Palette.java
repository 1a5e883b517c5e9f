package unnamed;

public final class Palette {
    public Shape shape;
}

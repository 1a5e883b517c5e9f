package unnamed;

public final class RenderLoop {
    public int count;

    public void step() { count++; }
}

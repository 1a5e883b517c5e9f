package unnamed;

public final class SceneSlot {
    public Buffer2 data = new Buffer2();
}

package unnamed;

public final class PositionReporter {
    public Vector3 position;
    public void refresh() { }
}

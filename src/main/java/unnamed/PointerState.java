package unnamed;

public final class PointerState {
    public long downTime;
    public long lastUpTime;
    public ScreenPos prevPos;
    public ScreenPos startPos;
}

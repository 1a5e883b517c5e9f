package unnamed;

public final class Popup {
    public boolean visible;

    public void dismiss() { visible = false; }
}

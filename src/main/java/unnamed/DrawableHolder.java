package unnamed;

public final class DrawableHolder {
    public boolean visible;
    public int[] state;

    public void setVisible(boolean visible, boolean flag) { this.visible = visible; }
    public boolean onStateChange(int[] state) { this.state = state; return true; }
    public void reset() { visible = false; state = null; }
}

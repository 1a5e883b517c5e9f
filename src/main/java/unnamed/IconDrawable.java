package unnamed;

public final class IconDrawable {
    public boolean visible;

    public void setVisible(boolean visible, boolean flag) { this.visible = visible; }
    public IconDrawable mutate() { return this; }
}

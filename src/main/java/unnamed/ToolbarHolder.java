package unnamed;

/** Something on the HUD that can be shown or hidden. */
public interface ToolbarHolder {
    void setVisible(boolean visible);
}

package unnamed;

/** A panel over the map; shown or hidden. */
public final class OverlayPanel {
    public boolean showing;

    public final void hide() {
        showing = false;
    }
}

package unnamed;

import java.util.HashMap;

/** A panel over the map with numbered pages; shown or hidden. */
public final class OverlayPanel {
    public final HashMap<Integer, OverlayPage> pages = new HashMap<>();
    public boolean showing;

    public final OverlayPage getPage(int index) {
        return pages.get(index);
    }

    public final boolean isShowing() {
        return showing;
    }

    public final void hide() {
        showing = false;
    }

    /** Redraws its pages. */
    public final void rebuild() {
        for (OverlayPage page : pages.values()) {
            page.refresh();
        }
    }
}

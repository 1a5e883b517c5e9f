package unnamed;

import java.util.HashMap;

/** The marks of the mini map (party and guild members) by id: cell and colour. */
public final class MapView {
    public final HashMap<Integer, int[]> markers = new HashMap<>();

    public final void setMarker(int id, short x, short y, int color) {
        markers.put(id, new int[]{x, y, color});
    }

    public final void removeMarker(int id) {
        markers.remove(id);
    }
}

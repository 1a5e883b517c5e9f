package unnamed;

import android.graphics.Point;

import java.util.HashMap;

/**
 * The map's camera over a ground of the given size; also keeps the places of the party members shown on
 * the map (by id).
 */
public final class Camera extends CameraController {
    public final String name;
    public final TextureAtlas atlas;
    public final Point size;
    public HashMap<Integer, Point> members = new HashMap<>();
    public float centerX;
    public float centerY;
    public float zoom = 1f;

    public Camera(String name, TextureAtlas atlas, Point size) {
        this.name = name;
        this.atlas = atlas;
        this.size = size;
        centerX = size.x / 2f;
        centerY = size.y / 2f;
    }

    public void place(int id, short x, short y, int flags) {
        members.put(id, new Point(x, y));
    }

    public void remove(int id) {
        members.remove(id);
    }

    /** Screen place of a map point, relative to the camera's centre. */
    public ScreenPos project(Point p) {
        return new ScreenPos((p.x - centerX) * zoom, (p.y - centerY) * zoom);
    }
}

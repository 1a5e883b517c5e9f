package unnamed;

/** The map camera's turn (degrees) and zoom, as the map view's gestures change them. */
public final class CameraAngle {
    public float rotation;
    public float zoom = 200f;

    public void setRotation(float rotation) {
        this.rotation = (rotation % 360f + 360f) % 360f;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}

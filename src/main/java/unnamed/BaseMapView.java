package unnamed;

/** The map view's two marked things: the player's sprite and the target's, and when it was last updated. */
public final class BaseMapView {
    public Sprite sprite;
    public Sprite targetSprite;
    public long updatedAt;

    public final void postUpdate(long time) {
        updatedAt = time;
    }
}

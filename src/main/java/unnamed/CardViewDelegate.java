package unnamed;

/**
 * What a card's background needs from its card view: room for the shadow, and whether corners
 * may overlap the content.
 */
public interface CardViewDelegate {
    void setInsets(int left, int top, int right, int bottom);

    boolean getPreventCornerOverlap();
}

package unnamed;

/** A vector icon with an alpha over its whole tree (0..255). */
public final class VectorIcon {
    public int rootAlpha = 255;

    public final void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }

    public final float getAlpha() {
        return rootAlpha / 255.0F;
    }
}

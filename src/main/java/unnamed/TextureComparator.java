package unnamed;

import java.util.Comparator;

/** Orders textures largest first (by height, then width), the order in which an atlas packs best. */
public final class TextureComparator implements Comparator<TextureData> {
    @Override
    public int compare(TextureData a, TextureData b) {
        if (a.height != b.height) return Integer.compare(b.height, a.height);
        return Integer.compare(b.width, a.width);
    }
}

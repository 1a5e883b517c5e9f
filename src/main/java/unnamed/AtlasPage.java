package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * One page of a texture atlas, packed with free rectangles: insert() finds a place (x | y << 14, or -1),
 * place() takes it, expand() doubles the page (up to the atlas's maximum size).
 */
public final class AtlasPage {
    public final TextureAtlas atlas;
    public int width;
    public int height;
    public boolean exhausted;
    public ArrayList<Rect> freeRects;
    public ArrayList<Rect> usedRects;

    public AtlasPage(TextureAtlas atlas, int width, int height) {
        this.atlas = atlas;
        this.width = width;
        this.height = height;
    }

    private void ensureLists() {
        if (freeRects == null || usedRects == null) {
            freeRects = new ArrayList<>();
            usedRects = new ArrayList<>();
            freeRects.add(new Rect(0, 0, width, height));
        }
    }

    /** The best-fitting free place for a w x h texture, packed as x | y << 14, or -1. */
    public static int insert(AtlasPage page, int w, int h) {
        page.ensureLists();
        Rect best = null;
        int bestFit = Integer.MAX_VALUE;
        for (Rect r : page.freeRects) {
            if (r.width() >= w && r.height() >= h) {
                int fit = Math.min(r.width() - w, r.height() - h);
                if (fit < bestFit) {
                    bestFit = fit;
                    best = r;
                }
            }
        }
        return best == null ? -1 : best.top << 14 | best.left;
    }

    /** Takes the w x h place at x, y out of the free rectangle holding it. */
    public void place(int x, int y, int w, int h, boolean rotated) {
        ensureLists();
        for (int i = 0; i < freeRects.size(); i++) {
            Rect r = freeRects.get(i);
            if (r.left == x && r.top == y) {
                freeRects.remove(i);
                if (r.right > x + w) freeRects.add(new Rect(x + w, y, r.right, y + h));
                if (r.bottom > y + h) freeRects.add(new Rect(x, y + h, r.right, r.bottom));
                break;
            }
        }
        usedRects.add(new Rect(x, y, x + w, y + h));
    }

    /** Doubles the page until it is at least minW x minH (once at least); marks it exhausted at the maximum size. */
    public static void expand(AtlasPage page, int minW, int minH) {
        page.ensureLists();
        int max = page.atlas.maxSize > 0 ? page.atlas.maxSize : TextureAtlas.maxTextureSize;
        int w = page.width, h = page.height;
        do {
            if (w <= h) w *= 2;
            else h *= 2;
        } while (w < minW || h < minH);
        if (w > max || h > max) {
            page.exhausted = true;
            return;
        }
        if (w > page.width) page.freeRects.add(new Rect(page.width, 0, w, h));
        if (h > page.height) page.freeRects.add(new Rect(0, page.height, page.width, h));
        page.width = w;
        page.height = h;
    }
}

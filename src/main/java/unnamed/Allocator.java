package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds Typefaces from fonts before API 29: the font that best matches the style (weight 700 for
 * bold, italic) is picked and loaded through a temporary file.
 */
public class Allocator {

    public Slot allocate(Slot[] slots, int style) {
        return findBestSlot(slots, style);
    }

    public Slot fill(Slot[] slots, int style) {
        return findBestSlot(slots, style);
    }

    /** The slot whose weight and italic are closest to the style (bit 0 bold, bit 1 italic). */
    public Slot findBestSlot(Slot[] slots, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        Slot best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Slot slot : slots) {
            int score = Math.abs(slot.height - weight) * 2 + (slot.cached == italic ? 0 : 1);
            if (best == null || score < bestScore) {
                best = slot;
                bestScore = score;
            }
        }
        return best;
    }

    public final void allocate(AllocSlot[] slots, int count) {
        Log.w("Allocator", "no slot to allocate among " + count);
    }

    public final void allocate(AllocatedBlock[] blocks, int count) {
        Log.w("Allocator", "no block to allocate among " + count);
    }

    public Typeface createFromStream(Context context, InputStream in) {
        File file = new File(context.getCacheDir(), "font" + System.nanoTime());
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.close();
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromSlots(Context context, Slot[] slots, int style) {
        if (slots.length == 0) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(findBestSlot(slots, style).uri)) {
            return in == null ? null : createFromStream(context, in);
        } catch (IOException e) {
            return null;
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        try (InputStream in = resources.openRawResource(id)) {
            return createFromStream(context, in);
        } catch (IOException | Resources.NotFoundException e) {
            return null;
        }
    }

    public Typeface createFromFamily(Context context, FontFamilyHolder family, Resources resources, int style) {
        FontFileEntry best = null;
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        for (FontFileEntry entry : family.fonts) {
            if (best == null || Math.abs(entry.weight - weight) < Math.abs(best.weight - weight)) {
                best = entry;
            }
        }
        return best == null ? null : createFromResource(context, resources, best.resourceId, null, style);
    }
}

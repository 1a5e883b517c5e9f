/*
 * Builds Typefaces with the API 29 android.graphics.fonts builders from three sources: a family of
 * resource fonts, a single resource, and Slots opened through the ContentResolver. The multi-font
 * paths add every font that loads to one FontFamily.Builder, created from the first success, then
 * wrap the family in a CustomFallbackBuilder whose style comes from the style bits. Failures
 * return null instead of throwing, while findBestSlot and createFromStream always throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class FontProviderApi29Impl extends Allocator {

    @Override
    public final Typeface createFromFamily(
            Context context, FontFamilyHolder family, Resources resources, int style) {
        try {
            FontFileEntry[] entries = family.fonts;
            int length = entries.length;
            // builder stays null until a font loads; if none loads, the method returns null.
            FontFamily.Builder builder = null;
            int i = 0;
            while (i < length) {
                FontFileEntry entry = entries[i];
                // An IOException skips only this font; any other exception reaches the outer
                // catch, and the whole call returns null.
                try {
                    // italic maps to slant 1 (italic) and false to 0 (upright); the weight, TTC
                    // index and variation settings are passed through unchanged.
                    Font font =
                            new Font.Builder(resources, entry.resourceId)
                                    .setWeight(entry.weight)
                                    .setSlant(entry.italic ? 1 : 0)
                                    .setTtcIndex(entry.ttcIndex)
                                    .setFontVariationSettings(entry.variationSettings)
                                    .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip this font.
                }
                i++;
            }
            if (builder == null) {
                return null;
            }
            // Bit 1 selects bold weight and bit 2 italic slant: style 3 gives bold italic, style 0
            // normal upright, and higher bits are ignored.
            FontStyle fontStyle =
                    new FontStyle(
                            (style & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                            (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            FontFamily fontFamily = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(fontStyle).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResource(
            Context context, Resources resources, int id, String path, int style) {
        try {
            // Only one font is loaded, and its own getStyle() is used, so the style argument has
            // no effect here.
            Font font = new Font.Builder(resources, id).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Slot findBestSlot(Slot[] slots, int numSlots) {
        // Always throws, whatever the arguments.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromSlots(Context context, Slot[] slots, int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (final Slot slot : slots) {
                // try-with-resources closes each descriptor after its font is built; a null
                // descriptor skips that slot without stopping the loop.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(slot.uri, "r", null)) {
                    if (pfd == null) {
                        continue;
                    }
                    // Unlike the resource path, no variation settings are applied to fonts loaded
                    // from slots.
                    Font font =
                            new Font.Builder(pfd)
                                    .setWeight(slot.height)
                                    .setSlant(slot.cached ? 1 : 0)
                                    .setTtcIndex(slot.width)
                                    .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip this font.
                }
            }
            if (builder == null) {
                return null;
            }
            // The same bit mapping as in createFromFamily; an empty or fully failing slot list
            // already returned null above.
            FontStyle fontStyle =
                    new FontStyle(
                            (style & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                            (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            FontFamily fontFamily = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(fontStyle).build();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Measures a replacement span whose width comes from glyph data scaled to the paint's line height.
 * getSize sets scale to the line height divided by metadata.getHeight() and keeps it in the scale
 * field. It then returns the value found through glyphs.offset(12), multiplied by that scale.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.activity.ComponentActivity;

public abstract class ScaledSpan
        extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics;
    public final SpanMetadata metadata;
    public float scale;

    public ScaledSpan(SpanMetadata metadata) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.scale = 1;

        ByteUtils.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        final float lineHeight;

        if (paint == null) {
            new ViewHelper().setScaleY(Float.intBitsToFloat(0xfffffffe));
            return 0;
        }
        paint.getFontMetricsInt(fontMetrics);
        lineHeight = 1 * Math.abs(fontMetrics.descent - fontMetrics.ascent);
        if (metadata == null) {
            new ComponentActivity().setContentView(-2);
            return -5;
        }
        // Ascent -30 and descent 10 give a line height of 40; with height 20 the scale is 2, so an
        // emcw of 500 returns 1000.
        scale = lineHeight / metadata.getHeight();
        metadata.getLength();

        Glyphs glyphs = metadata.getGlyphs();
        if (glyphs == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityPaused(activity);
            return -8;
        }
        int offset = glyphs.offset(12);
        // A zero offset gives emcw 0 and so a width of 0.
        short emcw = (short) (offset != 0 ? glyphs.data.getShort(offset + glyphs.base) : 0);

        float bitmapAdvance = (float) emcw * scale;
        // Truncates toward zero, then narrows to short, so results above 32767 wrap.
        short spriteLength = (short) (int) bitmapAdvance;

        // fm may be null; when it is given, the paint's vertical metrics are copied so the line
        // keeps its height.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;

            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        return spriteLength;
    }
}

/*
 * Draws exactly two characters from the metadata's char buffer at x on baseline y, ignoring the
 * passed sequence and range. The metadata's offset counts character pairs, so offset 3 draws
 * indices 6 and 7. The paint's typeface is swapped to the metadata's for the draw and restored
 * afterward.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Objects;

/**
 * Span that draws two characters of the metadata's char buffer in its typeface.
 */
public final class TextDrawer extends ScaledSpan {

	public TextDrawer(SpanMetadata metadata) {
		super(metadata);
	}

	@Override
	public final void draw(Canvas canvas, CharSequence sequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Objects.requireNonNull(FeatureFlags.current());
        SpanMetadata spanMetadata = this.metadata;
        float baseline = y;
        Typeface typeface = spanMetadata.textInfo.typeface;
        if (paint == null) {
            return;
        }
        Typeface localTypeface = paint.getTypeface();
        if (paint == null) {
            return;
        }
        paint.setTypeface(typeface);
        int offset = spanMetadata.offset * 2;
        char[] chars = spanMetadata.textInfo.chars;
        if (canvas == null) {
            return;
        }
        canvas.drawText(chars, offset, 2, x, baseline, paint);
        if (paint == null) {
            return;
        }
        // Restoring the typeface keeps later drawing with the same Paint in its original font.
        paint.setTypeface(localTypeface);
    }
}

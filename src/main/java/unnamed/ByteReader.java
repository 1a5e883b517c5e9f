/*
 * Collects no-op stream-style stubs, static forwarders to ByteUtils and to
 * Context.getColorStateList, and a shared attribute array for text views. The array is built once
 * at class initialisation from fourteen framework text attributes plus one app attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteReader {
    /** Text view attributes; index 14 is the emoji switch. */
    public static final int[] textViewStyleable = textViewAttrs();

    /**
     * Reads nothing and always returns -1, the usual end-of-input value; the array overload below
     * does the same.
     */
    public int read() {
        return -1;
    }

    public int read(byte[] buff, int off, int len) {
        return -1;
    }

    public void close() {
    }

    public void reset() {
    }

    public void flush() {
    }

    public void next() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    public static String readString(ByteBuffer buf, int length, int charset) {
        return ByteUtils.readString(buf, length, charset);
    }

    public static void skip(ByteBuffer buf, int count) {
        ByteUtils.skip(buf, count);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        return ByteUtils.concat(a, b);
    }

    public static void checkNotNull(Object value, String message) {
        ByteUtils.checkNotNull(value, message);
    }

    private static int[] textViewAttrs() {
        int[] attrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.typeface,
                android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
                android.R.attr.textColorLink, android.R.attr.maxLines, android.R.attr.lines,
                android.R.attr.singleLine, android.R.attr.inputType, android.R.attr.imeOptions,
                android.R.attr.fontFamily, android.R.attr.textAllCaps, 0};
        // Only the fourteen framework ids are sorted, so the app's emoji attribute lands at index
        // 14 whatever its id; the 0 slot is a placeholder.
        Arrays.sort(attrs, 0, 14);
        attrs[14] = R.attr.emojiCompatEnabled;
        return attrs;
    }
}

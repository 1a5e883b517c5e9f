package unnamed;

import java.text.NumberFormat;

/** Formats amounts of zeny and points with thousands separators. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(long value) {
        return NumberFormat.getIntegerInstance().format(value);
    }
}

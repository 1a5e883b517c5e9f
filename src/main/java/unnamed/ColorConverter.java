package unnamed;

import android.graphics.Color;

/**
 * Colour conversions: blending one ARGB colour over another, CIE XYZ to sRGB.
 */
public final class ColorConverter {
    /** The foreground colour drawn over the background one (alpha compositing). */
    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = 0xFF - (0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF;
        int r = composite(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = composite(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int b = composite(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    private static int composite(int fgC, int fgA, int bgC, int bgA, int a) {
        if (a == 0) {
            return 0;
        }
        return (0xFF * fgC * fgA + bgC * bgA * (0xFF - fgA)) / (a * 0xFF);
    }

    /** An opaque sRGB colour from CIE XYZ (D65, Y 0..100). */
    public static int xyzToInt(double x, double y, double z) {
        double r = (x * 3.2406 + y * -1.5372 + z * -0.4986) / 100.0;
        double g = (x * -0.9689 + y * 1.8758 + z * 0.0415) / 100.0;
        double b = (x * 0.0557 + y * -0.2040 + z * 1.0570) / 100.0;
        return Color.rgb(gamma(r), gamma(g), gamma(b));
    }

    private static int gamma(double linear) {
        double c = linear > 0.0031308 ? 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055 : 12.92 * linear;
        return (int) Math.round(Math.max(0.0, Math.min(1.0, c)) * 255.0);
    }
}

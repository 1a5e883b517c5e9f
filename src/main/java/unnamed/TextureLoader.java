package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes the game's textures. BMP files (8-bit paletted, 24- and 32-bit) are read here; pure magenta
 * (0xFF00FF and near it) is the transparent colour. Other formats go through BitmapFactory.
 */
public final class TextureLoader {
    public static ImageData load(String name, java.io.File file) {
        try {
            return load(name, java.nio.file.Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            throw new ImageException("Cannot read texture " + name + ": " + e.getMessage());
        }
    }

    public static ImageData load(String name, byte[] data) {
        if (data == null) throw new ImageException("No data for texture " + name);
        if (data.length > 54 && data[0] == 'B' && data[1] == 'M') return loadBmp(data);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) throw new ImageException("Cannot decode texture " + name);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        return split(argb, w, h);
    }

    private static ImageData loadBmp(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int offset = b.getInt(10);
        int headerSize = b.getInt(14);
        int w = b.getInt(18);
        int rawH = b.getInt(22);
        int h = Math.abs(rawH);
        int bpp = b.getShort(28);
        int colorsUsed = b.getInt(46);
        int[] palette = new int[256];
        if (bpp <= 8) {
            int n = colorsUsed != 0 ? colorsUsed : 1 << bpp;
            for (int i = 0; i < n && i < 256; i++) palette[i] = b.getInt(14 + headerSize + i * 4) & 0xFFFFFF;
        }
        int stride = (w * bpp + 31) / 32 * 4;
        int[] argb = new int[w * h];
        for (int row = 0; row < h; row++) {
            int src = offset + (rawH > 0 ? h - 1 - row : row) * stride;
            for (int x = 0; x < w; x++) {
                int rgb;
                if (bpp == 8) rgb = palette[data[src + x] & 0xFF];
                else if (bpp == 4) rgb = palette[(data[src + x / 2] >> (x % 2 == 0 ? 4 : 0)) & 0xF];
                else {
                    int p = src + x * (bpp / 8);
                    rgb = (data[p + 2] & 0xFF) << 16 | (data[p + 1] & 0xFF) << 8 | data[p] & 0xFF;
                }
                argb[row * w + x] = 0xFF000000 | rgb;
            }
        }
        return split(argb, w, h);
    }

    private static ImageData split(int[] argb, int w, int h) {
        int[] colors = new int[argb.length];
        int[] alphas = new int[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i] & 0xFFFFFF;
            int r = c >> 16, g = c >> 8 & 0xFF, bl = c & 0xFF;
            boolean magenta = r >= 0xFE && g <= 3 && bl >= 0xFE;
            colors[i] = magenta ? 0 : c;
            alphas[i] = magenta ? 0 : argb[i] >>> 24;
        }
        return new ImageData(colors, alphas, w, h);
    }
}

package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A decoded image: its size, bits per pixel and ARGB pixels, top row first. */
public final class DecodedImage {
    public Dimension size = new Dimension();
    public int bitsPerPixel;
    public int[] pixels;

    // Decodes an uncompressed 8, 24 or 32 bpp BMP file.
    // (a .tga name is decoded by ImageDecoder, which leaves the rows bottom first, RGBA)
    public static DecodedImage decodeBmp(String name, byte[] bytes) {
        if (bytes != null && name.toLowerCase().endsWith(".tga")) {
            ImageHeader tga;
            try {
                tga = ImageDecoder.decode(new java.io.ByteArrayInputStream(bytes));
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("Not a TGA file: " + name, e);
            }
            DecodedImage image = new DecodedImage();
            image.bitsPerPixel = tga.depth;
            image.size = new Dimension(tga.width, tga.height);
            image.pixels = new int[tga.width * tga.height];
            int n = tga.depth / 8;
            for (int i = 0; i < image.pixels.length; i++) {
                int p = ((tga.height - 1 - i / tga.width) * tga.width + i % tga.width) * n;
                int alpha = n == 4 ? tga.pixels[p + 3] & 0xff : 0xff;
                image.pixels[i] = alpha << 24 | (tga.pixels[p] & 0xff) << 16 | (tga.pixels[p + 1] & 0xff) << 8 | tga.pixels[p + 2] & 0xff;
            }
            return image;
        }
        if (bytes == null || bytes.length < 54 || bytes[0] != 'B' || bytes[1] != 'M') {
            throw new IllegalArgumentException("Not a BMP file: " + name);
        }
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int dataOffset = buf.getInt(10);
        int headerSize = buf.getInt(14);
        int width = buf.getInt(18);
        int rawHeight = buf.getInt(22);
        int height = Math.abs(rawHeight);
        DecodedImage image = new DecodedImage();
        image.bitsPerPixel = buf.getShort(28);
        image.size = new Dimension(width, height);
        image.pixels = new int[width * height];
        int bytesPerPixel = image.bitsPerPixel / 8;
        int stride = (width * image.bitsPerPixel + 31) / 32 * 4;
        int paletteStart = 14 + headerSize;
        for (int y = 0; y < height; y++) {
            int row = rawHeight > 0 ? height - 1 - y : y;
            int pos = dataOffset + row * stride;
            for (int x = 0; x < width; x++, pos += bytesPerPixel) {
                int argb;
                if (bytesPerPixel == 1) {
                    int p = paletteStart + (bytes[pos] & 0xff) * 4;
                    argb = 0xff000000 | (bytes[p + 2] & 0xff) << 16 | (bytes[p + 1] & 0xff) << 8 | bytes[p] & 0xff;
                } else {
                    int alpha = bytesPerPixel == 4 ? bytes[pos + 3] & 0xff : 0xff;
                    argb = alpha << 24 | (bytes[pos + 2] & 0xff) << 16 | (bytes[pos + 1] & 0xff) << 8 | bytes[pos] & 0xff;
                }
                image.pixels[y * width + x] = argb;
            }
        }
        return image;
    }
}

/*
 * Loads a little-endian effect description in which Header2 lists effect names, and each of
 * header.count entries picks one file through header.indices. For each entry it writes a 4x4
 * texture-coordinate matrix, scaled by the file's first chunk size, into matrixBuffer. It also
 * writes four (x, y, 0) offset triples into offsetBuffer and an RGBA array into colors. release()
 * disposes the opened files.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Objects;

public final class SpriteEffect
        extends ByteHelper {
    public Header2 header;

    public CacheFile[] files;
    public FloatBuffer matrixBuffer;
    public FloatBuffer offsetBuffer;
    public float[][] colors;
    public boolean loaded = true;

    @Override
    public final boolean onLoad(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Header2 reads from this buffer, so the byte order must be set before it is constructed.
        buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer = (ByteBuffer) ((Buffer) buffer).position(0);
        try {
            header = new Header2(buffer);
        } catch (IOException e) {
            // An IOException from Header2 fails the load before any file is opened.
            return false;
        }

        // Opens one file per effect name, requested as "effect/" plus that name.
        files = new CacheFile[header.effectNames.length];
        for (int i = 0; i < files.length; i++) {
            StringBuilder builder = LookupTables.newBuilder("effect/");
            String filename = header.effectNames[i];
            builder.append(filename);
            String dataPath = builder.toString();
            files[i] = (CacheFile) ByteHelper.create(dataPath);
        }

        // 64 bytes holds 16 four-byte floats per entry, and 48 bytes holds 12: four offset pairs,
        // each stored as three floats.
        matrixBuffer = ResultMapper.asFloats(ByteBuffer.allocateDirect(64 * header.count));
        offsetBuffer = ResultMapper.asFloats(ByteBuffer.allocateDirect(48 * header.count));
        colors = new float[header.count][];

        for (int i = 0; i < header.count; i++) {
            // An index outside files throws ArrayIndexOutOfBoundsException, and a missing first
            // chunk throws NullPointerException.
            CacheChunk chunk = files[header.indices[i]].chunks[0];
            Objects.requireNonNull(chunk);

            final boolean pixel = AppPaths.halfPixel;

            FloatBuffer currentTexMatrix = matrixBuffer;

            final CacheFile file = files[header.indices[i]];
            final CacheChunk cacheChunk = file.chunks[0];
            final float[] texCoordValues = header.transforms;
            // Entry i owns transforms[8i..8i+7] as four (u, v) pairs; entry 2, for example, reads
            // indices 16 to 23.
            final int j = i << 3;
            final float[] mat;
            final float width;

            width = cacheChunk.width;
            final float height = cacheChunk.height;
            // With halfPixel set, each size loses one before scaling, so a width of 256 multiplies
            // by 255.
            final int s = pixel ? 1 : 0;

            mat = new float[16];
            // Each pair fills the first two slots of one matrix row; the last two slots of every
            // row stay zero.
            mat[0] = texCoordValues[j + 0] * (width - s);
            mat[1] = texCoordValues[j + 1] * (height - s);
            mat[2] = 0.0F;
            mat[3] = 0.0F;

            mat[4] = texCoordValues[j + 2] * (width - s);
            mat[5] = texCoordValues[j + 3] * (height - s);
            mat[6] = 0.0F;
            mat[7] = 0.0F;

            mat[8] = texCoordValues[j + 4] * (width - s);
            mat[9] = texCoordValues[j + 5] * (height - s);
            mat[10] = 0.0F;
            mat[11] = 0.0F;

            mat[12] = texCoordValues[j + 6] * (width - s);
            mat[13] = texCoordValues[j + 7] * (height - s);
            mat[14] = 0.0F;
            mat[15] = 0.0F;
            if (currentTexMatrix == null) {
                new PaintStyle().getStrokeAlpha();
                return true;
            }
            // put advances the position, so entries land back to back in index order.
            currentTexMatrix.put(mat);

            for (int k = 0; k < 8; k += 2) {
                FloatBuffer currentBuffer = offsetBuffer;
                // Offsets for entry i start at 8i, like the transforms, and each pair gains a zero
                // third component.
                float v = header.offsets[i * 8 + k] * -0.14285715F;
                if (currentBuffer == null) {
                    new ViewHelper().setPivotX(0.0F);
                    return false;
                }
                currentBuffer.put(v);
                v = header.offsets[i * 8 + k + 1] * -0.14285715F;
                currentBuffer = offsetBuffer;
                if (currentBuffer == null) {
                    new ComponentActivity().setContentView(-7);
                    return true;
                }
                currentBuffer.put(v);
                currentBuffer = offsetBuffer;
                if (currentBuffer == null) {
                    new Container().clear();
                    return false;
                }
                currentBuffer.put(0.0F);
            }
            colors[i] = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
            // Copies colorValues[4i..4i+3]; entry 3, for example, takes indices 12 to 15.
            System.arraycopy(header.colorValues, i << 2, colors[i], 0, 4);
        }

        if (matrixBuffer == null) {
            new ErrorReporter().report();
            return true;
        }
        // Rewinds so readers start at entry 0 instead of at the end of the written data.
        matrixBuffer.position(0);

        if (offsetBuffer == null) {
            new LinearLayoutManager()._̈͑̿();
            return true;
        }
        offsetBuffer.position(0);
        return true;
    }

    @Override
    public final void cleanup() {
        if (files != null) {
            for (CacheFile file : files) {
                if (file == null) {
                    new LinearLayoutManager()._͎̜̠();
                    return;
                }
                file.dispose();
            }
            // Cleared after disposal, so a second release does nothing.
            files = null;
        }
    }

    @Override
    public final String transformName(String path) {
        return LookupTables.resolve("data/texture/effect/", path);
    }
}

/*
 * Packs a particle's point sets and data blocks into one 56-float array and keeps the particle's
 * chunk.
 */
package unnamed;

import java.util.Objects;

public final class RenderState2 {
    public boolean visible;
    /**
     * Layout: 0-15 pointsA, 16-31 pointsB, 32-35 blockA, 36-39 blockB, 40-43 blockC, 44-51 blockD,
     * 52-54 blockE, 55 set to zero.
     */
    public float[] matrix = new float[56];
    public int frame;
    public int width;
    public int height;
    public CacheChunk chunk;

    public RenderState2(Particle particle) {
        System.arraycopy((float[]) particle.pointsA.values, 0, matrix, 0, 16);
        System.arraycopy((float[]) particle.pointsB.values, 0, matrix, 16, 16);
        System.arraycopy(particle.blockA, 0, matrix, 32, 4);
        System.arraycopy(particle.blockB, 0, matrix, 36, 4);
        System.arraycopy(particle.blockC, 0, matrix, 40, 4);
        System.arraycopy(particle.blockD, 0, matrix, 44, 8);
        System.arraycopy(particle.blockE, 0, matrix, 52, 3);
        Objects.requireNonNull(particle.chunk);
        matrix[55] = 0.0F;
        chunk = particle.chunk;
    }
}

package unnamed;

import java.nio.ByteBuffer;

/**
 * One triangle of an RSM mesh: three vertex indices, three texture coordinate indices, the texture (the
 * mesh's texture number turned into the model's through {@code textureIds}), then two-sided flag and
 * smoothing group.
 */
public final class RsmFace {
    public final int[] vertexIndices = new int[3];
    public final int[] texCoordIndices = new int[3];
    public int textureId;
    public int twoSided;
    public int smoothGroup;

    public RsmFace(RsmMesh mesh, ByteBuffer buffer, int[] textureIds) {
        for (int i = 0; i < 3; i++) vertexIndices[i] = buffer.getShort() & 0xFFFF;
        for (int i = 0; i < 3; i++) texCoordIndices[i] = buffer.getShort() & 0xFFFF;
        int local = buffer.getShort() & 0xFFFF;
        textureId = textureIds != null && local < textureIds.length ? textureIds[local] : local;
        buffer.getShort();
        twoSided = buffer.getInt();
        smoothGroup = buffer.getInt();
    }
}

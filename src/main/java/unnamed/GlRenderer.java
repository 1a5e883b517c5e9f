/*
 * Converts between pixel-style coordinates and scaled, centred coordinates, and appends quads to
 * vertex, index and per-vertex data buffers while growing a bounding box. The to-clip methods
 * halve the input, subtract half the width or height and multiply by scale, with x also negated.
 * The from-clip methods invert that, so xFromClip(toClipX(p)) returns p. Most later methods are
 * aliases of these pairs, and addFace looks a tile up in tiles before delegating to addQuad, which
 * reads mirrored.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class GlRenderer {
    public int width;
    public int height;
    public float scale;
    public int index;

    public int frameCount;
    public String[] names;

    public final float toClipX(float px) {
        return xToClip(px / 2F);
    }

    public final float toClipY(float py) {
        return yToClip(py / 2F);
    }

    /**
     * width / 2 is integer division, so a width of 11 centres on 5; with width 10 and scale 2,
     * screenX 2 gives -(2 - 5) * 2 = 6.
     */
    public final float xToClip(float screenX) {
        return -(screenX - this.width / 2) * this.scale;
    }

    public final float yToClip(float screenY) {
        return (screenY - this.height / 2) * this.scale;
    }

    public final float xFromClip(float clipX) {
        // Undoes toClipX: with width 10 and scale 2, clipX 6 gives (5 - 3) * 2 = 4, the pixel
        // value that produced it.
        return (this.width / 2 - clipX / this.scale) * 2;
    }

    public final float yFromClip(float clipY) {
        return (this.height / 2 + clipY / this.scale) * 2;
    }

    public final void addQuad(GndTile tile, FloatBuffer vertexBuffer, ShortBuffer indexBuffer, FloatBuffer colorBuffer, float[] position1, float[] position2, float[] position3, float[] position4, BoundingBox boundingBox) {
        // Dividing the float position by 4 turns it into a vertex count, taking four floats per
        // vertex; at position 8 the indices become 2, 4, 3, 3, 4, 5.
        int startingIndex = vertexBuffer.position() / 4;
        vertexBuffer.put(position1);
        vertexBuffer.put(position2);
        vertexBuffer.put(position3);
        vertexBuffer.put(position4);
        boundingBox.addCoords(position1);
        boundingBox.addCoords(position2);
        boundingBox.addCoords(position3);
        boundingBox.addCoords(position4);
        // Two triangles that share the edge between corners 2 and 3 cover the quad.
        short[] vertexIndices = { 0, 2, 1, 1, 2, 3 };
        for(int i = 0; i < vertexIndices.length; i++)
            vertexIndices[i] += startingIndex;
        indexBuffer.put(vertexIndices);
        if(!this.mirrored) {
            colorBuffer.put(new float[]{tile.x1, tile.y1, tile.z, 0F});
            colorBuffer.put(new float[]{tile.x2, tile.y2, tile.z, 0F});
            colorBuffer.put(new float[]{tile.x3, tile.y3, tile.z, 0F});
            colorBuffer.put(new float[]{tile.x4, tile.y4, tile.z, 0F});
        }
        else {
            // Mirrored quads take tile corners in order 2, 4, 1, 3 instead of 1, 2, 3, 4; the
            // fourth component is 0 either way.
            colorBuffer.put(new float[]{tile.x2, tile.y2, tile.z, 0F});
            colorBuffer.put(new float[]{tile.x4, tile.y4, tile.z, 0F});
            colorBuffer.put(new float[]{tile.x1, tile.y1, tile.z, 0F});
            colorBuffer.put(new float[]{tile.x3, tile.y3, tile.z, 0F});
        }
    }

    /**
     * Read by addQuad to choose the corner order of the per-vertex data.
     */
    public boolean mirrored = false;
    public TextureAtlas atlas = new TextureAtlas(AppPaths.enabled ? 1 : 2, 0, 1);

    /** The GND tiles (texture coordinates) the faces are made of. */
    public GndTile[] tiles;

    public void addFace(int tileId, FloatBuffer vertices, ShortBuffer indices, FloatBuffer uvs, float[] p1, float[] p2, float[] p3, float[] p4, BoundingBox box) {
        addQuad(tiles[tileId], vertices, indices, uvs, p1, p2, p3, p4, box);
    }
    public int blockCols;
    public int blockRows;
    /** World x of a map cell coordinate (cells are half a ground tile; the map is centred on 0). */
    public float convertX(float cell) {
        return toClipX(cell);
    }
    public float convertY(float cell) {
        return toClipY(cell);
    }
    public int depth;
    /** Map cell coordinate of a world x. */
    public float getTileU(float x) {
        return xFromClip(x);
    }
    public float getTileV(float z) {
        return yFromClip(z);
    }
    public int mapX(float x) {
        // The cast truncates toward zero, so -0.5 becomes 0, not -1.
        return (int) xFromClip(x);
    }
    public int mapY(float z) {
        return (int) yFromClip(z);
    }
    public KeyFrame2[] meshes;
    public String[] textureNames;
    public float toWorldX(float cell) {
        return toClipX(cell);
    }
    public float toWorldZ(float cell) {
        return toClipY(cell);
    }
    /** World x of the edge of ground tile column i. */
    public float xAt(int i) {
        return xToClip(i);
    }
    public float zAt(int i) {
        return yToClip(i);
    }

    /** The ground tile size (the GND zoom). */
    public float tileSize() {
        return scale;
    }
}

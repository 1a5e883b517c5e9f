/*
 * Loads a model from the asset store and turns it into render-ready buffers. It parses the
 * little-endian binary file (header, meshes, optional position frames and key frames), builds a
 * transform matrix per mesh and a bounding box, and adds any textures the atlas lacks. It then
 * flattens every textured face into per-corner position, mesh-index and texture-coordinate arrays.
 * load drives the whole parse and calls calcMeshTransform once on mesh 0, which recurses through
 * the parent-name hierarchy filling matrices, parents and boundingBox. prepareBuffers runs after a
 * full load: it rewrites the UV data with atlas values and copies the arrays into direct buffers.
 */
package unnamed;

import android.graphics.Point;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class RsmModel {
    public String name;
    /**
     * Per-mesh rotation keyframes in the order of frameData.meshes; each inner array has at least
     * one entry, because load builds a single keyframe when the file stores none.
     */
    public RotationKeyframe[][] rotationKeyframes;
    /**
     * Per-mesh position frames; load gives each mesh exactly one frame, read from its mesh record.
     */
    public PositionFrame[][] positionFrames;
    public FloatArrayHolder[][] translationFrames;

    /**
     * Parent mesh index per mesh: -1 for mesh 0, set by calcMeshTransform when a child is found by
     * parent name, and left 0 for meshes it never reaches.
     */
    public int[] parents;
    /**
     * Model-space transform per mesh, filled by calcMeshTransform; entries stay null for meshes
     * not reachable from mesh 0.
     */
    public Matrix4[] matrices;
    /**
     * animLength when some mesh has more than one frame of any kind and animLength is positive,
     * otherwise 1.
     */
    public int maxFrames = 0;
    public String[] textureNames;
    public BoundingBox boundingBox;
    /**
     * vertices and uvs hold four floats per face corner (x, y, z, extra slot and u, v, texture
     * index, extra slot), meshIndices one float per corner, and verticesCopy is the direct-buffer
     * copy made by prepareBuffers.
     */
    public FloatBuffer vertices, meshIndices, uvs, verticesCopy;

    /**
     * Throws RuntimeException on a bad magic or any out-of-range count. With onlyHeader true the
     * whole file is still parsed and missing textures still go into the atlas, but matrices,
     * bounding box and vertex buffers are not built.
     */
    public static RsmModel load(String name, TextureAtlas atlas, boolean onlyHeader) {
        RsmModel rsm = new RsmModel();
        rsm.name = name;
        AssetReader assetReader = ClientMain.data.assets;

        byte[] data;
        {
            String resourceName = Strings.builder("data\\model\\").append(rsm.name).toString();
            data = assetReader.readBytes(resourceName);
            if (data == null) {
                Logger.log(Strings.builder("Failed to load GRF resource for map object prototype ").append(rsm.name).toString());
                throw null;
            }
        }

        FrameData frameData = new FrameData();

        // getInt and getFloat throw BufferUnderflowException if the data ends before a field does.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        buffer.get(frameData.magic);
        // The magic bytes are turned into a string by Hashing.hash and must equal "GRSM".
        String format = Hashing.hash(frameData.magic, frameData.magic.length, 2);

        if (format.compareTo("GRSM") != 0) {
            throw new RuntimeException(Strings.builder("Invalid RSM magic:").append(format).toString());
        }

        // The version is major + minor/10; for example, bytes 1 and 5 give 1.5, which the later
        // 1.3, 1.4 and 1.5 checks compare against.
        frameData.versionByte = buffer.get(); // major
        frameData.version = frameData.versionByte + (buffer.get() / 10d); // minor
        frameData.animLength = buffer.getInt();
        // A four-byte field read only to move the position forward.
        buffer.getInt();
        if (frameData.version >= 1.4) {
            buffer.get();
        }
        buffer.get(frameData.reserved);
        frameData.textureCount = buffer.getInt();

        // A texture count from 1 to 50 is accepted; each name is a fixed-size record copied into
        // its ByteHolder buffer.
        if (frameData.textureCount < 1 || frameData.textureCount > 50) {
            throw new RuntimeException(Strings.builder("Invalid RSM textures number: ").append(frameData.textureCount).toString());
        }

        frameData.textures = new ByteHolder[frameData.textureCount];
        for (int i = 0; i < frameData.textureCount; i++) {
            frameData.textures[i] = new ByteHolder();
            buffer.get(frameData.textures[i].buffer);
        }
        buffer.get(frameData.modelName);
        int totalMeshCount = buffer.getInt();

        if (totalMeshCount < 1) {
            throw new RuntimeException(Strings.build("Invalid RSM meshes count: ", totalMeshCount));
        }

        // Only the first 50 meshes are kept, but every mesh is still parsed so the buffer stays
        // aligned for the sections after the meshes.
        int copyCount = Math.min(totalMeshCount, 50);
        frameData.meshes = new RsmMesh[copyCount];

        for (int i = 0; i < totalMeshCount; i++) {
            RsmMesh mesh = new RsmMesh(frameData);
            buffer.get(mesh.meshNameBytes);
            buffer.get(mesh.parentNameBytes);

            int textureCount = buffer.getInt();
            if (textureCount < 0 || textureCount > 50) {
                throw new RuntimeException(Strings.build("Invalid RSM textures count: ", textureCount));
            }

            mesh.textureIds = ByteUtils.readInts(buffer, textureCount);
            float[] transformation = ByteUtils.readFloats(buffer, 12);
            PositionFrame[] frames = new PositionFrame[1];
            // The rotation angle and axis read between the position and translation are kept aside
            // until it is known whether the file supplies rotation keyframes.
            frames[0] = new PositionFrame(ByteUtils.readFloats(buffer, 3));
            mesh.positionFrames = frames;
            float rotFrame0Angle = buffer.getFloat();
            float[] rotAxis = ByteUtils.readFloats(buffer, 3);
            FloatArrayHolder[] frameArray = new FloatArrayHolder[1];
            frameArray[0] = new FloatArrayHolder(ByteUtils.readFloats(buffer, 3));
            mesh.translationFrames = frameArray;

            int vertexCount = buffer.getInt();
            // Each vertex takes 12 bytes (three floats), so the count is capped by the bytes
            // remaining; the product vertexCount*3 is also checked below.
            if (vertexCount < 0 || vertexCount > buffer.remaining() / 12) {
                throw new RuntimeException(Strings.build("Invalid RSM vertices count: ", vertexCount));
            }

            int floatCount = vertexCount * 3;
            if (floatCount < 0) {
                throw new RuntimeException(Strings.build("Invalid RSM vertices count: ", vertexCount));
            }

            float[] vertex = new float[4];
            vertex[3] = 1;
            mesh.vertices = ByteUtils.readFloats(buffer, floatCount);

            // Each vertex is transformed in place: component k = x*t[k] + y*t[k+3] + z*t[k+6] +
            // t[k+9], so t[9..11] is an offset. For example, an identity 3x3 with offset (1,2,3)
            // moves (0,0,0) to (1,2,3). The temporary copy is needed because the loop overwrites
            // components it still reads.
            for (int j = 0; j < floatCount; j += 3) {
                System.arraycopy(mesh.vertices, j, vertex, 0, 3);
                for (int k = 0; k < 3; k++) {
                    mesh.vertices[j + k] = (vertex[0] * transformation[k])
                            + (vertex[1] * transformation[k + 3])
                            + (vertex[2] * transformation[k + 6]) +
                            transformation[k + 9];
                }
            }

            int texCoordsCount = buffer.getInt();
            // Texture-coordinate and face counts are bounded only by the number of bytes
            // remaining.
            if (texCoordsCount < 0 || texCoordsCount > buffer.remaining()) {
                throw new RuntimeException(Strings.build("Invalid RSM texcoord sets count: ", texCoordsCount));
            }

            mesh.texCoords = new PositionReader[texCoordsCount];
            for (int j = 0; j < texCoordsCount; j++) {
                mesh.texCoords[j] = new PositionReader(mesh, buffer);
            }

            int faceCount = buffer.getInt();
            if (faceCount < 0 || faceCount > buffer.remaining()) {
                throw new RuntimeException(Strings.build("Invalid RSM faces count: ", faceCount));
            }
            mesh.faces = new RsmFace[faceCount];
            for (int j = 0; j < faceCount; j++) {
                mesh.faces[j] = new RsmFace(mesh, buffer, mesh.textureIds);
            }

            int rotFrameCount = buffer.getInt();
            if (rotFrameCount < 0 || rotFrameCount > buffer.remaining()) {
                throw new RuntimeException(Strings.build("Invalid RSM rotation frames count: ", rotFrameCount));
            }

            // With no stored keyframes, one keyframe is built from the static angle and axis, so
            // calcMeshTransform can always read index 0.
            if (rotFrameCount > 0) {
                mesh.rotationKeyframes = new RotationKeyframe[rotFrameCount];
                for (int j = 0; j < rotFrameCount; j++) {
                    mesh.rotationKeyframes[j] = new RotationKeyframe(buffer);
                }
            } else {
                mesh.rotationKeyframes = new RotationKeyframe[] { new RotationKeyframe(rotFrame0Angle, rotAxis) };
            }

            if (i < 50) {
                frameData.meshes[i] = mesh;
            }
        }

        // From version 1.5 a model-level list of 16-byte records follows (int id plus three
        // floats); a negative id rejects the file.
        if (frameData.version >= 1.5) {
            int posFrameCount = buffer.getInt();
            if (posFrameCount > buffer.remaining() / 16) {
                throw new RuntimeException(Strings.build("Invalid RSM posframes count: ", posFrameCount));
            }
            if (posFrameCount > 0) {
                frameData.positionFrames = new PositionFrame[posFrameCount];
                for (int i = 0; i < posFrameCount; i++) {
                    frameData.positionFrames[i] = new PositionFrame();
                    PositionFrame frame = frameData.positionFrames[i];

                    frame.frameId = buffer.getInt();
                    if (frame.frameId >= 0) {
                        frame.position = new float[3];
                        for (int j = 0; j < 3; j++) {
                            frame.position[j] = buffer.getFloat();
                        }
                    } else {
                        throw new RuntimeException(Strings.builder("Invalid RSM posframe ID: ").append(frame.frameId).toString());
                    }
                }
            }
        }

        frameData.keyFrameCount = buffer.getInt();
        // Each key frame record is nine floats (36 bytes), plus a trailing int (40 bytes) from
        // version 1.3.
        int keyFrameSize = frameData.version >= 1.3 ? 40 : 36;
        if (frameData.keyFrameCount < 0 || frameData.keyFrameCount > buffer.remaining() / keyFrameSize) {
            throw new RuntimeException(Strings.build("Invalid RSM key frames count: ", frameData.keyFrameCount));
        }
        frameData.keyFrames = new KeyFrame[frameData.keyFrameCount];
        for (int i = 0; i < frameData.keyFrameCount; i++) {
            frameData.keyFrames[i] = new KeyFrame();

            // key frame values are read but not kept
            buffer.getFloat();
            buffer.getFloat();
            buffer.getFloat();

            buffer.getFloat();
            buffer.getFloat();
            buffer.getFloat();

            buffer.getFloat();
            buffer.getFloat();
            buffer.getFloat();

            if (frameData.version >= 1.3) {
                buffer.getInt();
            }
        }

        if (!onlyHeader) {
            // Arrays are sized by the kept meshes (at most 50); mesh 0 is treated as the root.
            rsm.matrices = new Matrix4[frameData.meshes.length];
            rsm.boundingBox = new BoundingBox();
            rsm.rotationKeyframes = new RotationKeyframe[frameData.meshes.length][];
            rsm.positionFrames = new PositionFrame[frameData.meshes.length][];
            rsm.translationFrames = new FloatArrayHolder[frameData.meshes.length][];
            rsm.parents =  new int[frameData.meshes.length];
            rsm.parents[0] = -1;

            boolean hasAnim = false;
            for (int i = 0; i < frameData.meshes.length; i++) {
                rsm.rotationKeyframes[i] = frameData.meshes[i].rotationKeyframes;
                rsm.positionFrames[i] = frameData.meshes[i].positionFrames;
                rsm.translationFrames[i] = frameData.meshes[i].translationFrames;

                // load builds only one position frame and one translation frame per mesh, so in
                // practice only a mesh with several rotation keyframes sets hasAnim.
                if (rsm.rotationKeyframes[i].length > 1
                        || rsm.positionFrames[i].length > 1
                        || rsm.translationFrames[i].length > 1) {
                    hasAnim = true;
                }
            }

            rsm.maxFrames = (hasAnim && frameData.animLength > 0) ? frameData.animLength : 1;
            // Walks the hierarchy from mesh 0 at depth 0; that outermost call is the one that
            // recentres all matrices once the recursion finishes.
            rsm.calcMeshTransform(frameData, 0, Matrix4.create(), 0);
        }

        rsm.textureNames = new String[frameData.textures.length];
        String[] missingTextures = new String[frameData.textures.length];
        String[] missingTexturesPathReal = new String[frameData.textures.length];
        int missingTexturesCount = 0;

        {
            for (int i = 0; i < frameData.textures.length; i++) {
                // Names are decoded from the fixed-size records by CryptoUtil.decode.
                rsm.textureNames[i] = CryptoUtil.decode(frameData.textures[i].buffer, frameData.textures[i].buffer.length, 1);

                // Only textures the atlas lacks are collected; the name and path arrays share
                // indices, so trimmed path i pairs with missingTextures[i] at addTexture.
                if (atlas.contains(rsm.textureNames[i])) {
                    continue;
                }

                missingTextures[missingTexturesCount] = rsm.textureNames[i];
                String pathReal = Strings.builder("data\\texture\\").append(rsm.textureNames[i]).toString();
                missingTexturesPathReal[missingTexturesCount] = pathReal;
                missingTexturesCount++;
            }
            if (missingTexturesCount != 0) {
                String[] missingTexturesPathRealCleaned =  Arrays.copyOf(missingTexturesPathReal, missingTexturesCount);
                for (int i = 0; i < missingTexturesPathRealCleaned.length; i++) {
                    String pathReal = missingTexturesPathRealCleaned[i];
                    byte[] eachTextureDataRaw = ClientMain.data.assets.readBytes(pathReal);
                    if (eachTextureDataRaw == null) {
                        Logger.log(new StringBuilder()
                                .append("Failed to load texture ")
                                .append(pathReal)
                                .toString());
                        throw null;
                    }
                    // The decoded image supplies colour and alpha int arrays, and its size's x and
                    // y are passed as the two size arguments of addTexture.
                    ImageData image = TextureLoader.load(pathReal, eachTextureDataRaw);
                    int[] imageBuffer = image.firstArray;
                    int[] alphaBuffer = image.secondArray;
                    Point imageSize = (Dimension) image.size;

                    atlas.addTexture(imageBuffer, alphaBuffer, imageSize.x, imageSize.y, missingTextures[i]);
                }
            }
        }

        if (onlyHeader) {
            return rsm;
        }

        // Each face counts three corners, including faces later skipped for a negative texture
        // index, so the arrays can end with zero-filled corners.
        int totalVertexCount = 0;
        for (int i = 0; i < frameData.meshes.length; i++) {
            totalVertexCount += frameData.meshes[i].faces.length * 3;
        }

        // Four floats per corner in both arrays; for example, meshes with 10 and 5 faces give 45
        // corners, 180 floats each and 45 mesh indices.
        float[] verticesSpec = new float[totalVertexCount * 4];
        float[] texCoords = new float[totalVertexCount * 4];
        float[] meshIndices = new float[totalVertexCount];
        int countVerts = 0;
        int countTexCoords = 0;

        for (int i = 0; i < frameData.meshes.length; i++) {
            // Uses mesh.vertices as transformed by each mesh's own 12-float matrix at parse time,
            // not by matrices[].
            float[] vertex = new float[frameData.meshes[i].vertices.length];
            float[] point = new float[4];

            for (int j = 0; j < vertex.length; j += 3) {
                point[0] = frameData.meshes[i].vertices[j + 0];
                point[1] = frameData.meshes[i].vertices[j + 1];
                point[2] = frameData.meshes[i].vertices[j + 2];

                vertex[j + 0] = point[0];
                vertex[j + 1] = point[1];
                vertex[j + 2] = point[2];
            }

            for (int j = 0; j < frameData.meshes[i].faces.length; j++) {
                int textureIndex = frameData.meshes[i].faces[j].textureId;

                // Faces with a negative texture index are dropped from the output.
                if (textureIndex < 0) {
                    continue;
                }
                if (textureIndex >= rsm.textureNames.length) {
                    throw new RuntimeException(Strings.build("Invalid RSM face texture index: ", textureIndex));
                }

                for (int k = 0; k < 3; k++) {
                    int vertexIndex = frameData.meshes[i].faces[j].vertexIndices[k];
                    if (vertexIndex < 0 || vertexIndex >= vertex.length / 3) {
                        throw new RuntimeException(Strings.build("Invalid RSM face vertex index: ", vertexIndex));
                    }
                    float xPos = vertex[(vertexIndex * 3) + 0];
                    float yPos = vertex[(vertexIndex * 3) + 1];
                    float zPos = vertex[(vertexIndex * 3) + 2];

                    verticesSpec[countVerts + 0] = xPos;
                    verticesSpec[countVerts + 1] = yPos;
                    verticesSpec[countVerts + 2] = zPos;

                    // countVerts grows by 4 per corner, so countVerts/4 is the corner number; slot
                    // 3 of each corner is left at zero here.
                    meshIndices[countVerts / 4] = i;
                    countVerts += 4;

                    int texCoordIndex = frameData.meshes[i].faces[j].texCoordIndices[k];
                    if (texCoordIndex < 0 || texCoordIndex >= frameData.meshes[i].texCoords.length) {
                        throw new RuntimeException(Strings.build("Invalid RSM face texcoord index: ", texCoordIndex));
                    }
                    float u = frameData.meshes[i].texCoords[texCoordIndex].x;
                    float v = frameData.meshes[i].texCoords[texCoordIndex].y;
                    texCoords[countTexCoords + 0] = u;
                    texCoords[countTexCoords + 1] = v;
                    // prepareBuffers reads this texture index back to look up the atlas entry.
                    texCoords[countTexCoords + 2] = textureIndex;
                    countTexCoords += 4;
                }
            }
        }

        // Heap-backed wrapped buffers, so prepareBuffers can reach their arrays through array().
        rsm.vertices = FloatBuffer.wrap(verticesSpec);
        ((Buffer) rsm.vertices).position(0);

        rsm.meshIndices = FloatBuffer.wrap(meshIndices);
        ((Buffer) rsm.meshIndices).position(0);

        rsm.uvs = FloatBuffer.wrap(texCoords);
        ((Buffer) rsm.uvs).position(0);

        return rsm;
    }

    /**
     * Needs matrices, parents and boundingBox already allocated, as load does before calling. It
     * applies to the parent matrix, in order, the translation by position frame 0, rotation
     * keyframe 0 and translation frame 0. It grows the bounding box with this mesh's vertices,
     * stores the matrix, then recurses into each mesh whose parent name equals this mesh's name. A
     * depth over 20 throws, which ends cycles in parent names.
     */
    public final void calcMeshTransform(FrameData frameData, int index, Matrix4 parentTransform, int nested) {
        if (nested > 20) {
            throw new RuntimeException(Strings.builder("Infinity loop in calc mesh transformation, rsm=")
                    .append(Hashing.hash(frameData.modelName, frameData.modelName.length, 1))
                    .toString());
        }

        RsmMesh mesh = frameData.meshes[index];
        Matrix4 meshTransform = Matrix4.copy(parentTransform);

        float x = mesh.positionFrames[0].position[0];
        float y = mesh.positionFrames[0].position[1];
        float z = mesh.positionFrames[0].position[2];
        // Android's translateM post-multiplies the translation into the matrix array in place.
        android.opengl.Matrix.translateM((float[]) meshTransform.values, 0, x, y, z);

        float[] rotation = mesh.rotationKeyframes[0].quaternion;
        meshTransform.applyRotation(rotation);

        float tx = mesh.translationFrames[0].values[0];
        float ty = mesh.translationFrames[0].values[1];
        float tz = mesh.translationFrames[0].values[2];
        meshTransform.applyTranslation(new float[] { tx, ty, tz });

        float[] testPoint = new float[4];
        float[] transformed = new float[4];
        testPoint[3] = 1;
        for (int k = 0; k < mesh.vertices.length / 3; k++) {
            System.arraycopy(mesh.vertices, (k * 3), testPoint, 0, 3);
            // multiplyMV applies the matrix to the point with w = 1, giving its model-space
            // position for the bounding box.
            android.opengl.Matrix.multiplyMV(transformed, 0, (float[]) meshTransform.values, 0, testPoint, 0);
            System.arraycopy(transformed, 0, testPoint, 0, 3);

            for (int o = 0; o < 3; o++) {
                if (boundingBox.max[o] < testPoint[o]) {
                    boundingBox.max[o] = testPoint[o];
                }
                if (boundingBox.min[o] > testPoint[o]) {
                    boundingBox.min[o] = testPoint[o];
                }
            }
        }

        matrices[index] = meshTransform;

        String meshName = Hashing.hash(mesh.meshNameBytes, mesh.meshNameBytes.length, 1);
        String meshParentName = Hashing.hash(mesh.parentNameBytes, mesh.parentNameBytes.length, 1);

        // A mesh whose parent name equals its own name is not searched for children.
        if (!meshName.equals(meshParentName)) {
            for (int i = 0; i < frameData.meshes.length; i++) {
                String name = Hashing.hash(frameData.meshes[i].parentNameBytes, frameData.meshes[i].parentNameBytes.length, 1);

                if (meshName.equals(name)) {
                    // The parent is recorded before descending, so the whole subtree is complete
                    // when the outer call returns.
                    parents[i] = index;
                    calcMeshTransform(frameData, i, meshTransform, nested + 1);
                }
            }
        }

        // Only the outermost call recentres, after the whole tree is done. It subtracts the
        // offset's x and z and the box's maximum y from each translation column (values 12 to 14),
        // so the highest transformed vertex ends at y = 0.
        if (nested == 0) {
            boundingBox.computeOffset();
            for (Matrix4 matrix : matrices) {
                // Meshes never reached from mesh 0 have no matrix and are skipped.
                if (matrix == null) {
                    continue;
                }
                float[] values = (float[]) matrix.values;
                values[12] -= boundingBox.offset[0];
                values[13] -= boundingBox.max[1];
                values[14] -= boundingBox.offset[2];
            }
        }
    }

    /**
     * Requires a full load so that vertices, meshIndices and uvs exist and are heap-backed. It
     * replaces meshIndices and uvs with direct buffers and creates verticesCopy. The vertices
     * field keeps its heap buffer, whose array gains the values written to slot 3.
     */
    public final void prepareBuffers(TextureAtlas atlas) {
        float[] verts = vertices.array();
        float[] meshIndexArray = meshIndices.array();
        float[] uvArray = uvs.array();

        {
            meshIndices = ResultMapper.asFloatBuffer(ByteBuffer.allocateDirect(meshIndexArray.length * 4));
            meshIndices.put(meshIndexArray);
            ((Buffer) meshIndices).position(0);
        }

        int last = -1;
        TextureData texData = null;
        // When AppPaths.shading is set, one is taken off each atlas offset; for example, uOffset
        // 64 scales u by 63.
        int padding = AppPaths.shading ? 1 : 0;

        for (int i = 0; i < uvArray.length; i += 4) {
            // The atlas lookup is repeated only when the texture index changes from the previous
            // corner; the index is read before slot 2 is overwritten below.
            int index = (int) uvArray[i + 2];

            if (index != last) {
                String textureName = textureNames[index];
                texData = atlas.getTexture(textureName);
                last = index;
            }

            // If the atlas has no entry for the texture, that corner's UV, index and vertex slot 3
            // stay as they were.
            if (texData != null) {
                uvArray[i + 0] *= (float) (texData.uOffset - padding);
                uvArray[i + 1] *= (float) (texData.vOffset - padding);
                uvArray[i + 2] = texData.layer;
                uvArray[i + 3] = texData.paramA;
                // Vertices and UVs share a stride of four, so i addresses the same corner in both
                // arrays.
                verts[i + 3] = texData.paramB;
            }
        }

        uvs = ResultMapper.asFloatBuffer(ByteBuffer.allocateDirect(uvArray.length * 4));
        uvs.put(uvArray);
        ((Buffer) uvs).position(0);

        verticesCopy = ResultMapper.asFloatBuffer(ByteBuffer.allocateDirect(verts.length * 4));
        verticesCopy.put(verts);
        ((Buffer) verticesCopy).position(0);
    }

    public Matrix4[] bones;
    public Object cache;
    public int[] childIndices;
    public static RsmModel create(String a0, TextureAtlas a1, boolean a2) {
        return null;
    }
    public void init(TextureAtlas a0) {
    }
    public PositionFrame[][] positionKeys;
    public RotationKeyframe[][] rotationKeys;
    public FloatArrayHolder[][] scaleKeys;
    public int textureCount;
    public FloatBuffer vertexBuffer;
    public FloatBuffer weightBuffer;

}

/*
 * Holds a mesh's vertex, color, texture-coordinate, normal and index buffers with sprite and
 * render state lists. appendIndices puts the PartyState indices at vertsStarted, 1 and
 * vertsWritten into indexBuffer in that order, returning before any put if the buffer is null.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public final class MeshData {
	public FloatBuffer vertices;
	public FloatBuffer colors;
	public FloatBuffer texCoords;
	public FloatBuffer normals;
	public ShortBuffer indexBuffer;
	public CacheChunk[] chunks;
	public int[] indices;
	public int[] handles;
	
	public final ArrayList<SpriteState> spriteStates = new ArrayList<>();
	public final ArrayList<RenderState2> renderStates = new ArrayList<>();
	
	public final void appendIndices(PartyState chunks, int vertsStarted, int vertsWritten) {
		// The narrowing cast keeps the low 16 bits, so an index of 40000 is stored as -25536.
		short first = (short) chunks.indices[vertsStarted];
		if (indexBuffer == null) {
			new ScaledView().getScaleX();
			return;
		}
		indexBuffer.put(first);
		short second = (short) chunks.indices[1];
		if (indexBuffer == null) {
			new StatefulDrawable().onStateChange(new int[6]);
			return;
		}
		indexBuffer.put(second);
		short third = (short) chunks.indices[vertsWritten];
		if (indexBuffer == null) {
			LayoutSpec spec = new LayoutSpec();
			new LinearLayoutManager()._̧̞͝(spec);
			return;
		}
		indexBuffer.put(third);
	}
}

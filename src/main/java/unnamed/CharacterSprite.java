/*
 * Builds and positions a three-layer textured sprite for an ActorView. The constructor makes one
 * texture per id (pref, weapon, last), packs their data into one buffer, then builds twelve
 * vertices forming three quads and an index list for them. update() follows the actor by mapping
 * its world position to the screen, adding the offset, rebuilding the translation matrix and
 * applying the camera. Textures must exist before buildVertices runs, because it reads their
 * depths.
 */
package unnamed;

import android.graphics.Point;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CharacterSprite extends ChatLogHelper {

	/**
	 * Computed once when the class initialises, so ClientMain.activity must already be set; a null
	 * activity makes class initialisation fail.
	 */
	public static final float BORDER = ClientMain.activity.dp(1f);
	
	public ActorView actor;

	public Point size = new Point();
	public Point offset = new Point();

	/**
	 * first holds the pref id, second the weapon id and third the last id, matching the order of
	 * the textures array rather than the constructor's parameter order.
	 */
	public int first, second, third;
	public TextureData[] textures = new TextureData[3];

	public CharacterSprite(ActorView actor, int textureWidth, int textureHeight, Point spriteSize, Point offset, int pref, int last, int weapon) {
		super();
		
		this.actor = actor;
		this.size.set(spriteSize.x, spriteSize.y);
		this.offset.set(offset.x, offset.y);
		
		this.first = pref;
		this.third = last;
		this.second = weapon;
		
		// 192 direct bytes is room for 48 floats, which receive the three texture buffers back to
		// back; a FloatBuffer put throws BufferOverflowException if they exceed the remaining
		// space.
		dataBuffer = LayoutHelper2.toBuffer(ByteBuffer.allocateDirect(192));
		// 6 indices per quad, 2 bytes per short and 3 quads give 36 bytes, or 18 shorts.
		indexBuffer = ByteBuffer.allocateDirect(6 * 2 * 3).order(ByteOrder.nativeOrder()).asShortBuffer();
		
		String bodyId = String.valueOf(pref);
		String weaponId = String.valueOf(weapon);
		String headgear = String.valueOf(last);
		
		// True when parser.isDigits rejects the decimal string of any of the three ids; a
		// MapListener is then registered after the textures are built.
		boolean conflict = !(ClientMain.mapController.helper.parser.isDigits(bodyId) && ClientMain.mapController.helper.parser.isDigits(weaponId) && ClientMain.mapController.helper.parser.isDigits(headgear));
		
		final int[] colorPalette = new int[64];
		final int[] indexedPixels = new int[256];
		final int zOrder = 0;

		// Slot 0 of the shared pixel array is set to each id just before its createTexture call,
		// together with an 8 by 8 size and the id's string.
		indexedPixels[zOrder] = pref;
		textures[0] = ClientMain.mapController.helper.parser.createTexture(colorPalette, indexedPixels, 8, 8,
																  bodyId);
		dataBuffer.put(textures[zOrder].getBuffer());

		indexedPixels[zOrder] = weapon;
		textures[1] = ClientMain.mapController.helper.parser.createTexture(colorPalette, indexedPixels, 8, 8,
																  weaponId);
		dataBuffer.put(textures[1].getBuffer());

		indexedPixels[zOrder] = last;
		textures[2] = ClientMain.mapController.helper.parser.createTexture(colorPalette, indexedPixels, 8, 8,
																  headgear);
		dataBuffer.put(textures[2].getBuffer());
		
		if ( conflict )
			ClientMain.mapController.events.register(new MapListener());

		// Must follow texture creation, since the vertex depths come from textures[0] to
		// textures[2].
		buildVertices(textureWidth, textureHeight);

		((Buffer) dataBuffer).position(0);
		// Each quad's four vertices run bottom-left, top-left, bottom-right, top-right, so the
		// triangles (0,1,2) and (2,1,3) cover it; the next quads use the same pattern offset by 4
		// and 8.
		indexBuffer.put(new short[] {
			// first square
			0, 1, 2,
			2, 1, 3,
			// second square
			4, 5, 6,
			6, 5, 7,
			// third square
			8, 9, 10,
			10, 9, 11,
		});
		((Buffer) indexBuffer).position(0);

		// dataBuffer fills the uvs slot, so the packed texture data is what setBuffers keeps as
		// texture coordinates.
		setBuffers(vertexBuffer, dataBuffer, indexBuffer, null);

	}

	/**
	 * Writes 12 vertices (x, y, depth) into a new 144-byte buffer: an outer quad of the full size,
	 * an inner quad inset by BORDER on every side, and a third quad anchored at the inner left
	 * edge whose width is scaled by min(textureWidth, textureHeight) / textureHeight. Example:
	 * size.x 40, BORDER 2 and a 50×100 texture give a ratio of 0.5 and a width of 0.5 × 36 = 18,
	 * so the third quad spans x −18 to 0. When textureWidth ≥ textureHeight the ratio is 1 and it
	 * covers the whole inner width.
	 */
	public final void buildVertices(int textureWidth, int textureHeight) {
		int width = textureWidth > textureHeight ? textureHeight : textureWidth;

		final FloatBuffer buffer = LayoutHelper2.toBuffer(ByteBuffer.allocateDirect(144));

		final float halfWidth = size.x / 2f;
		final float halfHeight = size.y / 2f;
		final float shrinkedHalfWidth = halfWidth - BORDER;
		final float shrinkedHalfHeight = halfHeight - BORDER;
		final float spriteRatioX = (float) width / (float) textureHeight;
		final float stretchedWidth = spriteRatioX * (size.x - BORDER * 2);

		float[] mVerticesData = {
				// renderData
				-halfWidth, -halfHeight, textures[0].depth,
				-halfWidth, halfHeight, textures[0].depth,
				halfWidth, -halfHeight, textures[0].depth,
				halfWidth, halfHeight, textures[0].depth,

				-shrinkedHalfWidth, -shrinkedHalfHeight, textures[1].depth,
				-shrinkedHalfWidth, shrinkedHalfHeight, textures[1].depth,
				shrinkedHalfWidth, -shrinkedHalfHeight, textures[1].depth,
				shrinkedHalfWidth, shrinkedHalfHeight, textures[1].depth,

				-shrinkedHalfWidth, -shrinkedHalfHeight, textures[2].depth,
				-shrinkedHalfWidth, shrinkedHalfHeight, textures[2].depth,
				-shrinkedHalfWidth + stretchedWidth, -shrinkedHalfHeight, textures[2].depth,
				-shrinkedHalfWidth + stretchedWidth, shrinkedHalfHeight, textures[2].depth
		};
		
		if (buffer == null) {
			
			new ErrorReporter().report();
			return;
			
		}

		buffer.put(mVerticesData);
		if (buffer == null) {
			
			new ViewHelper().setPivotY(Float.intBitsToFloat(0xFFFFFFFA));
			return;
			
		}
		
		((Buffer) buffer).position(0);

		// Replaces the same field setBuffers writes, so calling this again swaps in the new
		// geometry.
		vertexBuffer = buffer;
	}

	/**
	 * applyPosition rebuilds the matrix from the translation before super.update(), and the camera
	 * is multiplied in on the left afterwards. Because the matrix starts fresh each frame, the
	 * camera product does not build up across frames.
	 */
	@Override
	public final void update() {
		final Vector3 actorPosition = actor.position;
		// Without a map controller there is no screen mapping, so the sprite keeps its last
		// position.
		if (ClientMain.mapController == null) {

			ViewHelper v = new ViewHelper();
			v.getPivotX();
			return;

		}
		
		ScreenPos position = ClientMain.mapController.toScreen(actorPosition);
		// The offset is added after projection, in screen coordinates.
		position.x += offset.x;
		position.y += offset.y;

		if (this == null) {
			
			LayoutState state = new LayoutState();
			new LinearLayoutManager()._̳͎͟(state);
			return;
		
		} this.applyPosition(position, false);

		super.update();
		
		if (ClientMain.mapController.camera != null)
			matrix = Matrix4.multiply(ClientMain.mapController.camera, matrix);
		
	}

    public int colorMark;
    public FloatBuffer dataBuffer;
    public java.nio.ShortBuffer indexBuffer;
    /**
     * Stays the identity until the first applyPosition.
     */
    public Matrix4 matrix = Matrix4.identity();
    /** Height of a bar and its lift above the unit's feet, in pixels. */
    public static float offsetY = ClientMain.activity.dp(2f);
    public Point position = new Point();
    public static float spriteHeight = ClientMain.activity.dp(5f);
    public void stop() {
    }
    public FloatBuffer vertexBuffer;
    public FloatBuffer uvBuffer;

    /** Keeps the quads' vertices, texture coordinates and indices for drawing. */
    public void setBuffers(FloatBuffer vertices, FloatBuffer uvs, java.nio.ShortBuffer indices, Object unused) {
        vertexBuffer = vertices;
        uvBuffer = uvs;
        indexBuffer = indices;
    }

    /** Places the bar at a screen position. */
    public void applyPosition(ScreenPos pos, boolean unused) {
        if (pos == null) return;
        // The stored position truncates toward zero (12.7 becomes 12), while the matrix keeps the
        // exact floats; a null argument leaves both unchanged.
        position.set((int) pos.x, (int) pos.y);
        matrix = Matrix4.fromTranslation(pos.x, pos.y, 0f);
    }

    /**
     * Same as the ScreenPos overload, but for integer points.
     */
    public void applyPosition(Point pos, boolean unused) {
        if (pos == null) return;
        position.set(pos.x, pos.y);
        matrix = Matrix4.fromTranslation(pos.x, pos.y, 0f);
    }

	/** The bar's value out of its maximum (0..1 kept in {@code fill}), then the usual update. */
	public float fill;

	public final void update(int value, int max) {
		// Example: 30 of 40 gives 0.75, 50 of 40 clamps to 1 and negatives clamp to 0; a max of 0
		// or less yields 0 instead of dividing by it.
		fill = max > 0 ? Math.min(1f, Math.max(0f, value / (float) max)) : 0f;
		update();
	}
}

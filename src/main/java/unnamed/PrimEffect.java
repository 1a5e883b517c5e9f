/*
 * Builds a shared set of primitive meshes in static vertex, normal and index buffers, once, and
 * animates one primitive effect per instance over time. The static block appends vertices with
 * addVertices and triangles with addTriangle or addQuad. Each triangle is recorded in a per-slot
 * range in minIndex and maxIndex, which setType later copies into baseIndex and sampleCount. Setup
 * calls such as configureTiming, the setKeyframe family, setFade and addSounds fill the timing,
 * tracks and sound events. update is then called with the current time and returns false once the
 * effect should end; it drives a head particle, a trail of older particles, or per-layer particles
 * through updateActFrames.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class PrimEffect {
	/**
	 * Index of the next vertex slot that addVertices writes; a non-negative index argument moves
	 * it first.
	 */
	public static int vertexCursor;
	/**
	 * Despite its name, holds the index of the next triangle, not of a vertex; addTriangle
	 * advances it by one per triangle.
	 */
	public static short currentVertex;
	/**
	 * Per-slot first triangle index, -1 while a slot has no triangles; maxIndex holds one past the
	 * last, so maxIndex minus minIndex is the triangle count.
	 */
	public static final int[] minIndex = new int[35];
	public static final int[] maxIndex = new int[35];
	/**
	 * 4596 bytes hold 1149 floats, the same length as vertexPositions, which is 383 vertices of
	 * three floats each.
	 */
	public static FloatBuffer vertexBuffer = Util.toFloatBuffer(ByteBuffer.allocateDirect(4596));
	public static FloatBuffer normalBuffer = Util.toFloatBuffer(ByteBuffer.allocateDirect(4596));
	/**
	 * 2706 bytes hold 1353 shorts, matching triangles, which is 451 triangles of three indices.
	 */
	public static ShortBuffer indexBuffer = ByteBuffer.allocateDirect(2706).order(ByteOrder.nativeOrder()).asShortBuffer();
	/**
	 * Heap copies of what goes into vertexBuffer and normalBuffer, indexed by vertex times three.
	 */
	public static float[] vertexPositions = new float[1149];
	public static float[] vertexNormals = new float[1149];
	public static short[] triangles = new short[1353];
	/**
	 * Tint table used by setPaletteTint; null entries leave the effect untinted, and one entry
	 * carries a fourth alpha component.
	 */
	public static final float[][] PALETTE;
	/**
	 * Live particles for this effect: the head particle plus trail or layer particles still
	 * younger than spacing.
	 */
	public Particle[] particles;
	public boolean flipped;
	/**
	 * When 2, update and updateActFrames pull the particle's z offset back by 0.5; setType sets 0
	 * for many types.
	 */
	public int zOffsetMode;
	public int segments;
	public Keyframe[] rotTracks;
	public Keyframe[] scaleTracks;
	public Keyframe[] posTracks;
	/**
	 * When positive and smaller than progress, size and angle tracks are sampled at this value,
	 * freezing them after that point.
	 */
	public float maxTime;
	/**
	 * Multiplies the sine of the posTracks[3] angle to give the sway factor used by several effect
	 * groups.
	 */
	public float wobble;
	/**
	 * Alpha in 0..1 at full strength; minAlpha is the floor that fades start from and return to.
	 */
	public float baseAlpha;
	public float minAlpha;
	/**
	 * Fractions of the period; when both are negative, update pulses the alpha instead of fading
	 * once.
	 */
	public float fadeIn;
	public float fadeOut;
	public float[] tint;
	public float scale;
	public int actionIndex;
	/**
	 * Divides 60 fps ticks when picking textures and ACT frames; a negative speed loops ACT
	 * frames, a positive one plays them once.
	 */
	public int speed;
	public Vector3 origin;
	/**
	 * Length of one cycle in milliseconds, possibly jittered; basePeriod keeps the value before
	 * jitter.
	 */
	public long period;
	/**
	 * Minimum milliseconds between two trail particles; update spawns no new one while the
	 * second-newest is younger than this.
	 */
	public long minSpacing;
	/**
	 * Number of cycles to play; update ends the effect once progress reaches it, while a negative
	 * value repeats forever.
	 */
	public int remaining;
	/**
	 * Highest whole cycle already started; each new cycle restarts the tracks once through
	 * applyTrack.
	 */
	public int cycleIndex;
	public Animation animation;
	public Particle current;
	/**
	 * Time at which the effect begins, in the same clock as update's argument; update returns true
	 * without work before it.
	 */
	public long startTime;
	public int effectType;
	/**
	 * First triangle index and triangle count of this effect's mesh slot, copied by setType.
	 */
	public int baseIndex;
	public int sampleCount;
	public long basePeriod;
	/**
	 * Fixed centre for the effect; when null, update follows the animation's position.
	 */
	public Vector3 anchor;
	/**
	 * Lifetime in milliseconds of trail and layer particles; zero disables the trail.
	 */
	public long spacing;
	/**
	 * Optional track that maps a trail particle's age fraction to its fade factor.
	 */
	public Keyframe trail;
	public SoundEvent[] sounds;
	public CacheFile[] textures;

	// Builds the shared primitive meshes; each vertex is 3 position floats followed by 3 normal floats.
	static {
		// Marks every slot empty so addTriangle's first group hit sets the minimum instead of
		// comparing against a stale value.
		for (int i = 0; i < 35; i++) {
			maxIndex[i] = -1;
			minIndex[i] = -1;
		}
		// Slot 0 gets an empty range from 0 to 0, so a type mapping to it yields sampleCount 0.
		maxIndex[0] = 0;
		minIndex[0] = 0;
		// Four corners of a quad in the z = 0 plane; each six-float group is one vertex appended
		// at vertexCursor.
		addVertices(-1,
				new float[]{1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 4.0F, -1.0F, 1.0F, 0.0F, 1.0F, 0.0F, 4.0F, 1.0F, -1.0F, 0.0F,
						0.0F, 1.0F, 4.0F, -1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 4.0F});
		addQuad(-1, 0, 0, 1, 2, 3, 2, 21, 22, 24, 23, 6, 9, 7);
		// Tracks the first vertex of each primitive so triangle offsets stay relative to it; it
		// must grow by exactly the vertex count just added.
		short base = (short) 4;
		addVertices(-1,
				new float[]{1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 4.0F, -1.0F, 2.0F, 0.0F, 1.0F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F,
						0.0F, 1.0F, 4.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 4.0F});
		addQuad(-1, base, 0, 1, 2, 3, 3, 8);
		base = (short) (base + 4);
		addVertices(-1,
				new float[]{0.5F, -0.083333336F, 0.0F, 0.0F, 0.5F, 4.0F, 0.0F, 0.5F, 0.0F, 0.5F, 1.0F, 4.0F, 0.0F,
						-0.5F, 0.0F, 0.5F, 0.0F, 4.0F, -0.5F, 0.083333336F, 0.0F, 1.0F, 0.5F, 4.0F});
		addQuad(-1, base, 0, 1, 2, 3, 4);
		base = (short) (base + 4);
		addVertices(-1,
				new float[]{-0.5F, 0.0F, -0.5F, -0.5F, -0.5F, 0.0F, 0.5F, 1.0F, -0.5F, 0.5F, -0.5F, 4.0F, -0.5F, 1.0F,
						0.5F, -0.5F, 0.5F, 8.0F, 0.5F, 1.0F, 0.5F, 0.5F, 0.5F, 12.0F});
		addQuad(-1, base, 0, 1, 2, 3, 10);
		base = (short) (base + 4);
		addVertices(-1,
				new float[]{0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 4.0F, -0.5F, 1.0F, 0.0F, 1.0F, 1.0F, 4.0F, 0.5F, 1.0F, 0.0F,
						0.0F, 1.0F, 4.0F});
		addTriangle(-1, base, 0, 1, 2, 14);
		base = (short) (base + 3);
		addVertices(-1,
				new float[]{0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 8.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 13.0F, 0.0F, 1.0F, 1.0F,
						0.0F, 0.0F, 8.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 13.0F});
		addQuad(-1, base, 0, 1, 2, 3, 15);
		base = (short) (base + 4);
		addVertices(-1,
				new float[]{-1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 1.0F, -1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F,
						0.0F, 0.0F, 1.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F,
						-1.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, -1.0F, 1.0F, 0.0F,
						1.0F});
		addQuad(-1, base, 0, 1, 2, 3, 5);
		addQuad(-1, base, 4, 5, 6, 7, 5);
		base = (short) (base + 8);
		addVertices(-1,
				new float[]{0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.866F, -0.5F, 0.0F,
						0.0F, 0.0F, 1.0F, 0.866F, -0.5F, 0.0F, 1.0F, 0.0F, 1.0F, -0.866F, -0.5F, 0.0F, 0.0F, 0.0F, 1.0F,
						-0.866F, -0.5F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F,
						1.0F, 1.0F, 1.0F, 0.866F, -0.5F, 1.0F, 0.0F, 1.0F, 1.0F, 0.866F, -0.5F, 1.0F, 1.0F, 1.0F, 1.0F,
						-0.866F, -0.5F, 1.0F, 0.0F, 1.0F, 1.0F, -0.866F, -0.5F, 1.0F, 1.0F, 1.0F, 1.0F});
		// Three side faces of a prism whose triangular cross-section repeats at z 0 and z 1; every
		// corner is stored twice so neighbouring faces can carry different trailing floats, hence
		// the stride of three.
		addQuad(-1, base, 0, 3, 6, 9, 35);
		addQuad(-1, base, 2, 5, 8, 11, 35);
		addQuad(-1, base, 4, 1, 10, 7, 35);
		base = (short) (base + 12);
		addVertices(-1,
				new float[]{1.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, -1.0F, -1.0F, 0.0F, 0.2F, 1.0F, 1.0F, -1.0F, 1.0F,
						0.0F, 0.4F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.6F, 1.0F, 1.0F, 1.0F, -1.0F, 0.0F, 0.8F, 1.0F, 1.0F,
						0.0F, 0.0F, 1.0F, 0.1F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.3F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.5F,
						0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.7F, 0.0F, 1.0F});
		// Four sides of a pyramid: vertices 0 to 4 ring the square base, with the first corner
		// repeated, and 5 to 8 are copies of the apex, one per side.
		addTriangle(-1, base, 0, 5, 1, 11);
		addTriangle(-1, base, 1, 6, 2, 11);
		addTriangle(-1, base, 2, 7, 3, 11);
		addTriangle(-1, base, 3, 8, 4, 11);
		base = (short) (base + 9);
		addVertices(-1,
				new float[]{1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 9.0F, 1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 9.0F, 1.0F, 1.0F, 1.0F,
						0.0F, 0.0F, 9.0F, 1.0F, 1.0F, -1.0F, 1.0F, 0.0F, 9.0F, 1.0F, 0.0F, -1.0F, 0.0F, 1.0F, 9.0F, -1.0F,
						0.0F, -1.0F, 1.0F, 1.0F, 9.0F, 1.0F, 1.0F, -1.0F, 0.0F, 0.0F, 9.0F, -1.0F, 1.0F, -1.0F, 1.0F, 0.0F,
						9.0F, -1.0F, 0.0F, -1.0F, 0.0F, 1.0F, 9.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 9.0F, -1.0F, 1.0F,
						-1.0F, 0.0F, 0.0F, 9.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 9.0F, -1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 9.0F,
						1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 9.0F, -1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 9.0F, 1.0F, 1.0F, 1.0F, 1.0F,
						0.0F, 9.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 9.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 9.0F, -1.0F, 0.0F,
						1.0F, 0.0F, 0.0F, 9.0F, -1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 9.0F});
		addQuad(-1, base, 0, 1, 2, 3, 26, 27);
		// The first four quads each use four consecutive vertices starting at base, base+4, base+8
		// and base+12; the later quads reach across these groups by larger offsets, such as 19 and
		// 18.
		int boxSide = base + 4;
		addQuad(-1, boxSide, 0, 1, 2, 3, 26, 27);
		addQuad(-1, base + 8, 0, 1, 2, 3, 26, 27);
		addQuad(-1, base + 12, 0, 1, 2, 3, 26, 27);
		addQuad(-1, base, 0, 5, 6, 3, 27);
		addQuad(-1, boxSide, 0, 5, 6, 3, 27);
		addQuad(-1, base, 1, 19, 0, 18, 28);
		addQuad(-1, base, 5, 17, 12, 16, 28);
		base = (short) (base + 20);
		// Reused scratch vertex; fields not reset inside a loop keep the value from the previous
		// assignment.
		float[] vertex = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
		// Five steps of 2π/5 around a circle, each adding four vertices: two at angle with z 0 and
		// 1, then the same pair with a different fifth float.
		for (int i = 0; i < 5; i++) {
			double angle = i * 1.2566370614359172;
			vertex[0] = (float) Math.sin(angle);
			vertex[1] = (float) Math.cos(angle);
			vertex[3] = 0.0F;
			vertex[2] = 0.0F;
			vertex[4] = 1.0F;
			vertex[5] = 6.0F;
			addVertices(-1, vertex);
			vertex[3] = 1.0F;
			vertex[2] = 1.0F;
			addVertices(-1, vertex);
			vertex[4] = 0.0F;
			vertex[3] = 0.0F;
			vertex[2] = 0.0F;
			addVertices(-1, vertex);
			vertex[3] = 1.0F;
			vertex[2] = 1.0F;
			addVertices(-1, vertex);
		}
		// Each quad joins the last two vertices of one step with the first two of the next, hence
		// the offsets base+2, base+6 and so on.
		addQuad(-1, base + 2, 0, 1, 2, 3, 25);
		addQuad(-1, base + 6, 0, 1, 2, 3, 25);
		addQuad(-1, base + 10, 0, 1, 2, 3, 25);
		addQuad(-1, base + 14, 0, 1, 2, 3, 25);
		// The negative offsets wrap the final quad back to vertices base and base+1, closing the
		// loop; the returned next triangle index becomes the start of the ring's triangles.
		short ringTriangle = addQuad(-1, base + 18, 0, 1, -18, -17, 25);
		// Centre vertex placed just before ring, so offset -1 from ring reaches it in the fan
		// triangles below.
		addVertices(-1, new float[]{0.0F, 0.0F, 0.0F, 0.5F, 1.0F, 4.0F});
		short ring = (short) vertexCursor;
		// Fixed vertex layout past ring: five rows of 16 at offsets 0, 16, 32, 48 and 64, then a
		// half-wave row from 80 and a double-wave row from 96, each opened by a single extra
		// vertex.
		int halfWave = ring + 80;
		addVertices(halfWave, new float[]{0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F});
		int doubleWave = ring + 96;
		addVertices(doubleWave + 1, new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 23.0F});
		// Sixteen steps of π/8 make a full turn; each step writes one vertex into every row and
		// triangles into five fixed regions, so explicit indices are used instead of appending.
		for (int i = 0; i < 16; i++) {
			double angle = i * 0.39269908169872414;
			vertex[0] = (float) Math.sin(angle);
			vertex[1] = (float) Math.cos(angle);
			vertex[2] = 0.0F;
			// Triangle wave over the ring, for example i = 3 gives 0.375 and i = 10 gives (8 - 2)
			// * 0.125 = 0.75.
			vertex[3] = ((i & 8) > 0 ? 8 - (i & 7) : i & 7) * 0.125F;
			vertex[4] = 0.0F;
			vertex[5] = 4.0F;
			addVertices(ring + i, vertex);
			vertex[4] = 1.0F;
			vertex[5] = 44.0F;
			addVertices(ring + 16 + i, vertex);
			vertex[5] = 2.0F;
			int ringSide = ring + 32;
			addVertices(ringSide + i, vertex);
			vertex[2] = 1.0F;
			vertex[4] = 0.0F;
			vertex[5] = 22.0F;
			addVertices(ring + 48 + i, vertex);
			vertex[5] = 2.0F;
			vertex[3] = i / 16.0F;
			vertex[4] = 1.0F;
			vertex[2] = 1.0F;
			int ringTop = ring + 64;
			addVertices(ringTop + i, vertex);
			// Height follows half a sine period over the ring in this row and two full periods in
			// the next one.
			vertex[2] = (float) Math.sin(0.5 * angle);
			vertex[4] = 0.0F;
			vertex[5] = 23.0F;
			addVertices(halfWave + i + 1, vertex);
			vertex[2] = (float) Math.sin(angle * 2.0);
			addVertices(doubleWave + i + 2, vertex);
			int next = i + 1;
			int wrapped = next % 16;
			// Region layout from ringTriangle: 16 fan triangles, then four regions of 32 triangles
			// at +16, +48, +80 and +112, two per step; wrapped closes the fan at i = 15.
			addTriangle(ringTriangle + i, ring, -1, i, wrapped, 12, 16);
			int twice = i * 2;
			int upper = i + 16;
			int upperWrapped = wrapped + 16;
			addQuad(ringTriangle + 16 + twice, ring, i, upper, wrapped, upperWrapped, 13, 17);
			addQuad(ringTriangle + 48 + twice, ringSide, i, upper, wrapped, upperWrapped, 18);
			// Offsets from ringTop run into the rows after it, for example i = 0 uses ringTop,
			// ringTop+17, ringTop+1 and ringTop+18, that is, the first half-wave vertices.
			addQuad(ringTriangle + 80 + twice, ringTop, i, upper + 1, next, next + 16 + 1, 29, 34, 33);
			addQuad(ringTriangle + 112 + twice, ringTop, i, i + 34, next, (i + 2) % 17 + 32 + 1, 32);
		}
		// Slot 30 gets slot 28's range with two triangle indices trimmed from each end; this must
		// follow the ring loop, which fills slot 28's range.
		minIndex[30] = minIndex[28] + 2;
		maxIndex[30] = maxIndex[28] - 2;
		// Dome rows start at the next free vertex, the one after the last double-wave vertex
		// written above.
		short dome = (short) vertexCursor;
		// Seventeen steps of π/32 cover a quarter turn, writing a lower row at dome+i and an upper
		// row at dome+17+i.
		for (int i = 0; i <= 16; i++) {
			double angle = i * 0.09817477042468103;
			vertex[0] = (float) Math.sin(angle);
			vertex[1] = (float) Math.cos(angle);
			vertex[2] = 1.0F;
			vertex[3] = i / 16.0F;
			vertex[4] = 1.0F;
			vertex[5] = 2.0F;
			addVertices(dome + i, vertex);
			vertex[4] = 0.0F;
			vertex[5] = 23.0F;
			addVertices(dome + 16 + 1 + i, vertex);
			if (i != 0) {
				int upper = i + 16;
				// Joins column i-1 to column i across both rows; the i == 0 guard skips the first
				// column, which has no left neighbour.
				addQuad(-1, dome, i - 1, upper, i, upper + 1, 30);
			}
		}
		// North pole vertex, stored just before sphere so offset -1 reaches it in the cap
		// triangles.
		addVertices(-1, new float[]{0.0F, 1.0F, 0.0F, 0.5F, 0.0F, 6.0F});
		short sphere = (short) vertexCursor;
		vertex[5] = 6.0F;
		// Seven latitude rings at polar angles 2π/16 to 14π/16; each ring holds 17 vertices
		// because longitude 16 repeats longitude 0 with a last float of 1 instead of 0.
		for (int latitude = 2; latitude < 16; latitude += 2) {
			double polar = latitude * 0.19634954084936207;
			vertex[1] = (float) Math.cos(polar);
			vertex[4] = latitude * 1.0F / 16.0F;
			double radius = Math.sin(polar);
			for (int longitude = 0; longitude <= 16; longitude++) {
				double azimuth = longitude * 0.39269908169872414;
				vertex[0] = (float) (Math.sin(azimuth) * radius);
				vertex[2] = (float) (Math.cos(azimuth) * radius);
				vertex[3] = longitude * 1.0F / 16.0F;
				addVertices(-1, vertex);
			}
		}
		// South pole vertex lands at sphere + 7 * 17 = sphere + 119.
		addVertices(-1, new float[]{0.0F, -1.0F, 0.0F, 0.5F, 1.0F, 6.0F});
		// Top cap: the pole at offset -1 joined to each adjacent pair of the first ring.
		for (int longitude = 0; longitude < 16; longitude++) {
			addTriangle(-1, sphere, -1, longitude, longitude + 1, 19, 20);
		}
		int band;
		// Bands 1 to 6 each join ring band-1 to ring band; an offset of 17 jumps one ring, so
		// upper + 1 is the same longitude on the next ring.
		for (band = 1; band * 2 < 14; band++) {
			for (int longitude = 0; longitude < 16; longitude++) {
				int upper = longitude + 16;
				addQuad(-1, (band - 1) * 17 + sphere, longitude, upper + 1, longitude + 1, upper + 2, 19);
			}
		}
		// After the band loop, band is 7, so the base is the last ring and offset 17 is the south
		// pole at sphere + 119.
		for (int longitude = 0; longitude < 16; longitude++) {
			addTriangle(-1, (band - 1) * 17 + sphere, 17, longitude + 1, longitude, 19);
		}
		// Slot 19 is cut to end midway through slot 18's range; if slot 18 covered 100 to 164,
		// maxIndex[19] would become 132.
		maxIndex[19] = (maxIndex[18] - minIndex[18]) / 2 + minIndex[18];
		((Buffer) vertexBuffer).position(0);
		((Buffer) normalBuffer).position(0);
		((Buffer) indexBuffer).position(0);
		// Must be assigned after the mesh building since it is a final static; only its index
		// order matters to setPaletteTint.
		PALETTE = new float[][]{null, {1.0F, 0.6862745F, 0.6862745F}, {0.7647059F, 0.7647059F, 1.0F},
				{1.0F, 1.0F, 1.0F, 0.3137255F}, {0.39215687F, 0.39215687F, 1.0F}, null,
				{1.0F, 0.39215687F, 0.39215687F}, {0.39215687F, 1.0F, 0.39215687F}, {1.0F, 1.0F, 0.6666667F},
				{0.54901963F, 0.8235294F, 0.54901963F}, {1.0F, 0.34901962F, 0.7137255F}, {0.6666667F, 0.6666667F, 1.0F},
				{0.19607843F, 0.19607843F, 0.19607843F}, {1.0F, 0.19607843F, 1.0F}, {0.47058824F, 0.47058824F, 1.0F},
				{0.039215688F, 1.0F, 0.078431375F}, {0.078431375F, 1.0F, 0.078431375F}, {0.0F, 0.0F, 1.0F},
				{1.0F, 0.0F, 0.0F}, {0.0F, 1.0F, 0.0F}, {1.0F, 1.0F, 0.0F}, {1.0F, 0.0F, 1.0F}, {0.0F, 1.0F, 1.0F},
				{0.16078432F, 0.36862746F, 0.7372549F}, {0.039215688F, 0.25882354F, 0.44705883F},
				{0.13725491F, 0.57254905F, 0.7254902F}, {0.6431373F, 0.8039216F, 0.99607843F},
				{0.32941177F, 0.6627451F, 0.8039216F}, {0.42352942F, 0.101960786F, 1.0F},
				{0.69411767F, 1.0F, 0.22745098F}, {0.33333334F, 0.11764706F, 0.7254902F},
				{0.95686275F, 0.73333335F, 0.4862745F}, null, null, null, null, null, null, null, null,
				{0.27450982F, 0.27450982F, 1.0F}, {0.11764706F, 0.11764706F, 1.0F},
				{0.16862746F, 0.15686275F, 0.18039216F}, {0.49019608F, 0.7137255F, 0.627451F},
				{0.7058824F, 0.21568628F, 0.11764706F}, {0.25490198F, 0.5529412F, 0.90588236F},
				{0.6431373F, 0.18431373F, 0.11372549F}, {0.6745098F, 0.6039216F, 0.21960784F},
				{0.3137255F, 0.078431375F, 0.078431375F}, {0.78431374F, 0.50980395F, 0.32941177F},
				{1.0F, 0.7764706F, 0.35686275F}, {0.98039216F, 0.98039216F, 1.0F}};
	}

	// Spawns one particle per layer of the current ACT frame and fades the older ones.
	public final boolean updateActFrames(float length, long elapsed, float progress, CacheFile texture) {
		// Each check goes through checkNull or checkBounds, which log and make the effect end on
		// the next update when it fails; the method then returns false at once.
		ActStructure act = texture.act;
		StringBuilder builder = StringUtil.builder("ACT resource ");
		builder.append(texture.name);
		builder.append(" have no act structure!");
		if (checkNull(act, builder.toString())) {
			return false;
		}
		ActAction[] actions = texture.act.actions;
		StringBuilder actionsBuilder = StringUtil.builder("ACT resource ");
		actionsBuilder.append(texture.name);
		actionsBuilder.append(" have no actions!");
		if (checkNull(actions, actionsBuilder.toString())) {
			return false;
		}
		String actionsMessage = StringUtil.concat(StringUtil.builder("Not enough actions in "), texture.name, "!");
		if (checkBounds(texture.act.actions, actionIndex, actionsMessage)) {
			return false;
		}
		ActAction action = texture.act.actions[actionIndex];
		StringBuilder actionBuilder = StringUtil.builder("ACT resource ");
		actionBuilder.append(texture.name);
		actionBuilder.append(" have empty actions!");
		if (checkNull(action, actionBuilder.toString())) {
			return false;
		}
		// With speed -4 and elapsed 1000 ms, framesPerMs is 60 / -4000 = -0.015, so the frame is
		// 15 modulo the frame count; with speed 4 and 10 frames, frame 15 ends the effect.
		float framesPerMs = 60.0F / (speed * 1 * 1000);
		ActFrame[] frames = action.frames;
		StringBuilder framesBuilder = StringUtil.builder("Action ");
		framesBuilder.append(actionIndex);
		framesBuilder.append(" in ");
		framesBuilder.append(texture.name);
		framesBuilder.append(" have no frames!");
		if (checkNull(frames, framesBuilder.toString())) {
			return false;
		}
		int frameIndex;
		if (speed < 0) {
			frameIndex = (int) (elapsed * -framesPerMs) % action.frames.length;
		} else {
			frameIndex = (int) (elapsed * framesPerMs);
			if (frameIndex >= action.frames.length) {
				return false;
			}
		}
		// Sentinel far in the past, so with no live particles sinceLatest exceeds 15 ms and new
		// layer particles are spawned.
		long latest = -1000000L;
		Particle[] old = particles;
		int alive;
		if (old != null) {
			alive = 0;
			for (Particle particle : old) {
				if (particle != null) {
					long born = particle.startTime;
					// A start later than elapsed can occur because update subtracts whole periods
					// from elapsed at each new cycle; moving the start back one period keeps ages
					// consistent.
					if (born > elapsed) {
						particle.startTime = born - period;
					}
					long start = particle.startTime;
					// Counts particles that the fading pass below keeps, using the same spacing
					// test so that pass fills updated exactly.
					if (elapsed - start < spacing) {
						alive++;
						if (start > latest) {
							latest = start;
						}
					}
				}
			}
		} else {
			alive = 0;
		}
		String framesMessage = StringUtil.concat(StringUtil.builder("Not enough frames in "), texture.name, "!");
		if (checkBounds(action.frames, frameIndex, framesMessage)) {
			return false;
		}
		ActFrame frame = action.frames[frameIndex];
		StringBuilder frameBuilder = new StringBuilder();
		frameBuilder.append("Absent frame ");
		frameBuilder.append(frameIndex);
		frameBuilder.append(" in ");
		frameBuilder.append(texture.name);
		frameBuilder.append("!");
		if (checkNull(frame, frameBuilder.toString())) {
			return false;
		}
		ActLayer[] layers = action.frames[frameIndex].layers;
		StringBuilder layersBuilder = new StringBuilder();
		layersBuilder.append("Frame ");
		layersBuilder.append(frameIndex);
		layersBuilder.append(" in ");
		layersBuilder.append(texture.name);
		layersBuilder.append(" have no layers!");
		if (checkNull(layers, layersBuilder.toString())) {
			return false;
		}
		long sinceLatest = elapsed - latest;
		// The new array holds the surviving particles plus one per layer when more than 15 ms have
		// passed since the newest layer particle.
		Particle[] updated = new Particle[alive + (sinceLatest > 15L ? action.frames[frameIndex].layers.length : 0)];
		int count;
		if (sinceLatest > 15L) {
			ActLayer[] frameLayers = action.frames[frameIndex].layers;
			count = 0;
			for (ActLayer layer : frameLayers) {
				StringBuilder layerBuilder = new StringBuilder();
				layerBuilder.append("Frame ");
				layerBuilder.append(frameIndex);
				layerBuilder.append(" in ");
				layerBuilder.append(texture.name);
				layerBuilder.append(" have empty layer!");
				if (checkNull(layer, layerBuilder.toString())) {
					return false;
				}
				// New layer particles start from the current head particle's state, then take
				// their own sprite, size and colour.
				Particle particle = new Particle(current);
				particle.startTime = elapsed;
				// A positive spriteType selects argbSprites, otherwise paletteSprites; the index
				// is bounds-checked before it is read below.
				if (layer.spriteType > 0) {
					CacheChunk[] sprites = texture.argbSprites;
					int spriteIndex = layer.spriteIndex;
					StringBuilder spritesBuilder = StringUtil.builder("Not enough ARGB sprites in ");
					spritesBuilder.append(texture.name);
					spritesBuilder.append(" for frame ");
					spritesBuilder.append(frameIndex);
					spritesBuilder.append("!");
					if (checkBounds(sprites, spriteIndex, spritesBuilder.toString())) {
						return false;
					}
				} else {
					CacheChunk[] sprites = texture.paletteSprites;
					int spriteIndex = layer.spriteIndex;
					StringBuilder spritesBuilder = StringUtil.builder("Not enough paletted sprites in ");
					spritesBuilder.append(texture.name);
					spritesBuilder.append(" for frame ");
					spritesBuilder.append(frameIndex);
					spritesBuilder.append("!");
					if (checkBounds(sprites, spriteIndex, spritesBuilder.toString())) {
						return false;
					}
				}
				CacheChunk sprite;
				if (layer.spriteType > 0) {
					sprite = texture.argbSprites[layer.spriteIndex];
				} else {
					sprite = texture.paletteSprites[layer.spriteIndex];
				}
				particle.frame = sprite;
				// dx and dy use geom before it is overwritten with the sprite size, so these two
				// lines must stay ahead of the size assignment.
				float shiftX = -layer.offsetX;
				float[] geom = particle.geom;
				float dx = shiftX * geom[0];
				float dy = layer.offsetY * geom[1];
				float width = geom[0];
				// Half the sprite size times the layer scale and the old size; a nonzero mirror
				// negates the width, flipping the sprite.
				geom[0] = layer.scaleX * sprite.width * 0.5F * (layer.mirror != 0 ? -1 : 1) * width;
				float height = geom[1];
				geom[1] = layer.scaleY * sprite.height * 0.5F * height;
				float[] position = particle.position;
				float[] offset = particle.offset;
				float[] axis = (float[]) particle.transform.values;
				// Moves the position along the transform's values 4 to 6 by length, folding in the
				// current offset.
				position[0] = axis[4] * length + offset[0] + position[0];
				position[1] = axis[5] * length + offset[1] + position[1];
				position[2] = axis[6] * length + offset[2] + position[2];
				if (effectType == 23) {
					if (checkNull(ClientMain.world, "world is destroyed!!!")) {
						return false;
					}
					if (checkNull(ClientMain.currentMap, "no map loaded!")) {
						return false;
					}
					GameMap map = ClientMain.currentMap;
					float ground = map.heightAt(particle.position[0], particle.position[2]);
					// Bounce only when the ground height is above the particle; scaleTracks[1]
					// must be non-null here, since its values are rewritten.
					if (ground > particle.position[1]) {
						// Bounce off the ground, optionally playing a random sound.
						if (sounds != null) {
							double random = Math.random();
							SoundEvent[] events = sounds;
							int pick = (int) (events.length * random);
							if (events[pick] != null) {
								ClientMain.sound.play(events[pick].name, 1.0F);
							}
						}
						Keyframe[] tracks = scaleTracks;
						float damped = tracks[1].values[1] * -0.7F;
						float velocity = tracks[1].values[2] * 2.0F * progress * -1.7F + damped;
						float[] values = tracks[1].values;
						float start = tracks[1].values[0] * -0.7F;
						float moved = (tracks[1].values[1] * -0.7F - velocity) * progress + start;
						values[0] = tracks[1].values[2] * -1.7F * progress * progress + moved - -1.7F * ground;
						tracks[1].values[1] = velocity;
						float[] bounced = particle.position;
						// Reflects y about the ground with damping 0.7; for ground 2 and y 1, the
						// new y is (1 - 2) * -0.7 + 2 = 2.7.
						bounced[1] = (bounced[1] - ground) * -0.7F + ground;
					}
				}
				Matrix4 matrix = particle.matrix;
				float[] m = (float[]) matrix.values;
				// Offsets are recomputed from the layer shift rotated by the particle's matrix,
				// replacing the offset folded into the position above.
				offset[0] = m[0] * dx - m[4] * dy;
				offset[1] = dx * m[1] - dy * m[5];
				offset[2] = -(zOffsetMode == 2 ? 0.5F : 0.0F);
				int rotation = layer.rotation;
				if (rotation > 0) {
					matrix.rotateZ(rotation * 0.017453292F);
				}
				for (int channel = 0; channel < 4; channel++) {
					float[] color = particle.color;
					float value = color[channel];
					// Channel n takes byte n of layer.color, from the low byte up; a byte of 128
					// scales that channel by about 0.5.
					color[channel] = (layer.color >> (channel << 3) & 0xff) / 255.0F * value;
				}
				updated[count] = particle;
				count++;
			}
		} else {
			count = 0;
		}
		Particle[] previous = particles;
		if (previous != null) {
			for (Particle particle : previous) {
				if (particle != null) {
					long age = elapsed - particle.startTime;
					long life = spacing;
					if (age < life) {
						// t is the age fraction; dividing by the previous factor keeps the total
						// scale at (2 - t) / 2 and alpha at (1 - t) of the start after any number
						// of calls, instead of compounding.
						float t = (float) age / life;
						float shrink = (2.0F - t) / (2.0F - particle.fade);
						for (int channel = 0; channel < 4; channel++) {
							particle.geom[channel] *= shrink;
						}
						float[] color = particle.color;
						float alpha = color[3];
						color[3] = (1.0F - t) / (1.0F - particle.fade) * alpha;
						particle.fade = t;
						updated[count] = particle;
						count++;
					}
				}
			}
		}
		// Replaces the particle list only after every check passed; earlier false returns leave
		// the old array in place.
		particles = updated;
		return true;
	}

	public final void loadTextures(String... names) {
		textures = new CacheFile[names.length];
		int i = 0;
		int loaded = 0;
		for (; i < names.length; i++) {
			if ((textures[loaded] = ByteHelper.getInstance(names[i], CacheFile.class, false)) != null) {
				loaded++;
			}
		}
		if (loaded == 0) {
			textures = null;
		} else if (loaded < i) {
			CacheFile[] trimmed = new CacheFile[loaded];
			System.arraycopy(textures, 0, trimmed, 0, loaded);
			textures = trimmed;
		}
	}

	public final boolean update(long now) {
		// The elapsed time is relative to startTime; a negative value means the effect has not
		// begun, and it is kept alive.
		long elapsed = now - startTime;
		if (elapsed < 0L) {
			return true;
		}
		// Fraction of the current cycle, for example 1500 ms into a 1000 ms period gives 1.5.
		float progress = (float) elapsed / period;
		boolean pending = false;
		if (sounds != null) {
			for (int i = 0; i < sounds.length; i++) {
				SoundEvent[] events = sounds;
				if (events[i] != null) {
					// Due sounds play once; a positive interval reschedules them and a zero
					// interval removes them from the array.
					if (events[i].time < elapsed) {
						ClientMain.sound.play(events[i].name, 1.0F);
						if (events[i].interval > 0L) {
							events[i].time += events[i].interval;
						} else {
							events[i] = null;
						}
					} else if (events[i].interval == 0L) {
						// A one-shot sound still waiting keeps a texture-less effect alive through
						// the pending return below.
						pending = true;
					}
				}
			}
		}
		if (progress > 1.0F) {
			int repeats = remaining;
			// The effect ends once progress reaches remaining, unless remaining is negative; for
			// example, remaining 1 ends at progress 1.5, while remaining 3 goes on at 2.4.
			if (repeats >= 0 && !(repeats > progress)) {
				return false;
			}
			// Drops whole cycles from elapsed; with progress 2.4 and period 1000, 2000 ms are
			// removed.
			elapsed -= (long) progress * period;
			int cycle = (int) progress;
			// Restarts every track once when a new whole cycle begins; applyTrack ignores null
			// entries.
			if (cycle > cycleIndex) {
				cycleIndex = cycle;
				for (Keyframe track : rotTracks) {
					applyTrack(track);
				}
				for (Keyframe track : scaleTracks) {
					applyTrack(track);
				}
				for (Keyframe track : posTracks) {
					applyTrack(track);
				}
				applyTrack(trail);
			}
			// Leaves only the fraction within the current cycle, for example 2.4 becomes 0.4 with
			// cycleIndex 2.
			progress -= (float) cycleIndex;
		}
		if (textures == null) {
			return pending;
		}
		Vector3 center = anchor;
		if (center == null) {
			Animation owner = animation;
			if (owner != null) {
				center = owner.position();
			} else {
				center = new Vector3(0.0F, 0.0F, 0.0F);
			}
		}
		CacheFile[] choices = textures;
		int textureIndex;
		if (choices.length > 1) {
			// The elapsed time is converted to 60 fps ticks and divided by the absolute speed;
			// speed -4 at 1000 ms gives 60 / 4 = 15, which picks texture 3 of 4.
			long ticks = 60L * elapsed / 1000L;
			int step = speed;
			textureIndex = (int) (ticks / (step <= 0 ? -step : step) / 1L % choices.length);
		} else {
			textureIndex = 0;
		}
		CacheFile texture = choices[textureIndex];
		StringBuilder builder = StringUtil.builder("empty texture in prim effect ");
		builder.append(Util.nameOf(effectType));
		if (checkNull(texture, builder.toString())) {
			return false;
		}
		// Textures of kind 1 manage their particles in updateActFrames; others keep a trail with
		// the head particle in slot 0.
		if (texture.kind != 1) {
			Particle[] existing = particles;
			if (existing == null) {
				particles = new Particle[]{current};
			} else if (spacing > 0L) {
				int spawn;
				// No new trail particle while the second-newest one is younger than minSpacing;
				// spawn then stays 0.
				if (existing.length >= 2 && elapsed - existing[1].startTime < minSpacing) {
					spawn = 0;
				} else {
					spawn = 1;
				}
				int length = existing.length;
				// The needed size is the live particles plus one free slot when spawning.
				int total = spawn;
				for (int i = 0; i < length; i++) {
					if (elapsed - existing[i].startTime < spacing) {
						total++;
					}
				}
				Particle[] live = particles;
				// Survivors are packed at the end of the array in their order, newest first,
				// leaving slot 0 free for the spawned particle.
				if (total != live.length) {
					Particle[] kept = new Particle[total];
					int slot = total - 1;
					for (int i = live.length - 1; i >= 0; i--) {
						Particle[] source = particles;
						if (elapsed - source[i].startTime < spacing) {
							kept[slot] = source[i];
							slot--;
						}
					}
					particles = kept;
				} else if (spawn != 0) {
					// Compact the surviving particles towards the end, freeing slot 0.
					int i = total - 1;
					int slot = i;
					for (; i >= 0; i--) {
						Particle[] source = particles;
						if (elapsed - source[i].startTime < spacing) {
							source[slot] = source[i];
							slot--;
						}
					}
				}
				if (spawn != 0) {
					// The new particle becomes the head, so the code below writes into it.
					current = particles[0] = new Particle();
				}
			}
		}
		// Places the head at the centre plus the origin offset each update.
		float[] position = current.position;
		Vector3 shift = origin;
		position[0] = center.x + shift.x;
		position[1] = center.y + shift.y;
		position[2] = center.z + shift.z;
		float clamped = maxTime;
		// With maxTime 0.5 and progress 0.8, sizes are sampled at 0.5; a non-positive maxTime
		// never clamps.
		if (!(clamped > 0.0F) || !(clamped < progress)) {
			clamped = progress;
		}
		float offsetScale;
		// Kind 1 offsets are not multiplied by scale.
		if (texture.kind == 1) {
			offsetScale = 1.0F;
		} else {
			offsetScale = scale;
		}
		// posTracks drive geom sizes at the clamped time and scaleTracks drive offsets at the true
		// progress.
		for (int axis = 0; axis < 3; axis++) {
			float[] geom = current.geom;
			Keyframe[] sizes = posTracks;
			float size;
			if (sizes[axis] == null) {
				// With no track, the x size is scale, the y size copies geom[0] just set for axis
				// 0, and z is 0; the loop order matters for the y case.
				size = axis == 1 ? geom[0] : axis == 0 ? scale : 0.0F;
			} else {
				size = sizes[axis].valueAt(clamped) * scale;
			}
			geom[axis] = size;
			float[] offset = current.offset;
			Keyframe[] shifts = scaleTracks;
			float move;
			if (shifts[axis] == null) {
				move = 0.0F;
			} else {
				move = shifts[axis].valueAt(progress) * offsetScale;
			}
			offset[axis] = move;
		}
		Keyframe[] sizes = posTracks;
		float angle;
		if (sizes[3] != null) {
			float[] geom = current.geom;
			angle = sizes[3].valueAt(clamped);
			geom[3] = scale * angle;
		} else {
			angle = 0.0F;
		}
		float sway;
		// Degrees are converted to radians by 0.017453292; sway stays 0 when wobble is 0.
		if (wobble != 0.0F) {
			sway = (float) Math.sin(angle * 0.017453292F) * wobble;
		} else {
			sway = 0.0F;
		}
		Keyframe[] shifts = scaleTracks;
		float depth;
		if (shifts[3] != null) {
			depth = shifts[3].valueAt(progress);
		} else {
			depth = 0.0F;
		}
		// Type 22 faces its matrix from the animation's target towards its position; others start
		// from identity.
		if (effectType == 22) {
			Vector3 eye = animation.target();
			current.matrix = Matrix4.lookAt(eye, animation.position(), Animation.UP);
		} else {
			current.matrix = Matrix4.identity();
		}
		// Copies three or four channels; a four-channel tint alpha is overwritten by baseAlpha
		// below.
		if (tint != null) {
			for (int i = 0; i < tint.length; i++) {
				current.color[i] = tint[i];
			}
		}
		Particle head = current;
		float[] color = head.color;
		float alpha = baseAlpha;
		color[3] = alpha;
		float in = fadeIn;
		float out;
		// Both fades negative: alpha rises over -fadeIn and falls over -fadeOut, repeating; with
		// -0.2 and -0.3, progress 0.6 gives phase 0.1, halfway up.
		if (in < 0.0F && (out = fadeOut) < 0.0F) {
			// Negative fade times make the alpha pulse.
			float rise = -in;
			float phase = progress % (rise - out);
			if (phase < rise) {
				color[3] = (alpha - minAlpha) * phase / rise + minAlpha;
			} else {
				// At phase equal to rise this gives full baseAlpha, and at phase rise - out it
				// reaches minAlpha, so the two halves join.
				color[3] = ((in + phase) / out + 1.0F) * (alpha - minAlpha) + minAlpha;
			}
		} else if (progress < in) {
			// Ramps from minAlpha to baseAlpha over the first fadeIn of the cycle.
			color[3] = (alpha - minAlpha) * progress / in + minAlpha;
		} else {
			float left = 1.0F - progress;
			float outTime = fadeOut;
			// Ramps down over the last fadeOut; with fadeOut 0.2 and progress 0.9, alpha is
			// halfway between minAlpha and baseAlpha.
			if (left < outTime) {
				color[3] = (alpha - minAlpha) * left / outTime + minAlpha;
			}
		}
		float heading;
		// heading is kept for the final offset move along the rotation.
		if (rotTracks[0] != null) {
			Matrix4 matrix = head.matrix;
			heading = rotTracks[0].valueAt(progress) * 0.017453292F;
			matrix.rotateZ(heading);
		} else {
			heading = 0.0F;
		}
		// A fresh transform each update; rotTracks[1] and rotTracks[2] hold the yaw and pitch that
		// aimDistance writes.
		current.transform = Matrix4.identity();
		if (rotTracks[1] != null) {
			Matrix4 transform = current.transform;
			transform.rotateY(rotTracks[1].valueAt(progress) * 0.017453292F);
		}
		if (rotTracks[2] != null) {
			Matrix4 transform = current.transform;
			transform.rotateX(rotTracks[2].valueAt(progress) * 0.017453292F);
		}
		applyRotation:
		{
			if (rotTracks[3] != null) {
				// The use of rotTracks[3] depends on the effect group: group 9 sets circular
				// parameters, group 23 tilts toward depth, groups 28 to 33 skew, and other groups
				// rotate about z.
				int rotationGroup = EffectType.groupOf(effectType);
				if (rotationGroup != 9) {
					if (rotationGroup != 23) {
						switch (rotationGroup) {
							case 28:
							case 29:
							case 30:
							case 31:
							case 33:
								break;
							case 32:
								// Group 32 first scales the height by sway, then shares the skew
								// below.
								current.geom[1] *= sway;
								break;
							default: {
								Matrix4 transform = current.transform;
								transform.rotateZ(rotTracks[3].valueAt(progress) * 0.017453292F);
								break applyRotation;
							}
						}
						float tilt = rotTracks[3].valueAt(progress) * 0.017453292F;
						float[] geom = current.geom;
						float width = geom[0];
						double tiltAngle = tilt;
						// For a width w, height h and tilt a, ratio is w / (h cos a + w) and lift
						// is h sin a times ratio; the skew and z size follow from these.
						float ratio = width / (geom[1] * (float) Math.cos(tiltAngle) + width);
						float lift = current.geom[1] * (float) Math.sin(tiltAngle) * ratio;
						Matrix4 transform = current.transform;
						transform.skew((ratio - 1.0F) / lift);
						current.geom[2] = -lift;
					} else {
						Matrix4 transform = current.transform;
						transform.rotateY(-rotTracks[3].valueAt(progress) * 0.017453292F);
						Particle particle = current;
						Matrix4 particleTransform = particle.transform;
						// Tilts toward the combined z offset and depth, then replaces depth by
						// their hypotenuse and moves it into geom[2].
						particleTransform.rotateX(-(float) Math.atan2(particle.offset[2], depth));
						float[] offset = current.offset;
						depth = (float) Math.sqrt(offset[2] * offset[2] + depth * depth);
						Particle tilted = current;
						tilted.geom[2] = depth;
						tilted.offset[2] = 0.0F;
					}
				} else {
					double turn = rotTracks[3].valueAt(progress) * 0.017453292F;
					float sin = (float) Math.sin(turn);
					float cos = (float) Math.cos(turn);
					Keyframe[] radii = scaleTracks;
					float radius = radii[3].values[0];
					Particle particle = current;
					float[] params = particle.scale2;
					// Fills scale2 with a rotation by the tilt angle scaled by the radius in
					// scaleTracks[3].values[0], followed by values[1] and [2].
					params[3] = params[0] = cos * radius;
					params[2] = -(params[1] = radius * sin);
					params[4] = radii[3].values[1];
					params[5] = radii[3].values[2];
					// Alpha varies with the sine around 0.5.
					particle.color[3] = sin * 0.15686275F + 0.5F;
				}
			}
		}
		if (texture.kind == 1) {
			// depth is the distance along the transform that layer particles move.
			if (!updateActFrames(depth, elapsed, progress, texture)) {
				return false;
			}
		} else {
			// Plain textures always show their first paletted sprite; the head's startTime is
			// measured from the effect start.
			current.offset[2] -= zOffsetMode == 2 ? 0.5F : 0.0F;
			CacheChunk[] frames = texture.paletteSprites;
			StringBuilder framesBuilder = new StringBuilder();
			framesBuilder.append(texture.name);
			framesBuilder.append(" have no frames!");
			if (checkNull(frames, framesBuilder.toString())) {
				return false;
			}
			Particle particle = current;
			particle.frame = texture.paletteSprites[0];
			particle.startTime = elapsed;
			if (spacing > 0L) {
				// The head has fade 1, so the loop below, which also sees the head at age 0,
				// leaves its alpha unchanged.
				particle.fade = 1.0F;
				for (Particle older : particles) {
					float age = (float) (elapsed - older.startTime) / spacing;
					Keyframe fadeTrack = trail;
					float fade;
					if (fadeTrack != null && age > 0.0F) {
						// A positive age uses the trail track when set, otherwise a linear fade of
						// 1 - age; dividing by the old fade keeps alpha proportional to the latest
						// factor.
						fade = fadeTrack.valueAt(age);
					} else {
						fade = 1.0F - age;
					}
					float[] olderColor = older.color;
					float olderAlpha = olderColor[3];
					olderColor[3] = fade / older.fade * olderAlpha;
					older.fade = fade;
				}
			}
		}
		// Distance along the transform or heading used by several groups below.
		float reach = depth * offsetScale;
		int group = EffectType.groupOf(effectType);
		// Groups 1 and 3 grow with sway and, like group 2, fall through to the heading move at the
		// end.
		if (group == 1 || group == 3) {
			float[] geom = current.geom;
			float grow = sway + 1.0F;
			geom[0] = geom[0] * grow;
			geom[1] *= grow;
		} else if (group != 2) {
			if (group == 6) {
				// Cloud: the sprite is picked by the z size.
				float grow = (sway + 1.0F) * 0.707107F;
				float[] geom = current.geom;
				geom[0] *= grow;
				geom[1] *= grow;
				for (int axis = 0; axis < 3; axis++) {
					Particle particle = current;
					float[] particlePosition = particle.position;
					float[] offset = particle.offset;
					particlePosition[axis] = ((float[]) particle.transform.values)[axis + 4] * reach + offset[axis]
							+ particlePosition[axis];
					offset[axis] = 0.0F;
				}
				// The z size selects the cloud texture, clamped to the list; for example 5.7 with
				// three textures picks index 2.
				int cloudIndex = (int) current.geom[2];
				if (cloudIndex < 0) {
					cloudIndex = 0;
				}
				CacheFile[] clouds = textures;
				CacheFile cloud = clouds[cloudIndex >= clouds.length ? clouds.length - 1 : cloudIndex];
				StringBuilder cloudBuilder = StringUtil.builder("empty texture in CLOUD prim effect ");
				cloudBuilder.append(Util.nameOf(effectType));
				if (checkNull(cloud, cloudBuilder.toString())) {
					return false;
				}
				CacheChunk[] cloudFrames = cloud.paletteSprites;
				StringBuilder cloudFramesBuilder = StringUtil.builder("empty frames in CLOUD prim effect ");
				cloudFramesBuilder.append(Util.nameOf(effectType));
				if (checkNull(cloudFrames, cloudFramesBuilder.toString())) {
					return false;
				}
				current.frame = cloud.paletteSprites[0];
				return true;
			}
			if (group == 8) {
				Particle particle = current;
				float[] particleColor = particle.color;
				particleColor[0] = 1.0F;
				float[] geom = particle.geom;
				float level;
				// Red stays full while green and blue follow geom[3], or 1 when it is negative.
				if (geom[3] >= 0.0F) {
					level = geom[3];
				} else {
					level = 1.0F;
				}
				particleColor[1] = level;
				particleColor[2] = level;
				return true;
			}
			if (group == 16 || group == 12) {
				float[] geom = current.geom;
				// geom[3] is computed first, since it reads geom[2] before geom[2] is overwritten.
				geom[3] = geom[1] > geom[2] ? geom[1] - geom[2] : 0.0F;
				geom[2] = geom[0] > geom[2] ? geom[0] - geom[2] : 0.0F;
				return true;
			}
			if (group == 13) {
				float[] geom = current.geom;
				Keyframe[] tracks = posTracks;
				float width;
				if (tracks[3] == null) {
					width = 0.0F;
				} else {
					// Width is the height times twice the tangent of the posTracks[3] angle.
					float slope = (float) Math.tan(tracks[3].valueAt(progress) * 0.017453292F) * 2.0F;
					width = current.geom[1] * slope;
				}
				geom[0] = width;
				return true;
			}
			// Non-ACT textures fold the offset and reach into the position, so the offset ends at
			// zero.
			if (group == 20 || group == 21) {
				if (texture.kind != 1) {
					Particle particle = current;
					float[] particlePosition = particle.position;
					float[] offset = particle.offset;
					float[] axis = (float[]) particle.transform.values;
					particlePosition[0] = axis[4] * reach + offset[0] + particlePosition[0];
					particlePosition[1] = axis[5] * reach + offset[1] + particlePosition[1];
					particlePosition[2] = axis[6] * reach + offset[2] + particlePosition[2];
					offset[2] = 0.0F;
					offset[1] = 0.0F;
					offset[0] = 0.0F;
				}
				return true;
			}
			switch (group) {
				case 25:
				case 26:
				case 27: {
					float[] geom = current.geom;
					geom[2] = (sway + 1.0F) * geom[2];
					return true;
				}
				case 28:
				case 29: {
					Particle particle = current;
					float[] geom = particle.geom;
					// These groups set geom[3] from the z size and sway, lower the z offset by the
					// z size, and make the height equal the width.
					geom[3] = -geom[2] * sway;
					particle.offset[2] -= geom[2];
					geom[1] = geom[0];
					return true;
				}
				case 30: {
					Particle particle = current;
					float[] geom = particle.geom;
					geom[3] = -geom[2] * sway;
					// The z size is rescaled from the new geom[3] before geom[3] itself is scaled.
					geom[2] = geom[3] * 0.38268343F;
					geom[3] *= 1.6199143F;
					particle.offset[2] -= geom[2];
					geom[1] = geom[0];
					return true;
				}
				case 31: {
					if (rotTracks[0] != null) {
						current.matrix = Matrix4.identity();
						float[] params = current.scale2;
						// Converts the degree value to a fraction of a full turn by dividing by
						// 360.
						params[6] = rotTracks[0].valueAt(progress) * 0.0027777778F;
					}
					Particle particle = current;
					float[] geom = particle.geom;
					geom[2] = sway * 0.75F * geom[2];
					geom[3] = -geom[2] * 0.33333334F;
					particle.offset[2] -= geom[2];
					geom[1] = geom[0];
					return true;
				}
				case 32: {
					Particle particle = current;
					float[] geom = particle.geom;
					geom[3] = 0.0F;
					particle.offset[2] -= geom[2];
					geom[1] = geom[0];
					return true;
				}
				case 33: {
					if (rotTracks[0] != null) {
						current.matrix = Matrix4.identity();
						// Arc fraction of a full turn, limited to (0, 1].
						float arc = rotTracks[0].valueAt(clamped) * 0.0027777778F;
						if (arc <= 0.0F) {
							arc = 0.0001F;
						}
						if (arc > 1.0F) {
							arc = 1.0F;
						}
						// About two samples per sixteenth of a turn plus two, for example arc 0.5
						// gives 8 * 2 + 2 = 18; a full turn would give 34 and is capped at 32.
						if ((sampleCount = (int) (16.0F * arc) * 2 + 2) > 32) {
							sampleCount = 32;
						}
						float[] params = current.scale2;
						params[0] = 1.0F / arc;
						params[4] = (1.0F - arc) * 0.5F;
					}
					Particle particle = current;
					float[] offset = particle.offset;
					float z = offset[2];
					float[] geom = particle.geom;
					offset[2] = z - geom[2];
					geom[1] = geom[0];
					return true;
				}
				case 34:
					for (int channel = 0; channel < 3; channel++) {
						float[] particleColor = current.color;
						if (particleColor[channel] < 0.5F) {
							// Channels below 0.5 brighten by elapsed * 7 * 60 / (255 * 1000),
							// about 1.65 after one second.
							particleColor[channel] = elapsed * 7.0F / 255.0F * 60.0F / 1000.0F / 1.0F
									+ particleColor[channel];
						}
					}
					return true;
				default:
					return true;
			}
		}
		float[] offset = current.offset;
		double x = offset[0];
		double distance = reach;
		double direction = heading;
		// Moves the offset along the heading: heading 0 adds reach to y, and a quarter turn
		// subtracts it from x.
		offset[0] = (float) (x - Math.sin(direction) * distance);
		float[] movedOffset = current.offset;
		double y = movedOffset[1];
		movedOffset[1] = (float) (Math.cos(direction) * distance + y);
		return true;
	}

	public PrimEffect(Animation animation, int type) {
		// Defaults are set before setType, which may override zOffsetMode, segments, flipped and
		// scale.
		flipped = false;
		zOffsetMode = 2;
		segments = 9;
		rotTracks = new Keyframe[4];
		scaleTracks = new Keyframe[4];
		posTracks = new Keyframe[4];
		maxTime = 0.0F;
		wobble = 0.0F;
		baseAlpha = 1.0F;
		minAlpha = 0.0F;
		fadeIn = 0.0F;
		fadeOut = 0.0F;
		tint = null;
		scale = 1.0F;
		actionIndex = 0;
		speed = -4;
		origin = new Vector3(0.0F, 0.0F, 0.0F);
		period = 20000L;
		minSpacing = 16L;
		remaining = 1;
		cycleIndex = 0;
		this.animation = animation;
		// Type 1 starts without a head particle.
		current = type != 1 ? new Particle() : null;
		// The type must lie from 1 to 35, since setType reads minIndex[type - 1].
		setType(type);
		startTime = animation.startTime;
	}

	public PrimEffect(PrimEffect source) {
		this(source, 0.0F);
	}

	public PrimEffect(PrimEffect source, float delay) {
		// Applies the same defaults as the other constructor, then overwrites most fields from
		// source.
		int i = 0;
		flipped = false;
		zOffsetMode = 2;
		segments = 9;
		rotTracks = new Keyframe[4];
		scaleTracks = new Keyframe[4];
		posTracks = new Keyframe[4];
		maxTime = 0.0F;
		wobble = 0.0F;
		baseAlpha = 1.0F;
		minAlpha = 0.0F;
		fadeIn = 0.0F;
		fadeOut = 0.0F;
		tint = null;
		scale = 1.0F;
		actionIndex = 0;
		speed = -4;
		origin = new Vector3(0.0F, 0.0F, 0.0F);
		period = 20000L;
		minSpacing = 16L;
		remaining = 1;
		cycleIndex = 0;
		// The animation, tint array and anchor are shared with source rather than copied.
		animation = source.animation;
		current = new Particle();
		segments = source.segments;
		effectType = source.effectType;
		baseIndex = source.baseIndex;
		sampleCount = source.sampleCount;
		scale = source.scale;
		zOffsetMode = source.zOffsetMode;
		startTime = source.startTime;
		tint = source.tint;
		basePeriod = source.basePeriod;
		period = source.period;
		fadeIn = source.fadeIn;
		fadeOut = source.fadeOut;
		remaining = source.remaining;
		baseAlpha = source.baseAlpha;
		minAlpha = source.minAlpha;
		wobble = source.wobble;
		speed = source.speed;
		flipped = source.flipped;
		Vector3 sourceOrigin;
		origin = new Vector3((sourceOrigin = source.origin).x, sourceOrigin.y, sourceOrigin.z);
		maxTime = source.maxTime;
		anchor = source.anchor;
		spacing = source.spacing;
		minSpacing = source.minSpacing;
		// copyTrack builds a fresh track when the source stores its parameters, so restarting one
		// copy does not move the source.
		trail = copyTrack(source.trail);
		cycleIndex = source.cycleIndex;
		// The array is new but its SoundEvent objects are shared, so time advances made in update
		// show in both effects.
		SoundEvent[] sourceSounds = source.sounds;
		if (sourceSounds != null) {
			int length = sourceSounds.length;
			SoundEvent[] copied = sounds = new SoundEvent[length];
			System.arraycopy(source.sounds, 0, copied, 0, length);
		}
		CacheFile[] sourceTextures = source.textures;
		if (sourceTextures != null) {
			textures = new CacheFile[sourceTextures.length];
			for (int j = 0; j < textures.length; j++) {
				(textures[j] = source.textures[j]).prepare();
			}
		}
		for (; i < 4; i++) {
			posTracks[i] = copyTrack(source.posTracks[i]);
			rotTracks[i] = copyTrack(source.rotTracks[i]);
			scaleTracks[i] = copyTrack(source.scaleTracks[i]);
		}
		// A nonzero delay shifts startTime by that many 60 fps frames through configureTiming.
		if (delay != 0.0F) {
			setTimingPair(0.0F, delay);
		}
	}

	// Adds a triangle and records the triangle range used by each group; returns the next triangle index.
	public static short addTriangle(int triangle, int base, int first, int second, int third, int... groups) {
		// A non-negative index rewrites a fixed triangle slot; -1 appends after the last triangle
		// added.
		if (triangle >= 0) {
			((Buffer) indexBuffer).position(triangle * 3);
			currentVertex = (short) triangle;
		}
		// Group values pass through EffectType.groupOf to pick the slot whose range grows to
		// include this triangle.
		for (int group : groups) {
			int slot = EffectType.groupOf(group);
			if (minIndex[slot] < 0 || minIndex[slot] > currentVertex) {
				minIndex[slot] = currentVertex;
			}
			// The maximum stays one past the last triangle, so a slot holding triangles 10 and 11
			// has range 10 to 12.
			int end = currentVertex + 1;
			if (maxIndex[slot] < end) {
				maxIndex[slot] = end;
			}
		}
		short[] indices = new short[3];
		short a = indices[0] = (short) (first + base);
		short b = indices[1] = (short) (second + base);
		short c = indices[2] = (short) (base + third);
		indexBuffer.put(indices);
		// The same indices also go into the heap triangles array at three entries per triangle.
		short cursor = currentVertex;
		int offset = cursor * 3;
		triangles[offset] = a;
		triangles[offset + 1] = b;
		triangles[offset + 2] = c;
		// The returned index lets callers place later triangles, as the ring does with
		// ringTriangle.
		return currentVertex = (short) (cursor + 1);
	}

	public static void addVertices(int index, float[] data) {
		// A non-negative index moves both buffers and the cursor to that vertex; -1 appends.
		if (index >= 0) {
			((Buffer) vertexBuffer).position(index * 3);
			((Buffer) normalBuffer).position(index * 3);
			vertexCursor = index;
		}
		// Data holds whole six-float vertices; the first three go to positions and the last three
		// to normals.
		for (int i = 0; i < data.length; i += 6) {
			vertexBuffer.put(data, i, 3);
			normalBuffer.put(data, i + 3, 3);
			System.arraycopy(data, i, vertexPositions, vertexCursor * 3, 3);
			System.arraycopy(data, i + 3, vertexNormals, vertexCursor * 3, 3);
			vertexCursor++;
		}
	}

	public static short addQuad(int triangle, int base, int first, int second, int third, int fourth, int... groups) {
		// Splits the quad along the edge from second to third; the second triangle always appends
		// after the first.
		addTriangle(triangle, base, first, second, third, groups);
		return addTriangle(-1, base, third, second, fourth, groups);
	}

	// Restarts a keyframe track from its stored initial parameters.
	public final void applyTrack(Keyframe track) {
		// Only tracks with at least nine stored values can be restarted; other tracks stay as they
		// are.
		if (track != null) {
			float[] values = track.values;
			if (values.length >= 9) {
				track.set(values[3], values[4], values[5], values[6], values[7], values[8]);
			}
		}
	}

	public final void setTrack(Keyframe[] tracks, int index, float start, float end, float acceleration, float delay,
			float jerk) {
		// Always uses time scale 1 without looping.
		setKeyframe(tracks, index, start, end, acceleration, delay, jerk, 1.0F, false);
	}

	public final void setLinearTrack(Keyframe[] tracks, float start, float end) {
		// Fills slot 0 with a start-to-end track with delay 20.
		setKeyframe(tracks, 0, start, end, 0.0F, 20.0F, 0.0F, 1.0F, false);
	}

	public final long setDurationMs(float duration) {
		// Only sets the duration, given in 60 fps frames.
		return configureTiming(duration, 0.0F, 0.0F, 0.0F, 0.0F);
	}

	public final boolean setColorForType(int type) {
		// Each case sets or clears tint; the boolean is true for the cases listed so, including
		// those that clear the tint.
		switch (type) {
			case 1:
				tint = new float[]{0.5882353F, 0.5882353F, 0.98039216F};
				return true;
			case 2:
				tint = new float[]{0.50980395F, 0.50980395F, 0.98039216F};
				return true;
			case 3:
				tint = new float[]{0.78431374F, 0.78431374F, 0.39215687F};
				return true;
			case 7:
			case 18:
			case 23:
			case 96:
				tint = null;
				return true;
			case 8:
				tint = new float[]{0.5294118F, 1.0F, 0.5294118F};
				return false;
			case 95:
				tint = new float[]{0.5294118F, 0.5294118F, 1.0F};
				return false;
			case 10:
				tint = new float[]{0.98039216F, 0.98039216F, 0.5882353F};
				return true;
			case 11:
				tint = new float[]{0.8627451F, 0.98039216F, 0.8627451F};
				return true;
			case 12:
				tint = new float[]{0.9882353F, 0.5529412F, 0.6784314F};
				return false;
			case 13:
				tint = new float[]{0.98039216F, 0.39215687F, 0.39215687F};
				return true;
			case 14:
				tint = new float[]{0.36862746F, 0.0F, 0.0F};
				return false;
			case 15:
				tint = new float[]{1.0F, 0.78431374F, 1.0F};
				return false;
			case 16:
				tint = new float[]{0.0F, 0.0F, 0.0F};
				return false;
			case 17:
				tint = new float[]{1.0F, 0.7058824F, 0.7058824F};
				return false;
			case 91:
				tint = new float[]{1.0F, 0.5294118F, 0.5294118F};
				return false;
			case 92:
				tint = new float[]{1.0F, 0.8039216F, 0.5294118F};
				return false;
			case 93:
				tint = new float[]{0.5294118F, 1.0F, 1.0F};
				return false;
			default:
				tint = null;
				return false;
		}
	}

	public final void randomizePeriod(long duration, long jitter) {
		// Duration is already in milliseconds here; the period varies uniformly within plus or
		// minus jitter, while basePeriod keeps the value before jitter.
		period = (basePeriod = duration * 1L) + (long) ((Math.random() * 2.0 - 1.0) * jitter * 1.0);
	}

	// Points the effect from one position at another and returns the distance between them.
	public final float aimDistance(Vector3 from, Vector3 to) {
		float dx = to.x - from.x;
		float dy = to.y - from.y;
		float dz = to.z - from.z;
		// Yaw is in degrees about y from the z axis; update applies rotTracks[1] as a y rotation.
		float yaw = (float) Math.atan2(dx, dz) * 57.29578F;
		setConstant(rotTracks, 1, yaw);
		float flat = dz * dz + dx * dx;
		// Pitch is 90 minus the elevation, so a target straight ahead gives 90 and one straight
		// above gives 0.
		float pitch = 90.0F - (float) Math.atan2(dy, Math.sqrt(flat)) * 57.29578F;
		setConstant(rotTracks, 2, pitch);
		// The distance from (0, 0, 0) to (0, 3, 4) is 5.
		return (float) Math.sqrt(dy * dy + flat);
	}

	// Logs and stops the effect when the value is null.
	public final boolean checkNull(Object value, String message) {
		if (value != null) {
			return false;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("NULL pointer in c_effect_prim: ");
		builder.append(message);
		Logger.log(builder.toString());
		// startTime 0, period 1 and remaining 0 make progress exceed remaining on the next update,
		// which then returns false and ends the effect.
		startTime = 0L;
		period = 1L;
		remaining = 0;
		return true;
	}

	public final Keyframe copyTrack(Keyframe track) {
		if (track == null) {
			return null;
		}
		// Nine or more values allow a new independent track; shorter tracks are returned as the
		// same instance.
		float[] values = track.values;
		if (values.length >= 9) {
			return new Keyframe(values[3], values[4], values[5], values[6], values[7], values[8], true);
		}
		return track;
	}

	// A non-positive time scale is taken relative to the randomized period.
	public final void setKeyframe(Keyframe[] tracks, int index, float start, float end, float acceleration,
			float delay, float jerk, float timeScale, boolean loop) {
		// A time scale of -1 with period 1100 and basePeriod 1000 gives 1.1, which stretches the
		// track by the jitter.
		Keyframe keyframe = new Keyframe(start, end, acceleration, delay, jerk,
				!(timeScale > 0.0F) ? -timeScale * period / basePeriod : timeScale, loop);
		tracks[index] = keyframe;
	}

	public final long setDefaultTiming() {
		// 20 frames of delay add 333 ms to startTime, and a life of 2 frames gives a spacing of 33
		// ms.
		return configureTiming(0.0F, 20.0F, 0.0F, 2.0F, 0.0F);
	}

	public final boolean setPaletteTint(int index) {
		// Indexes 51 and above all use the last entry, 51; negative indexes are not handled.
		if (index < 51) {
			tint = PALETTE[index];
		} else {
			tint = PALETTE[51];
		}
		// Returns false for the listed indexes and true otherwise; 100 is listed but is only
		// reachable through the clamp above.
		switch (index) {
			case 0:
			case 2:
			case 3:
			case 12:
			case 13:
			case 14:
			case 23:
			case 42:
			case 43:
			case 44:
			case 100:
				return false;
			default:
				return true;
		}
	}

	// Times are given in 60 fps frames and stored in milliseconds.
	public final long configureTiming(float duration, float delay, float jitter, float life, float gap) {
		if (duration > 0.0F) {
			// 60 frames give 1000 ms; basePeriod is reset too, so jitter applied below is measured
			// from this value.
			basePeriod = period = (long) (duration * 1.0F * 1000.0F / 60.0F);
		}
		if (delay != 0.0F) {
			startTime += (long) (delay * 1.0F * 1000.0F / 60.0F);
		}
		if (jitter != 0.0F) {
			// Adds up to plus or minus jitter frames of about 16.67 ms each.
			period += (long) ((Math.random() * 2.0 - 1.0) * jitter * 1.0 * 16.66666603088379);
		}
		if (life != 0.0F) {
			spacing = (long) (life * 1.0F * 1000.0F / 60.0F);
		}
		if (gap != 0.0F) {
			// Two frames give 33 ms, minus 8 ms, so minSpacing is 25.
			minSpacing = (long) (gap * 1.0F * 1000.0F / 60.0F) - 8L;
		}
		return period;
	}

	public final void release() {
		CacheFile[] list = textures;
		if (list != null) {
			int length = list.length;
			for (int i = 0; i < length; i++) {
				ByteHelper resource = list[i];
				if (resource != null) {
					resource.release();
				}
			}
		}
		// Tracks and particle lists are dropped along with the released textures.
		textures = null;
		rotTracks = null;
		scaleTracks = null;
		posTracks = null;
		particles = null;
	}

	public final void setKeyframeSimple(Keyframe[] tracks, int index, float start, float end, float acceleration) {
		// A track with no delay or jerk and a time scale of 1.
		setKeyframe(tracks, index, start, end, acceleration, 0.0F, 0.0F, 1.0F, false);
	}

	public final void setType(int type) {
		int index = type - 1;
		// Reads the slot range directly by type minus one, with no groupOf mapping.
		int first = baseIndex = minIndex[index];
		sampleCount = maxIndex[index] - first;
		effectType = type;
		// Cases that break, namely 1, 2, 3, 11, 12 and 13, fall to the scale of 1/7 below, and
		// cases that return keep their own settings.
		switch (index) {
			case 1:
			case 2:
			case 3:
			case 13:
				segments = 11;
				break;
			case 4:
			case 5:
			case 7:
			case 8:
			case 9:
			case 10:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 24:
			case 25:
			case 26:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
				zOffsetMode = 0;
				segments = 7;
				return;
			case 11:
			case 12:
				break;
			case 14:
			case 27:
			case 34:
				flipped = true;
				zOffsetMode = 0;
				segments = 9;
				return;
			case 20:
			case 21:
			case 22:
			case 23:
				scale = 0.14285715F;
				segments = 7;
				return;
			default:
				return;
		}
		scale = 0.14285715F;
	}

	public final void addSounds(String name, int... times) {
		SoundEvent[] old = sounds;
		int i = 0;
		if (old != null) {
			// New events are placed at the front and the old ones move after them.
			SoundEvent[] grown = new SoundEvent[old.length + times.length];
			System.arraycopy(old, 0, grown, times.length, old.length);
			sounds = grown;
		} else {
			sounds = new SoundEvent[times.length];
		}
		for (; i < times.length; i++) {
			SoundEvent[] events = sounds;
			events[i] = new SoundEvent();
			events[i].name = name;
			// Frames become milliseconds in integer arithmetic, for example 30 gives 500; an
			// interval of 0 makes each a one-shot.
			events[i].time = times[i] * 1000 * 1 / 60;
			events[i].interval = 0L;
		}
	}

	public final void setConstant(Keyframe[] tracks, int index, float value) {
		// Start and end are equal, so the track holds one value.
		setKeyframe(tracks, index, value, value, 0.0F, 0.0F, 0.0F, 1.0F, false);
	}

	public final void setFade(float alpha, float in, float out) {
		minAlpha = 0.0F;
		// Alpha is given as 0 to 255 and scaled to 0 to 1.
		baseAlpha = alpha * 0.003921569F;
		float duration = period;
		// Frame counts become fractions of the period, so the period must be set first; with a
		// period of 1000 ms, 30 frames give 0.5.
		fadeIn = in / duration * 16.666666F;
		fadeOut = out / duration * 16.666666F;
	}

	public final void addTimedSounds(int time, int interval, String... names) {
		SoundEvent[] old = sounds;
		int i = 0;
		if (old != null) {
			SoundEvent[] grown = new SoundEvent[old.length + names.length];
			System.arraycopy(old, 0, grown, names.length, old.length);
			sounds = grown;
		} else {
			sounds = new SoundEvent[names.length];
		}
		for (; i < names.length; i++) {
			SoundEvent[] events = sounds;
			events[i] = new SoundEvent();
			events[i].name = names[i];
			events[i].time = time * 1000 * 1 / 60;
			// A positive interval makes update replay the sound every interval milliseconds.
			events[i].interval = interval * 1000 * 1 / 60;
		}
	}

	public final void setOrigin(float x, float y, float z) {
		Vector3 point = origin;
		point.x = x;
		point.y = y;
		point.z = z;
	}

	public final void setKeyframeTwo(Keyframe[] tracks, int index, float start, float end) {
		// Equal to setKeyframeSimple with zero acceleration.
		setKeyframe(tracks, index, start, end, 0.0F, 0.0F, 0.0F, 1.0F, false);
	}

	public final void setKeyframeFull(Keyframe[] tracks, int index, float start, float end, float acceleration,
			float delay, float jerk, float timeScale) {
		// Passes the time scale through, where a non-positive value is taken relative to the
		// jittered period.
		setKeyframe(tracks, index, start, end, acceleration, delay, jerk, timeScale, false);
	}

	public final void addSoundsAt(int time, String... names) {
		// Each name plays once at the given frame.
		addTimedSounds(time, 0, names);
	}

	public final long setAltTiming() {
		// 55 frames give 916 ms with up to plus or minus 250 ms of jitter.
		return configureTiming(55.0F, 0.0F, 15.0F, 0.0F, 0.0F);
	}

	public final long setTimingPair(float duration, float delay) {
		// A duration of 0 leaves the period unchanged and only applies the delay.
		return configureTiming(duration, delay, 0.0F, 0.0F, 0.0F);
	}

	// Logs and stops the effect when the index is outside the array.
	public final boolean checkBounds(Object[] values, int index, String message) {
		// Passes for 0 up to length minus 1; a null array is not handled.
		if (values.length > index && index >= 0) {
			return false;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("Out of bounds [");
		builder.append(index);
		builder.append("/");
		builder.append(values.length);
		builder.append("] in c_effect_prim: ");
		builder.append(message);
		Logger.log(builder.toString());
		// Ends the effect on the next update the same way as checkNull.
		startTime = 0L;
		period = 1L;
		remaining = 0;
		return true;
	}

    public boolean isActive(long a0) {
        return false;
    }
    public Object stop() {
        return null;
    }

}

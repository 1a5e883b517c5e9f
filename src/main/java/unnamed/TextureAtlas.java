package unnamed;

import java.util.Arrays;
import java.util.HashMap;

// Packs textures into atlas pages and keeps their palettes
public final class TextureAtlas {

	public TextureData[] sortedTextures; // Sorted array of textures
	public SpriteRecord[] palette; // Sprites currently on the palette
	public HashMap<String, TextureData> textures;
	public HashMap<String, TextureData> entries;
	public HashMap<String, SpriteRecord> sprites;

	// Cleared whenever a palette is added
	public boolean dirty;
	public int bgColor;
	public int[] borderColors;

	// Atlas
	public AtlasPage[] pages; // Texture pages, if needed more than 1 page is supported
	public int padding; // Default downsample factor
	public int usedWidth, usedHeight; // Smallest texture size seen
	public int maxSize; // Maximum atlas dimension

	// Palette
	public int paletteWidth, paletteHeight; // Palette size in slots

	// Static
	public static int DEFAULT_MAX_SIZE = 4096;
	public byte[] buffer;
	/** The badge drawn over a unit (DrawableBadge). */
	public TextureData badgeTexture;

	public TextureAtlas(int padding, int borderColor, int fillColor) {
		dirty = false;

		textures = entries = new HashMap<>((int) 30);
		sprites = new HashMap<>((int) 30);

		this.padding = padding > 0 ? padding : 1;
		this.maxSize = DEFAULT_MAX_SIZE;

		paletteWidth = 1;
		paletteHeight = 1;

		pages = new AtlasPage[1];
		pages[0] = new AtlasPage(this, 32, 32);
		borderColors = new int[2];
		borderColors[0] = borderColor;
		bgColor = fillColor;

		palette = new SpriteRecord[paletteWidth * paletteHeight];
	}

	public void reset() {
		for (int i = 0; i < pages.length; i++) {
			pages[i].freeRects = null;
			pages[i].usedRects = null;
		}

		this.textures = null;
		this.sortedTextures = null;
		this.sprites = null;
		this.palette = null;
	}

	public TextureData add(byte[] pixels, int[] palette, int width, int height, String key) {
		return addWithKey(pixels, palette, width, height, key, null);
	}

	public TextureData addPixels(int[] pixels, int[] palette, int width, int height, String key) {
		return pack(pixels, palette, width, height, key, null, padding);
	}

	public boolean contains(String key) {
		return textures.get(key) != null;
	}

	public TextureData get(String id) {
		return textures.get(id);
	}

	public TextureData addWithKey(byte[] pixels, int[] palette, int width, int height, String texKey, String sprKey) {
		// byte to int unsigned
		int[] rgba = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			byte b = pixels[i];
			int uid = b & 0xff;
			rgba[i] = uid;
		}

		return pack(rgba, palette, width, height, texKey, sprKey, padding);
	}

	public int findSlot(int pw, int ph) {
		int atlasPos = -1, // AtlasPos packed value
			page = 0; // Current atlas page

		atlasPos = AtlasPage.insert(pages[0], pw, ph);
		if (atlasPos != -1) {
			return atlasPos;
		}

		// Atlas size is enlarged only in case full bin cannot be packed.
		AtlasPage.expand(pages[0], 0, 0);

		atlasPos = AtlasPage.insert(pages[0], pw, ph);
		if (atlasPos != -1) {
			return atlasPos;
		}

		// Try the other pages, creating missing ones
		for (page = 1; page < pages.length; page++) {
			if (pages[page] == null) {
				pages[page] = new AtlasPage(this, pages[0].width, pages[0].height);
			}

			atlasPos = AtlasPage.insert(pages[page], pw, ph);
			if (atlasPos != -1) {
				return page << 28 | atlasPos;
			}
		}

		// No page had room
		StringBuilder sb = Strings
				.newBuilder("Texture atlas reached its maximum dimension of ");
		sb.append(this.maxSize);
		sb.append(" x ");
		sb.append(this.maxSize);
		sb.append(" x ");
		sb.append(pages.length);
		sb.append(" layers and can't be resized further");
		String msg = sb.toString();
		throw new LoadException(msg);
	}

	// Pick next available palette slot, expand by 2x if completely full
	public int nextPaletteSlot() {
		int rectId = -1;

		// Find free rect
		for (int i = 0; i < this.palette.length; i++) {
			if (this.palette[i] == null) {
				rectId = i;
				break;
			}
		}

		if (rectId != -1) { // Found next slot
			return rectId;
		}

		// Expand palette
		int newWidth, newHeight;
		if (this.paletteWidth < this.paletteHeight) {
			newWidth = this.paletteWidth * 2;
			newHeight = this.paletteHeight;
		} else {
			newWidth = this.paletteWidth;
			newHeight = this.paletteHeight * 2;
		}

		int newSize = newWidth * newHeight;
		SpriteRecord[] newArray = Arrays.copyOf(this.palette, newSize);

		// Replace palette array
		this.palette = newArray;
		this.paletteWidth = newWidth;
		this.paletteHeight = newHeight;

		// Repeat since it failed once
		for (int i = 0; i < this.palette.length; i++) {
			if (this.palette[i] == null) {
				rectId = i;
				break;
			}
		}

		if (rectId != -1) {
			return rectId;
		}

		Logger.log("Failed to find palette rect even after resize.");
		throw null;
	}

	/**
	 * Pack pixel data into the texture atlas, downsampling it first when the
	 * factor is above 1. The first page is grown until the source size fits.
	 * Returns the existing entry when the id is already packed.
	 *
	 * @param input              source pixels, palette indices when a palette is given
	 * @param precomputedPalette palette of the input, or null to quantize it here
	 * @param width              source pixel width
	 * @param height             source pixel height
	 * @param id                 texture lookup key
	 * @param id2                optional palette dedup key, or null
	 * @param padding            downsample factor, values below 1 use {@link #padding}
	 */
	public TextureData pack(int[] input, int[] precomputedPalette, int width, int height, String id, String id2, int padding) {
		synchronized (this) {
			while (true) {
				// Grow the first page until the source fits
				if (this.pages[0].width < width || this.pages[0].height < height) {
					AtlasPage.expand(this.pages[0], width, height);
					continue;
				}
				int packedSize = 0; // packed (page,x,y) returned by findSlot
				int[] palette256 = null; // palette stored with the texture
				TextureData currentLookup = textures.get(id);
				if (currentLookup != null) {
					return currentLookup;
				} else { // Pack
					int newWidth = width;
					int newHeight = height;
					if (padding < 1) {
						padding = this.padding;
					}

					// Take every n-th pixel when the factor is above 1. Input with a palette is
					// copied as indices, other input is quantized.
					byte[] dest; // the index buffer stored with the texture
					if (padding > 1) {

						newWidth = Math.max(width / padding, (int) 1);
						newHeight = Math.max(height / padding, (int) 1);
						int requiredSize = newWidth * newHeight;

						if (this.buffer == null || this.buffer.length < requiredSize) {
							dest = new byte[requiredSize];
							this.buffer = dest;
						} else {
							dest = this.buffer;
						}

						if (precomputedPalette != null) { // Downsample
							for (int i = 0; i < newHeight; i++) {
								int imageRowOffset = i * padding * width;
								int dstRowOffset = i * newWidth;

								for (int j = 0; j < newWidth; j++) {
									int srcIdx = imageRowOffset + j * padding;
									int dstIdx = dstRowOffset + j;
									dest[dstIdx] = (byte) input[srcIdx];
								}
							}
							palette256 = precomputedPalette;
						} else {
							int[] downsampled = new int[newWidth * newHeight];

							for (int i = 0; i < newHeight; i++) {
								int imageRowOffset = i * padding * width;
								int dstRowOffset = i * newWidth;

								for (int j = 0; j < newWidth; j++) {
									int srcIdx = imageRowOffset + j * padding;
									int dstIdx = dstRowOffset + j;
									downsampled[dstIdx] = input[srcIdx];
								}
							}

							palette256 = new int[256];
							quantize(downsampled, newWidth, dest, palette256);
						}

						width = newWidth;
						height = newHeight;
					} else {
						int requiredSize = width * height;

						// Nothing to downsample
						if (this.buffer == null || this.buffer.length < requiredSize) {
							dest = new byte[requiredSize];
							this.buffer = dest;
						} else {
							dest = this.buffer;
						}

						if (precomputedPalette != null) {
							for (int i = 0; i < input.length; i++) {
								dest[i] = (byte) input[i];
							}
							palette256 = precomputedPalette;
						} else {
							palette256 = new int[256];
							quantize(input, width, dest, palette256);
						}
					}

					// Track the smallest texture size
					if (this.textures.size() == 0) {
						usedWidth = newWidth;
						usedHeight = newHeight;
					} else {
						usedWidth = Math.min(usedWidth, newWidth);
						usedHeight = Math.min(usedHeight, newHeight);
					}

					packedSize = findSlot(newWidth, newHeight);

					int slotX = packedSize & 0x3fff;
					int slotY = packedSize >> 14 & 0x3fff;
					int page = packedSize >> 28 & 7;

					pages[page].place(slotX, slotY, newWidth, newHeight, false);

					// Register the palette, reusing one stored under the same key
					int paletteIndex = addPalette(palette256, id2);

					// Cache by id
					TextureData data = new TextureData(dest, (byte) page, (short) slotX, (short) slotY,
							(short) newWidth, (short) newHeight, id, paletteIndex);
					textures.put(id, data);

					// Append to sorted array, (Requires keeping track of items)
					if (this.sortedTextures == null) {
						this.sortedTextures = new TextureData[1];
					} else {
						this.sortedTextures = Arrays.copyOf(this.sortedTextures,
								this.sortedTextures.length + 1);
					}

					sortedTextures[sortedTextures.length - 1] = data;
					Arrays.sort(sortedTextures, new TextureComparator());
					pages[page].exhausted = false;

					return data;
				}
			}
		}
	}

	/**
	 * Add palette rect to the palette texture with a sprite id to dedupe by.
	 *
	 * @param colorArray Palette
	 * @param id         Sprite ID or null
	 * 
	 * @return Palette ID
	 */
	public int addPalette(int[] colorArray, String id) {
		synchronized (this) {
			if (id != null) { // Reuse a palette registered under the same key
				SpriteRecord dup = this.sprites.get(id);
				if (dup != null) { // Add refCount
					dup.refCount += 1;
					return dup.paletteIndex;
				}
			}

			// Convert each colour into a fixed 256-entry palette
			int[] palette256 = new int[256];
			for (int i = 0; i < colorArray.length; i++) {
				palette256[i] = (ByteUtils.lowByte(colorArray[i]));
			}

			int paletteId = nextPaletteSlot(); // rectId
			SpriteRecord spr = new SpriteRecord();
			spr.refCount = 1;
			spr.paletteIndex = paletteId;
			spr.key = id;
			spr.colors = Arrays.copyOf(palette256, 256);

			// Colours with the 0xf0 bits set in every RGB channel become transparent
			for (int i = 0; i < spr.colors.length; i++) {
				if ((spr.colors[i] & 0x00f0f0f0) == 0x00f0f0f0) {
					spr.colors[i] = 0;
				}
			}

			palette[paletteId] = spr;

			if (id != null) {
				this.sprites.put(id, spr);
			}

			this.dirty = false;

			return paletteId;
		}
	}

	/**
	 * Reduce RGBA pixels to at most {@code outputPalette.length} colours.
	 * <p>
	 * {@code sourceRgbaData} holds pixels packed as {@code A << 24 | R << 16 | G << 8 | B}.
	 * Writes indices into {@code outputIndices} and the colours into
	 * {@code outputPalette}. A plain scan is used first; an octree is built when
	 * there are more colours than palette entries.
	 */
	public static void quantize(int[] sourceRgbaData, int sourceWidth, byte[] outputIndices, int[] outputPalette) {
		// Pixels with the 0xf0 bits set in every RGB channel become transparent
		for (int i = 0; i < sourceRgbaData.length; i++) {
			int pixel = sourceRgbaData[i];

			if (((pixel) & 0x00f0f0f0) == 0x00f0f0f0) {
				sourceRgbaData[i] = 0x00000000;
				continue;
			}
		}

		// Scan for unique colours while they fit in the palette
		int maxColors = outputPalette.length;
		int paletteHeight = 0;
		boolean overflow = false;
		for (int i = 0; i < sourceRgbaData.length; i++) {
			int rgba = sourceRgbaData[i];

			// Linear scan
			int index;
			for (index = 0; index < paletteHeight; index++) {
				if (outputPalette[index] == rgba) {
					break;
				}
			}

			outputIndices[i] = (byte) index;
			if (index >= paletteHeight) {
				if (paletteHeight == maxColors) {
					// Palette full, fall through to octree
					overflow = true;
					break;
				}

				// Define as new color
				outputPalette[paletteHeight] = rgba;
				paletteHeight++;
			}

		}

		if (!overflow) { // All colours fit, lossless
			return;
		}

		// Too many colours, use an octree
		OctreeQuantizer quantizer = new OctreeQuantizer(
				sourceRgbaData, sourceWidth, maxColors);

		// Insert all pixels, column by column from the end
		int rows = sourceRgbaData.length / sourceWidth;
		for (int col = sourceWidth; --col >= 0;) {
			for (int row = rows; --row >= 0;) {
				int rgba = sourceRgbaData[row * sourceWidth + col];

				// Extract each channel (0-255).
				int alpha = (rgba >> 24) & 0x000000ff;
				int red = (rgba >> 16) & 0x000000ff;
				int green = (rgba >> 8) & 0x000000ff;
				int blue = (rgba >> 0) & 0x000000ff;

				// Limit the tree size
				if (quantizer.nodeCount > 266817) {
					System.out.println("pruning");
					OctreeNode nodeToReduce = quantizer.root;
					nodeToReduce.reduce();
					quantizer.maxDepth -= 1; // Reduce max depth
				}

				// Downward descent
				OctreeNode node = quantizer.root;
				for (int level = 1; level <= quantizer.maxDepth; level++) {
					int rBit = red > node.centerB ? 1 : 0;
					int gBit = green > node.centerC ? 1 : 0;
					int bBit = blue > node.centerD ? 1 : 0;
					int aBit = alpha > node.centerA ? 1 : 0;

					int childIdx = (rBit << 0)
							| (gBit << 1)
							| (bBit << 2)
							| (aBit << 3);

					if (node.children[childIdx] == null) {
						new OctreeNode(node, childIdx, level);
					}

					node = node.children[childIdx];
					node.weight += MathTables.LEVEL_WEIGHTS[level];
				}

				// Accumulate leaf
				node.count += 1;
				node.alphaSum += alpha;
				node.redSum += red;
				node.greenSum += green;
				node.blueSum += blue;
			}
		}

		// === Reduction pass === Collapse leaves until the colour count fits
		long minEdge = 1;
		while (quantizer.leafCount > quantizer.maxColors) {
			quantizer.leafCount = 0;
			OctreeNode nodeToReduce = quantizer.root;
			minEdge = nodeToReduce.collectLeaves(minEdge, Long.MAX_VALUE);
		}

		// === Assign palette indices ===
		int finalCount = quantizer.leafCount;
		quantizer.result = new int[finalCount];
		quantizer.leafCount = 0;

		OctreeNode root = quantizer.root;

		root.assignIndices();

		// === Re-query every input pixel === Walk the octree again for each input pixel
		// to find its assigned palette index
		int[] rgbaData = quantizer.pixels;
		int width = quantizer.width;
		for (int col = width; --col >= 0;) {
			for (int row = rgbaData.length / width; --row >= 0;) {
				int pixelIdx = row * width + col;
				int rgba = rgbaData[pixelIdx];

				// Decompose into ARGB
				int alpha = (rgba >> 24) & 0x000000ff;
				int red = (rgba >> 16) & 0x000000ff;
				int green = (rgba >> 8) & 0x000000ff;
				int blue = (rgba >> 0) & 0x000000ff;

				OctreeNode node = quantizer.root;

				while (true) {
					int rBit = red > node.centerB ? 1 : 0;
					int gBit = green > node.centerC ? 1 : 0;
					int bBit = blue > node.centerD ? 1 : 0;
					int aBit = alpha > node.centerA ? 1 : 0;

					int childIdx = (rBit << 0)
							| (gBit << 1)
							| (bBit << 2)
							| (aBit << 3);

					if (node.children[childIdx] == null) {
						// Reached a leaf, assign its palette index
						rgbaData[pixelIdx] = node.paletteIndex;
						break;
					}

					node = node.children[childIdx];
				}
			}
		}

		int[] palette = quantizer.result;

		// === Convert to indices ===
		for (int i = 0; i < sourceRgbaData.length; i++) {
			int rgba = sourceRgbaData[i];
			outputIndices[i] = (byte) rgba;
		}

		System.arraycopy(palette, 0, outputPalette, 0, palette.length);
	}

    /** Adds a texture given as colours (0xRRGGBB) and alphas; a fully transparent texel keeps alpha 0. */
    public TextureData addTexture(int[] colors, int[] alphas, int width, int height, String key) {
        int[] argb = new int[colors.length];
        for (int i = 0; i < argb.length; i++) argb[i] = alphas[i] << 24 | colors[i] & 0xFFFFFF;
        return pack(argb, null, width, height, key, null, padding);
    }

    public TextureData getTexture(String key) {
        return textures.get(key);
    }

    /** Whether the texture is in the atlas already. */
    public boolean isDigits(String key) {
        return textures.get(key) != null;
    }

    /** The texture of a key, packed from palette-indexed pixels (width x height of them) the first time. */
    public TextureData createTexture(int[] pixels, int[] palette, int width, int height, String key) {
        TextureData t = textures.get(key);
        return t != null ? t : addPixels(pixels, palette, width, height, key);
    }

    /** The GL texture size limit (TextureSizeTask reads it). */
    public static int maxTextureSize = 4096;

}

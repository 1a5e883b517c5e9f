package unnamed;

/**
 * The water of a map (from its RSW ground settings): the water surface mesh when some ground lies below the
 * water level, and the 32 animation frames of its water type's texture, put into the texture atlas by load().
 */
public final class Material {
    public final GlRenderer renderer;
    public final GndLoader gnd;
    public final RswGround ground;
    public final TextureAtlas atlas;
    public final int waveHeight;
    public final int waveSpeed;
    public String[] textureNames = new String[32];
    public float[] texturePositions;
    public Object[] textures = new Object[0];
    public KeyFrame2 mesh;
    public KeyFrame2[] keyFrames = new KeyFrame2[0];

    public Material(GlRenderer renderer, GndLoader gnd, RswGround ground, TextureAtlas atlas, int waveHeight, int waveSpeed, boolean headless) {
        this.renderer = renderer;
        this.gnd = gnd;
        this.ground = ground;
        this.atlas = atlas;
        this.waveHeight = waveHeight;
        this.waveSpeed = waveSpeed;
        for (int i = 0; i < textureNames.length; i++) {
            textureNames[i] = "워터\\water" + ground.waterType + (i < 10 ? "0" : "") + i + ".jpg";
        }
        if (!headless && hasWater()) {
            mesh = new KeyFrame2();
            keyFrames = new KeyFrame2[]{mesh};
        }
    }

    /** Whether some ground cell lies below the water level (heights grow downwards). */
    private boolean hasWater() {
        if (gnd.cells == null) return false;
        for (CellData c : gnd.cells) {
            if (c != null && Math.max(Math.max(c.heightSW, c.heightSE), Math.max(c.heightNW, c.heightNE)) > ground.waterLevel) return true;
        }
        return false;
    }

    /** Puts the water frames into the atlas (a missing frame becomes a plain blue texel). */
    public void load(TextureAtlas atlas) {
        TextureData[] loaded = new TextureData[textureNames.length];
        for (int i = 0; i < textureNames.length; i++) {
            byte[] data = ClientMain.data.files != null ? ClientMain.data.files.read("data\\texture\\" + textureNames[i]) : null;
            if (data != null) {
                ImageData img = TextureLoader.load(textureNames[i], data);
                loaded[i] = atlas.addTexture(img.colors, img.alphas, img.size.x, img.size.y, textureNames[i]);
            } else {
                loaded[i] = atlas.addTexture(new int[]{0x3060A0}, new int[]{160}, 1, 1, textureNames[i]);
            }
        }
        textures = loaded;
    }
}

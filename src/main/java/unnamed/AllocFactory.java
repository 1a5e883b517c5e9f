package unnamed;

/** The ground map's mesh buffers, made against its texture atlas. */
public final class AllocFactory extends MeshRenderer {
    public final TextureAtlas atlas;

    public AllocFactory(TextureAtlas atlas) {
        this.atlas = atlas;
    }
}

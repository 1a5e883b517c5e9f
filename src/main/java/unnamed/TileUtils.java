package unnamed;

/** The class of a ground cell type (the GAT type number itself). */
public final class TileUtils {
    public static int tileClass(int type) {
        return type;
    }
}

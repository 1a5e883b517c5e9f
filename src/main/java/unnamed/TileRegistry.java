package unnamed;

import java.util.HashMap;

/**
 * The sprite layers of the map's units: those of mobs and items by unit id, those of the other tiles, and
 * the fallbacks drawn for a unit whose own layer is not ready (floor, NPC, trap, wall).
 */
public final class TileRegistry {
    public final HashMap<Integer, TileLayer> mobTiles = new HashMap<>();
    public final HashMap<Integer, TileLayer> itemTiles = new HashMap<>();
    public final HashMap<Integer, TileLayer> tileMap = new HashMap<>();
    public final HashMap<Integer, TileLayer> overlayMap = new HashMap<>();
    public final HashMap<Integer, TileLayer> mobs = mobTiles;
    public final HashMap<Integer, TileLayer> items = itemTiles;
    public TileLayer floorTile;
    public TileLayer npcTile;
    public TileLayer trapTile;
    public TileLayer wallTile;
}

package unnamed;

import java.util.HashMap;
import java.util.ArrayList;

public final class MapData {
    public ArrayList<Integer> effectIds;
    public HashMap<Integer,TileInfo> tiles;
}

package unnamed;

import java.util.HashMap;

/** Names by number (map fields, messages...) and the data folders sprites and palettes are found in. */
public final class NameTable {
    public static final class Dirs {
        public String skinName = "유저인터페이스";
    }

    public static final class Palettes {
        public String headDir = "머리";
        public String bodyDir = "몸";
    }

    public static final class Sprites {
        public String shieldRoot = "방패";
        public SpriteNameTable spriteNames = new SpriteNameTable();
    }

    public final HashMap<Integer, String> names = new HashMap<>();
    public final Dirs dirs = new Dirs();
    public final Palettes palettes = new Palettes();
    public final Sprites sprites = new Sprites();

    /** The name of a sex as the sprite and palette folders go by it (1 female, else male: GameData.sex). */
    public String nameOf(int gender) {
        return GameData.sex(gender);
    }

    public String nameAt(int id) {
        return names.get(id);
    }

    public String getName(short id) {
        return names.get((int) id);
    }

    public String get(int id) {
        return names.get(id);
    }
}

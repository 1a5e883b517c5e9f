package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Settings of the client data: data paths (file name aliases, the item folder...), the maps whose camera is
 * fixed (fileList), display scale and the default animation texture.
 */
public final class GameConfig {
    public static final class Paths {
        /** Data file names that stand for others (e.g. a renamed map's rsw/gnd/gat). */
        public final HashMap<String, String> aliases = new HashMap<>();
        public String itemFolder = "data\\sprite\\아이템";
        public String dataDir = "data\\sprite\\이팩트";
        public String mapFileName = "map";
        public String texture = "data\\texture";
    }

    public static final class FileList {
        public final HashSet<String> entries = new HashSet<>();
    }

    public static final class Display {
        public int scale = 1;
    }

    public final Paths paths = new Paths();
    public final FileList fileList = new FileList();
    public final Display display = new Display();
}

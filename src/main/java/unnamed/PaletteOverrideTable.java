package unnamed;

import java.util.HashMap;

public final class PaletteOverrideTable {
    public HashMap<Integer,String> jobPaletteNames;
    public HashMap<Integer,Integer> jobRemap;
}

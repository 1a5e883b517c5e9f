package unnamed;

public final class Settings {
    public boolean allInOnePalettes;
    public static boolean flipY;
    public boolean inheritUpperJobs;
    public static boolean scaleFlag;
    public static boolean scaleFlag2;
    public boolean simpleBodyPalettes;

    public boolean canRequest;
    public boolean compactMode;
    public int controlMode;
    public boolean debug;
    public boolean debugMode;
    public boolean enabled;
    public boolean extended;
    public boolean extendedPackets;
    /** A stored setting (the client's settings store, ClientMain.prefs), or the fallback. */
    public boolean getBoolean(String key, boolean fallback) {
        return ClientMain.prefs.getBoolean(key, fallback);
    }

    public String getString(String key, String fallback) {
        return ClientMain.prefs.getString(key, fallback);
    }
    public boolean hasReaderB;
    public boolean highQuality;
    public boolean hintsEnabled;
    public int inputMode;
    public boolean largeIds;
    public boolean legacy;
    public final Limits limits = new Limits();
    public int loginType;
    public boolean longIds;
    public boolean luaEnabled;
    public boolean premium;
    public boolean rawHeadPalettes;
    public boolean readExtraInt;
    public boolean remapSpecialJobs;
    public int seed;
    public boolean simpleHeadPalettes;
    public boolean useAltOrder;
    public boolean useExtended;
    public boolean useIntIds;
    public boolean useLongIds;
    public boolean useNewCharSelect;
    public boolean useTilde;
    public int version;
    public boolean wide;
    public boolean wideFormat;
    public boolean wideIds;
    public boolean wideItemIds;
    public boolean wideLengths;

    /** Client-side caps on amounts (sell quantity, total moved); none until set. */
    public static final class Limits {
        public int maxQuantity = Integer.MAX_VALUE;
        public int maxTotal = Integer.MAX_VALUE;
    }
}

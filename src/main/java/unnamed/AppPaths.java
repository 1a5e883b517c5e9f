/*
 * Holds process-wide settings as static fields, with defaults set once when the class loads;
 * fields the static block does not set start at Java's defaults of false, 0 or null.
 */
package unnamed;

public abstract class AppPaths {
    public static String rootPath;
    public static boolean legacyMode;
    public static String currencySymbol;
    public static String dataDir;
    public static String clientInfoPath;
    public static String selectedPath;
    public static String serviceType;
    public static String percentFormat;
    public static int maxRetries;
    public static boolean checkUpdates;
    public static boolean useCache;
    public static boolean offline;
    public static boolean debugMode;
    public static boolean logEnabled;
    public static boolean showHints;
    public static boolean cacheEnabled;
    public static boolean strictMode;
    public static boolean verbose;
    public static boolean fastPath;
    public static boolean aiEnabled;
    public static boolean fastSkill;
    public static boolean monsterHp;
    public static boolean noShift;
    public static boolean effectFlag = true;
    public static boolean allowMove = true;
    public static boolean allowAttack = true;
    public static boolean enabled;
    public static boolean halfPixel;
    public static boolean shading;
    public static int orientation;

    static {
        maxRetries = 4;
        checkUpdates = true;
        showHints = true;
        currencySymbol = "$";
        percentFormat = "%";
        cacheEnabled = true;
        useCache = true;
        logEnabled = true;
    }

    /**
     * True only when update checks are on and the current ClientMain source exists and is flagged
     * beta; a null source gives false before isBeta is read.
     */
    public static boolean shouldCheckUpdates() {
        return checkUpdates && ClientMain.config != null && ClientMain.config.isBeta;
    }

    public static boolean isEffectOn() {
        return effectFlag;
    }

    /** The cast's effect is shown while effects are on (/effect). */
    public static boolean isReady() {
        return isEffectOn();
    }
}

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
        return checkUpdates && ClientMain.source != null && ClientMain.source.isBeta;
    }
}

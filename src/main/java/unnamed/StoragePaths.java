package unnamed;

/** Folders the client writes to: guild emblems are kept under emblemDir. */
public final class StoragePaths {
    public static String emblemDir = "emblem";
}

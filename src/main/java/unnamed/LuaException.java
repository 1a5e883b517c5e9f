package unnamed;

/** An error in a Lua data file: which file, and what was wrong. */
public final class LuaException extends Exception {
    public final String file;

    public LuaException(String file, String message) {
        super(file + ": " + message);
        this.file = file;
    }
}

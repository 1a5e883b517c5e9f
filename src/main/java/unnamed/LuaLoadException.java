/*
 * Checked exception for a failed Lua load; its message appends the string at the top of the Lua
 * stack, and then the Lua state is released.
 */
package unnamed;

import org.keplerproject.luajava.LuaState;

/**
 * LUAを読み込む上での例外
 */
public final class LuaLoadException extends Exception {

    public LuaLoadException(LuaState lua) {
        super(LookupTables.newBuilder("Failed to parse LUA file: ").append(lua.toString(-1)).toString());
        ByteUtils.release(lua);
    }

}

// Stand-in for LuaJava's LuaStateFactory (a JNI library no registry serves): makes LuaStates backed by LuaJ.
package org.keplerproject.luajava;

public final class LuaStateFactory {
    private LuaStateFactory() {
    }

    public static LuaState newLuaState() {
        return new LuaState();
    }
}

// Stand-in for LuaJava's CPtr (a JNI library no registry serves): the holder of a native pointer. With LuaJ
// behind LuaState there is no native memory, so the peer is plain 0.
package org.keplerproject.luajava;

public class CPtr {
    private long peer;

    public long getPeer() {
        return peer;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CPtr && ((CPtr) other).peer == peer;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(peer);
    }
}

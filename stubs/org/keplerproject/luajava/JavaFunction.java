// Stand-in for LuaJava's JavaFunction (a JNI library no registry serves): a Java function callable from Lua.
// As in LuaJava, while execute() runs the state's stack holds the function itself at 1 and Lua's arguments
// from 2 on; execute() pushes its results and returns how many.
package org.keplerproject.luajava;

public abstract class JavaFunction {
    protected LuaState L;

    public JavaFunction(LuaState L) {
        this.L = L;
    }

    public abstract int execute();

    /** Sets this function as global {@code name} of its state. */
    public void register(String name) {
        L.pushJavaFunction(this);
        L.setGlobal(name);
    }
}

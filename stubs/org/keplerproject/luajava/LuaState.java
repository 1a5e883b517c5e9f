// Stand-in for LuaJava's LuaState (a JNI library over the C Lua no registry serves), handing on to LuaJ:
// a real value stack of LuaValues that the calls below use as Lua's C API (lua_*/luaL_*) does, with
// positive indexes counted from the bottom of the current frame, negative ones from the top, and the
// pseudo indexes of the globals and the registry. Chunks are Lua source or LuaJ (Lua 5.2) bytecode.
package org.keplerproject.luajava;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;

public class LuaState {
    public static final int LUA_REGISTRYINDEX = -10000;
    public static final int LUA_GLOBALSINDEX = -10002;
    public static final int LUA_TNONE = -1;
    public static final int LUA_TNIL = 0;
    public static final int LUA_TBOOLEAN = 1;
    public static final int LUA_TNUMBER = 3;
    public static final int LUA_TSTRING = 4;
    public static final int LUA_TTABLE = 5;
    public static final int LUA_TFUNCTION = 6;
    public static final int LUA_TUSERDATA = 7;
    public static final int LUA_MULTRET = -1;
    public static final int LUA_ERRRUN = 2;
    public static final int LUA_ERRSYNTAX = 3;
    public static final int LUA_ERRFILE = 6;

    private final ArrayList<LuaValue> stack = new ArrayList<>();
    private final LuaTable registry = new LuaTable();
    private Globals globals = new Globals();
    /** Position in {@link #stack} of index 1 of the running frame. */
    private int base;

    LuaState() {
        LoadState.install(globals);
        LuaC.install(globals);
    }

    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
    }

    public void close() {
        stack.clear();
        base = 0;
        globals = null;
    }

    public boolean isClosed() {
        return globals == null;
    }

    // ---- stack ----

    private int pos(int idx) {
        return idx > 0 ? base + idx - 1 : stack.size() + idx;
    }

    private LuaValue at(int idx) {
        if (idx == LUA_GLOBALSINDEX) return globals;
        if (idx == LUA_REGISTRYINDEX) return registry;
        int p = pos(idx);
        return p >= base && p < stack.size() ? stack.get(p) : null;
    }

    private LuaValue value(int idx) {
        LuaValue v = at(idx);
        return v == null ? LuaValue.NIL : v;
    }

    private LuaValue popValue() {
        return stack.remove(stack.size() - 1);
    }

    private void push(LuaValue v) {
        stack.add(v);
    }

    public int getTop() {
        return stack.size() - base;
    }

    public void setTop(int idx) {
        int newSize = Math.max(base, idx >= 0 ? base + idx : stack.size() + idx + 1);
        while (stack.size() > newSize) popValue();
        while (stack.size() < newSize) push(LuaValue.NIL);
    }

    public void pop(int n) {
        setTop(-n - 1);
    }

    public void pushValue(int idx) {
        push(value(idx));
    }

    public void remove(int idx) {
        stack.remove(pos(idx));
    }

    public void insert(int idx) {
        stack.add(pos(idx), popValue());
    }

    public void replace(int idx) {
        LuaValue v = popValue();
        stack.set(pos(idx), v);
    }

    // ---- access ----

    public int type(int idx) {
        LuaValue v = at(idx);
        return v == null ? LUA_TNONE : v.type();
    }

    public boolean isNone(int idx) {
        return at(idx) == null;
    }

    public boolean isNil(int idx) {
        return value(idx).isnil();
    }

    public boolean isNoneOrNil(int idx) {
        return isNil(idx);
    }

    public boolean isBoolean(int idx) {
        return type(idx) == LUA_TBOOLEAN;
    }

    public boolean isNumber(int idx) {
        return value(idx).isnumber();
    }

    public boolean isString(int idx) {
        return value(idx).isstring();
    }

    public boolean isTable(int idx) {
        return type(idx) == LUA_TTABLE;
    }

    public boolean isFunction(int idx) {
        return type(idx) == LUA_TFUNCTION;
    }

    public boolean isUserdata(int idx) {
        return type(idx) == LUA_TUSERDATA;
    }

    public double toNumber(int idx) {
        LuaValue n = value(idx).tonumber();
        return n.isnil() ? 0 : n.todouble();
    }

    public int toInteger(int idx) {
        return (int) (long) toNumber(idx);
    }

    public boolean toBoolean(int idx) {
        return value(idx).toboolean();
    }

    public String toString(int idx) {
        LuaValue v = value(idx);
        return v.isstring() ? v.tojstring() : null;
    }

    public int strLen(int idx) {
        LuaValue v = value(idx);
        return v.isstring() ? v.strvalue().rawlen() : 0;
    }

    public int objLen(int idx) {
        LuaValue v = value(idx);
        return v.istable() || v.isstring() ? (v.istable() ? v.rawlen() : v.strvalue().rawlen()) : 0;
    }

    // ---- push ----

    public void pushNil() {
        push(LuaValue.NIL);
    }

    public void pushNumber(double n) {
        push(LuaValue.valueOf(n));
    }

    public void pushInteger(int n) {
        push(LuaValue.valueOf(n));
    }

    public void pushBoolean(boolean b) {
        push(LuaValue.valueOf(b));
    }

    public void pushString(String s) {
        push(s == null ? LuaValue.NIL : LuaValue.valueOf(s));
    }

    public void pushString(byte[] bytes) {
        push(bytes == null ? LuaValue.NIL : LuaString.valueOf(bytes));
    }

    /** Pushes {@code f} as a Lua function; a call runs it in a new frame: [function, args...]. */
    public void pushJavaFunction(final JavaFunction f) {
        push(new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                int saved = base;
                base = stack.size();
                try {
                    push(this);
                    for (int i = 1; i <= args.narg(); i++) push(args.arg(i));
                    int n = Math.max(0, Math.min(f.execute(), getTop()));
                    LuaValue[] results = new LuaValue[n];
                    for (int i = 0; i < n; i++) results[i] = stack.get(stack.size() - n + i);
                    return LuaValue.varargsOf(results);
                } catch (LuaError e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw new LuaError(e);
                } finally {
                    while (stack.size() > base) popValue();
                    base = saved;
                }
            }
        });
    }

    // ---- tables ----

    public void newTable() {
        push(new LuaTable());
    }

    public void createTable(int narr, int nrec) {
        push(new LuaTable(narr, nrec));
    }

    public void getTable(int idx) {
        LuaValue t = value(idx);
        push(t.get(popValue()));
    }

    public void rawGet(int idx) {
        LuaValue t = value(idx);
        push(t.rawget(popValue()));
    }

    public void getField(int idx, String k) {
        push(value(idx).get(k));
    }

    public void rawGetI(int idx, int n) {
        push(value(idx).rawget(n));
    }

    public void setTable(int idx) {
        LuaValue t = value(idx);
        LuaValue v = popValue();
        t.set(popValue(), v);
    }

    public void rawSet(int idx) {
        LuaValue t = value(idx);
        LuaValue v = popValue();
        t.rawset(popValue(), v);
    }

    public void setField(int idx, String k) {
        LuaValue t = value(idx);
        t.set(k, popValue());
    }

    public void rawSetI(int idx, int n) {
        LuaValue t = value(idx);
        t.rawset(n, popValue());
    }

    public void getGlobal(String name) {
        push(globals.get(name));
    }

    public void setGlobal(String name) {
        globals.set(name, popValue());
    }

    /** lua_next: pops a key, pushes the next key and its value and returns 1, or returns 0 at the end. */
    public int next(int idx) {
        LuaValue t = value(idx);
        Varargs kv = t.next(popValue());
        if (kv.arg1().isnil()) return 0;
        push(kv.arg1());
        push(kv.arg(2));
        return 1;
    }

    // ---- calls and chunks ----

    public void call(int nargs, int nresults) {
        int fpos = stack.size() - nargs - 1;
        LuaValue f = stack.get(fpos);
        LuaValue[] args = stack.subList(fpos + 1, stack.size()).toArray(new LuaValue[0]);
        while (stack.size() > fpos) popValue();
        Varargs r = f.invoke(args);
        int n = nresults == LUA_MULTRET ? r.narg() : nresults;
        for (int i = 1; i <= n; i++) push(r.arg(i));
    }

    public int pcall(int nargs, int nresults, int errfunc) {
        int fpos = stack.size() - nargs - 1;
        try {
            call(nargs, nresults);
            return 0;
        } catch (LuaError e) {
            setTop(fpos - base);
            push(e.getMessageObject());
        } catch (RuntimeException | StackOverflowError e) {
            setTop(fpos - base);
            pushString(String.valueOf(e));
        }
        return LUA_ERRRUN;
    }

    private int load(InputStream in, String chunkName) {
        try {
            push(globals.load(in, chunkName, "bt", globals));
            return 0;
        } catch (LuaError e) {
            push(e.getMessageObject());
            return LUA_ERRSYNTAX;
        }
    }

    public int LloadBuffer(byte[] buff, String name) {
        return load(new ByteArrayInputStream(buff), name);
    }

    public int LloadString(String s) {
        return LloadBuffer(s.getBytes(StandardCharsets.UTF_8), s);
    }

    public int LloadFile(String fileName) {
        try (InputStream in = new FileInputStream(fileName)) {
            return load(in, "@" + fileName);
        } catch (IOException e) {
            pushString("cannot open " + fileName);
            return LUA_ERRFILE;
        }
    }

    public int LdoString(String s) {
        int r = LloadString(s);
        return r != 0 ? r : pcall(0, LUA_MULTRET, 0);
    }

    public int LdoFile(String fileName) {
        int r = LloadFile(fileName);
        return r != 0 ? r : pcall(0, LUA_MULTRET, 0);
    }
}

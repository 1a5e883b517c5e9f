/*
 * Lua call that returns a new table holding the single pair 1 = 0.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

/**
 * Lua-callable function that returns a table whose entry 1 holds 0.
 */
public final class LuaTableFunction extends JavaFunction {
    public final ActorController controller;

    public LuaTableFunction(ActorController actorController, LuaState state) {
        super(state);
        this.controller = actorController;
    }

    @Override
    public final int execute() {
        Objects.requireNonNull(this.controller);
        LuaState state;
        state = this.L;
        if (state == null) {
            return 0;
        }
        state.toInteger(2);
        state = this.L;
        if (state == null) {
            return -1;
        }
        // After the following pushes the stack holds table, 1, 0, so setTable(-3) finds the table
        // at depth three, pops the key and value, stores table[1] = 0 and leaves the table on top.
        state.newTable();
        state = this.L;
        if (state == null) {
            return 2;
        }
        state.pushNumber(1);
        state = this.L;
        Objects.requireNonNull(this.controller.command);
        if (state == null) {
            return 6;
        }
        state.pushNumber(0);
        state = this.L;
        if (state == null) {
            return 4;
        }
        state.setTable(-3);
        // One result, the table, is handed back to Lua.
        return 1;
    }
}

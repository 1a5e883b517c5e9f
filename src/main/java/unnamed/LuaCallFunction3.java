/*
 * Lua-callable function that reads an integer from stack slot 2, wraps it with the constant 3 in
 * an OutgoingPacket2, sends that over the client connection and pushes nil back to Lua. execute
 * returns the number of results pushed, 1 on success. The 0 and negative returns come only from
 * the null-state and null-connection paths.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class LuaCallFunction3 extends JavaFunction {
    public final ActorController controller;

    @Override
    public final int execute() {
        Objects.requireNonNull(controller);
        LuaState luaState = L;
        if (luaState == null) {
            new LinearLayoutManager()._̳̀̔();
            return -5;
        }
        int value = luaState.toInteger(2);
        ConnectionThread connectionThread = ClientMain.connection;
        // The packet is built before the connection check, so it is created even when nothing is
        // sent.
        OutgoingPacket2 packet = new OutgoingPacket2(value, 3);
        if (connectionThread == null) {
            new LinearLayoutManager()._̳̀̔();
            return 0;
        }
        connectionThread.send(packet);
        LuaState resultState = L;
        if (resultState == null) {
            new PaintStyle().getTrimPathStart();
            return -1;
        }
        resultState.pushNil();
        return 1;
    }

    public LuaCallFunction3(ActorController actorController, LuaState luaState) {
        super(luaState);
        this.controller = actorController;
    }
}

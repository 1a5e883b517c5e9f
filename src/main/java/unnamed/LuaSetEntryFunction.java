/*
 * Lua call that reads integers at stack positions 3, 4 and 5, stores the fifth in the controller's
 * command value and sends one packet over the connection, then returns nil to Lua. The packet kind
 * depends on the command shape's unit type: HOM sends a Message, any other type a ClientRequest.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

/**
 * Lua-callable function that stores a value in the controller's command
 * and sends a request built from its arguments.
 */
public final class LuaSetEntryFunction extends JavaFunction {
    public final ActorController controller;

    public LuaSetEntryFunction(ActorController actorController, LuaState state) {
        super(state);
        this.controller = actorController;
    }

    @Override
    public final int execute() {
        Objects.requireNonNull(this.controller);
        LuaState state;
        Command cmd;
        state = this.L;
        if (state == null) {
            return -5;
        }
        state.toInteger(2);
        state = this.L;
        if (state == null) {
            return -5;
        }
        int arg3 = state.toInteger(3);
        state = this.L;
        if (state == null) {
            return 6;
        }
        int arg4 = state.toInteger(4);
        state = this.L;
        if (state == null) {
            return 7;
        }
        int arg5 = state.toInteger(5);
        (cmd = controller.command).value = arg5;
        ConnectionThread connection;
        Packet packet;
        if (cmd.shape.type == UnitType.HOM) {
            connection = ClientMain.connection;
            packet = new Message(arg4, arg3, arg5);
        } else {
            connection = ClientMain.connection;
            // Arguments 4 and 3 are narrowed to short, keeping the low 16 bits, so 70000 becomes
            // 4464; the Message path passes them unchanged.
            packet = new ClientRequest((short) arg4, (short) arg3, arg5);
            if (connection == null) {
                return 3;
            }
        }
        connection.send(packet);

        state = this.L;
        if (state == null) {
            return 7;
        }
        // Returning 1 tells Lua that one result, the nil just pushed, is on the stack.
        state.pushNil();
        return 1;
    }
}

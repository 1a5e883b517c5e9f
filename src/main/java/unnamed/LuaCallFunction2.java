/*
 * Lua-callable function that reads two integers from Lua stack positions 2 and 3 and sends them in
 * an OutgoingPacket2 with a third value of 1. It then sets the registry entry for the controller's
 * actor sprite id to mode 3. Finally it pushes nil and returns 1, the number of results it leaves
 * for Lua.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class LuaCallFunction2 extends JavaFunction
{
    public final ActorController controller;
    
    @Override
    public int execute() {
        final ActorController controller = this.controller;
        // A null controller throws here, before anything is read or sent.
        Objects.requireNonNull(controller);
        if (this.L == null) {
            final Object o = new Object();
            new ObjectReporter().report(o);
            return -2;
        }
        // Stack index 1 is not read; the two values come from indices 2 and 3.
        final int first = this.L.toInteger(2);
        if (this.L == null) {
            new FilterHelper().setEnabled(false);
            return 2;
        }
        final int second = this.L.toInteger(3);
        final ConnectionThread connection = ClientMain.connection;
        final OutgoingPacket2 outgoingPacket2 = new OutgoingPacket2(first, second, 1);
        if (connection == null) {
            new BoardScreen().refresh();
            return 1;
        }
        connection.send(outgoingPacket2);
        final DrawableRegistry registry = ClientMain.registry;
        final int id = controller.actor.sprite.id;
        if (registry == null) {
            final Activity activity = new Activity();
            new ActivityCallbacks().onActivityStopped(activity);
            return -6;
        }
        // The mode is changed only after the packet is sent; registry.get must return an entry for
        // this sprite id.
        registry.get(id).mode = 3;
        if (this.L == null) {
            final LayoutInput layoutInput = new LayoutInput();
            new LinearLayoutManager()._̳͎͟(layoutInput);
            return -1;
        }
        this.L.pushNil();
        // Returning 1 tells the Lua side that one result, the nil just pushed, is on the stack.
        return 1;
    }
    
    public LuaCallFunction2(final ActorController controller, final LuaState luaState) {
        super(luaState);
        this.controller = controller;
    }
}

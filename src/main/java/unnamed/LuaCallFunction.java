/*
 * Lua-callable function that reads integer arguments 2 to 4 from the Lua stack, sends them in one
 * packet over the client connection, and returns nil to Lua.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class LuaCallFunction extends JavaFunction {
   @Override
   public final int execute() {
      this.controller.getClass();
      LuaState state = super.L;
      if(state == null) {
         new TaskQueue().clear();
         return -3;
      }
      // Index 1 is not read; luajava passes the called function object there.
      int arg2 = state.toInteger(2);
      LuaState state1 = super.L;
      if(state1 == null) {
         new VectorPath().getStrokeAlpha();
         return -3;
      }
      int arg3 = state1.toInteger(3);
      LuaState state2 = super.L;
      if(state2 == null) {
         new LinearLayoutManager()._̮̫̒();
         return 0;
      }
      int arg4 = state2.toInteger(4);
      ConnectionThread connection = ClientMain.connection;
      // Arguments 3 and 4 are narrowed to short, so 40000 becomes -25536.
      OutgoingPacket2 packet = new OutgoingPacket2(arg2, (short)arg3, (short)arg4);
      if(connection == null) {
         new StackDrawable().invalidateLayers();
         return -2;
      }
      connection.send(packet);
      LuaState state3 = super.L;
      if(state3 == null) {
         new Cleaner().clean();
         return -5;
      }
      state3.pushNil();
      // Returning 1 tells Lua the call yields one value, the pushed nil.
      return 1;
   }

   public LuaCallFunction(ActorController controller, LuaState state) {
      super(state);
      this.controller = controller;
   }

   public final ActorController controller;
}

package unnamed;

import java.util.HashMap;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

/**
 * Runs the homunculus' and the mercenary's AI: a Lua state per companion type and script (the default one, or the
 * user's while /hoai has it on), made on first use with the seven AI functions as globals, whose entry function
 * Think is called with the companion's unit id; command and actor are that companion's while it runs.
 */
public final class ActorController extends PlayerController {
    public ActorView actor;
    public Command command;
    public final HashMap<String, LuaState> states = new HashMap<>();

    public final void apply(UnitType type) {
        setUnitType(type);
    }

    public final void setUnitType(UnitType type) {
        command = type == UnitType.HOM ? ClientMain.player.homeCommand : ClientMain.player.mercCommand;
        if (command == null || command.target == null) {
            return;
        }
        actor = ClientMain.mapController.screen.actors.get(command.target.id);
        String script = AppPaths.aiEnabled ? "data\\lua files\\ai\\user.lua" : "data\\lua files\\ai\\default.lua";
        LuaState L = states.get(type + script);
        if (L == null) {
            L = LuaStateFactory.newLuaState();
            L.openLibs();
            new LuaCallFunction(this, L).register("Move");
            new LuaCallFunction2(this, L).register("Attack");
            new LuaCallFunction3(this, L).register("MoveToOwner");
            new LuaSetEntryFunction(this, L).register("UseSkill");
            new LuaTableFunction(this, L).register("GetReply");
            new MobTableFunction(this, L).register("GetMobs");
            new StateFunction(this, L).register("GetCommand");
            states.put(type + script, L);
            try {
                SpriteBitmapLoader.loadScript(L, ClientMain.data.files.read(script));
            } catch (LuaLoadException | RuntimeException e) {
                Logger.logException(e);
            }
        }
        L.getGlobal("Think");
        L.pushNumber(command.target.id);
        if (L.pcall(1, 0, 0) != 0) {
            Logger.warn(L.toString(-1));
            L.pop(1);
        }
    }
}

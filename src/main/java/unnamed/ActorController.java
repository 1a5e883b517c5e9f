package unnamed;

/**
 * Gives the homunculus and the mercenary their commands: the actor it speaks for, the command being
 * built (by the Lua AI functions), and setUnitType, which sends the pending command of the summon of
 * that kind to the server.
 */
public final class ActorController extends PlayerController {
    public SceneState state;
    public ActorView actor;
    public Command command;
    public UnitType unitType;

    public final void apply(UnitType type) {
        setUnitType(type);
    }

    public final void setUnitType(UnitType type) {
        unitType = type;
        Summon summon = ClientMain.activity.hud.summonFor(type);
        if (summon == null || summon.commandState == 0) {
            return;
        }
        ClientMain.session.send(new ActionPacket(summon.commandState, summon.commandTarget, summon.unit.id));
        summon.commandState = 0;
    }
}

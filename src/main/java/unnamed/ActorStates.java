package unnamed;

/** The companions' AI controller; a tapped unit in command mode gives the companion its command through it. */
public final class ActorStates {
    public ActorController controller = new ActorController();

    public void setState(UnitType companion) {
        controller.setUnitType(companion);
    }
}

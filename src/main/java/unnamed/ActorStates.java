package unnamed;

/** Which companion (homunculus or mercenary) was last given a command. */
public final class ActorStates {
    public UnitType commanded;
    public ActorController controller = new ActorController();

    public void setState(UnitType companion) {
        commanded = companion;
    }
}

package unnamed;

import java.util.HashMap;

public final class GameWorld {
    // The HUD's view of the world: the player's target.
    public Target target;
    public boolean targetLocked;

    public final void releaseTarget(Target target, boolean refresh) {
        if (this.target == target) {
            this.target = null;
            targetLocked = false;
        }
        if (refresh) {
            ClientMain.activity.hud.refreshAttackButton();
        }
    }
    public Ground ground = new Ground();
    /** A place on the screen in the bars' plane: the screen's own pixels (MapController.toScreen, y up). */
    public ProjectedPoint project(ScreenPos pos) {
        return new ProjectedPoint(pos.x, pos.y);
    }
    public WorldView view = new WorldView();

    public ActorStates actors = new ActorStates();
    public final RequestCache cache = new RequestCache();
    public GameData data = ClientMain.data; // the client data (made before the world)
    /** Shop and vending entries by slot. */
    public JoystickRenderer joystick;
    public TileRegistry registry;
    /** The emote states by unit id (0x029E). */
    public final HashMap<Short, EmoteState> emotes = new HashMap<>();
    public final EmoteStateMap homunSkills = new EmoteStateMap();
    public MapScreen textures;
    public MapInfo world = new MapInfo();

    public CardInsertion local = new CardInsertion();
    public WorldLayers layers = new WorldLayers();
    public MapScreen mapScreen;
    public GroundMap groundMap;
}

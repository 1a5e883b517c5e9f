package unnamed;

/** The game's state: the character played and the scene shown. */
public final class GameState {
    public SceneState scene;
    public GameHud hud;
}

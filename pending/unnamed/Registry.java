package unnamed;

/**
 * The game's units by id, with the player's own unit kept under the names the callers use (player,
 * playerSprite, sceneState, sprite, commandSet); {@link #setPlayer} sets them all.
 */
public final class Registry extends DrawableRegistry {
    public GameData data;
    public SceneState player;
    public SceneState playerSprite;
    public BattleSprite sprite;
    public Object globals;
    public CellEntry currentCell;

    public void setPlayer(SceneState player) {
        this.player = this.playerSprite = this.sceneState = player;
        ClientMain.player = player;
        this.sprite = player;
        this.commandSet = player;
        sprites.put(player.id, player);
    }

    public void register(Object unit) {
        if (unit instanceof BaseSprite) sprites.put(((BaseSprite) unit).id, (BaseSprite) unit);
    }

    /** Marks a unit to be drawn again. */
    public void update(int id) {
        BattleSprite unit = battleSprite(id);
        if (unit != null) unit.needsRedraw = true;
    }

    public ActorView findActor(int id) {
        return ClientMain.mapController != null ? ClientMain.mapController.find(id) : null;
    }

    public BattleSprite find(int id) {
        return battleSprite(id);
    }

    @Override
    public BattleSprite getSprite(int id) {
        return battleSprite(id);
    }
}

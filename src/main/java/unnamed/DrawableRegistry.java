package unnamed;

import java.util.HashMap;

public class DrawableRegistry {
  public HashMap<Integer, BaseSprite> sprites = new HashMap<>();
  public SceneState sceneState;

  public final BattleSprite battleSprite(int idx) {
    BaseSprite baseSprite = sprites.get(idx);
    if (baseSprite == null) {
      return null;
    }

    return baseSprite.toBattleSprite();
  }

  public BaseSprite getSprite(int id) {
    return sprites.get(id);
  }

    /** The player's own unit (its place is the reference for distances). */
    public SceneState commandSet;
    public SceneState scene;

    public BaseSprite get(int id) {
        return sprites.get(id);
    }

    public BaseSprite lookup(int id) {
        return sprites.get(id);
    }
}

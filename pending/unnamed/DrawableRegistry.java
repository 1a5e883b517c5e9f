package unnamed;

import java.util.HashMap;

public final class DrawableRegistry {
  public HashMap<Integer, BaseSprite> sprites = new HashMap<>();
  public SceneState sceneState;

  public final BattleSprite battleSprite(int idx) {
    BaseSprite baseSprite = sprites.get(idx);
    if (baseSprite == null) {
      return null;
    }

    return baseSprite.toBattleSprite();
  }

  public final BaseSprite getSprite(int id) {
    return sprites.get(id);
  }
}

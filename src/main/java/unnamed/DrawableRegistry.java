/*
 * Keeps sprites keyed by integer id in a map; battleSprite converts a found sprite with
 * toBattleSprite and returns null for an absent id, while getSprite, get and lookup each return
 * the raw map entry.
 */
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


    public BaseSprite get(int id) {
        return sprites.get(id);
    }

    public BaseSprite lookup(int id) {
        return sprites.get(id);
    }
}

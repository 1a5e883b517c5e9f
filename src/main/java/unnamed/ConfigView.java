/*
 * Battle sprite whose constructor hands the stats to an init that does nothing.
 */
package unnamed;

public final class ConfigView extends BattleSprite {

    public ConfigView(SpriteStats stats) {
        this.init(stats);
    }

    public void init(SpriteStats a0) {
    }
}

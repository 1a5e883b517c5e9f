package unnamed;

public final class ConfigView extends BattleSprite {

    public ConfigView(SpriteStats stats) {
        this.init(stats);
    }
}

package unnamed;

public final class BattleTimer {
    public int duration;
}

package unnamed;

import android.util.Log;

/** A skill cast shown over time: caster, effect, path, cast time, target, cell, skill. */
public final class SpellTask implements Runnable {
    public final BoardScreen caster;
    public final Effect effect;
    public final PathHolder path;
    public final long castTime;
    public final BoardScreen target;
    public final short x;
    public final short y;
    public final short skillId;

    public SpellTask(BoardScreen caster, Effect effect, PathHolder path, long castTime, BoardScreen target, short x, short y, short skillId) {
        this.caster = caster;
        this.effect = effect;
        this.path = path;
        this.castTime = castTime;
        this.target = target;
        this.x = x;
        this.y = y;
        this.skillId = skillId;
    }

    @Override
    public final void run() {
        Log.i("SpellTask", "skill " + skillId + " at " + x + "," + y);
    }
}

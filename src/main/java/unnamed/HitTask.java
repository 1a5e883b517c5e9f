/*
 * Plays one hit between two board actors. It queues an Effect2 in the world's effect layer,
 * advances the source's time, plays the hit animation from `from` toward `to` and records positive
 * damage. For a player target, it plays a sound looked up by the target's tile. When next is
 * positive, it posts a DelayedRunnable 250 ms later with a follow-up Effect2, so hits can chain
 * through later callbacks.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.LinkedList;

public final class HitTask implements Runnable
{
    /**
     * Kinds 11 and 14 select hit type 4 and Effect.HIT2; every other kind uses type 1 and
     * Effect.HIT1.
     */
    public final int kind;
    public final int side;
    public final BoardScreen from;
    public final long time;
    /**
     * A positive next marks that a follow-up hit is scheduled, and is also passed as the flag on
     * the first Effect2.
     */
    public final int next;
    public final BoardScreen to;
    public final int amount;
    public final BaseSprite target;
    public final BattleSprite battleSprite;
    
    @Override
    public void run() {
        final int kind = this.kind;
        int hitType;
        if (kind == 11 || kind == 14) {
            hitType = 4;
        }
        else {
            hitType = 1;
        }
        // The last argument is true only when a follow-up hit will be scheduled.
        final Effect2 effect2 = new Effect2(this.side, this.from, this.time, hitType, this.next > 0);
        final LinkedList<Effect2> effects = ClientMain.world.layers.effects;
        if (effects == null) {
            final int[] states = new int[7];
            new LayoutHelper().onStateChange(states);
            return;
        }
        effects.add(effect2);
        final BoardScreen from = this.from;
        final long time = this.time;
        if (from == null) {
            final LayoutInput layoutInput = new LayoutInput();
            new LinearLayoutManager()._̧̞͝(layoutInput);
            return;
        }
        from.addTime(7, time);
        final ActorView actor = this.from;
        final BoardScreen to = this.to;
        Effect hit = null;
        if (hitType == 4) {
            hit = Effect.HIT2;
        }
        else {
            hit = Effect.HIT1;
        }
        if (actor == null) {
            new Api29Impl().apply();
            return;
        }
        actor.play(to, hit, null, null, 1, 0L, -1L, false);
        final int amount = this.amount;
        // Zero or negative amounts leave the existing damage value unchanged.
        if (amount > 0) {
            this.from.damage = amount;
        }
        // The PlayerSprite cast relies on this type check; non-PC targets get no sound.
        if (this.target.type == UnitType.PC) {
            final BattleSprite battleSprite = (PlayerSprite)this.target;
            final GameData data = ClientMain.registry.data;
            final Table table = data.table;
            final int tileX = battleSprite.x;
            final int tileY = battleSprite.y;
            if (data == null) {
                new ArgHandler().handle(0);
                return;
            }
            final int index = ResultMapper.map(data.indexOf(tileX, tileY));
            if (table == null) {
                final int[] grantResults = new int[6];
                final String[] permissions = new String[6];
                new ComponentActivity().onRequestPermissionsResult(2, permissions, grantResults);
                return;
            }
            // A null name for the tile index means no sound is played, and processing goes on to
            // the follow-up step.
            final String soundName = table.getString(index);
            if (soundName != null) {
                final SoundFlags sounds = ClientMain.sounds;
                if (sounds == null) {
                    final Bundle bundle = new Bundle();
                    new BundleHandler().onSaveInstanceState(bundle);
                    return;
                }
                sounds.play(soundName, 1.0f);
            }
        }
        if (this.next > 0) {
            // next takes the place of side, the time is shifted by the same 250 ms as the post
            // delay (1000 becomes 1250), and the flag is always true.
            final Effect2 effect3 = new Effect2(this.next, this.from, this.time + 250L, hitType, true);
            final GameActivity activity = ClientMain.activity;
            final DelayedRunnable delayedRunnable = new DelayedRunnable(this, effect3, hitType);
            if (activity == null) {
                final Activity callbackActivity = new Activity();
                new ActivityCallbacks2().onActivityPaused(callbackActivity);
                return;
            }
            activity.postDelayed(delayedRunnable, 250L);
        }
    }
    
    public HitTask(final int kind, final int side, final BoardScreen from, final long time, final int next, final BoardScreen to, final int amount, final BaseSprite target, final BattleSprite battleSprite) {
        this.kind = kind;
        this.side = side;
        this.from = from;
        this.time = time;
        this.next = next;
        this.to = to;
        this.amount = amount;
        this.target = target;
        this.battleSprite = battleSprite;
    }

}

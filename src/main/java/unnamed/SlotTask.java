/*
 * A two-stage runnable for one character-select slot. The constructor that builds it sets the
 * stage. Stage 0 loads the slot's sprite, renders its bitmap onto the shared slot entry and posts
 * a stage 1 task carrying the same fragment, slot, frame and flag. Stage 1 stores the frame and
 * active flag on the slot, switches the fragment between its content view and its loading and
 * empty views, and refreshes the adapter. The bitmap is written before the second stage is posted,
 * so that stage always runs after it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.security.MessageDigest;
import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public final class SlotTask implements Runnable {
    public final int action;
    public final CharacterSelectFragment fragment;
    public final FrameAnimationState slot;
    public final int type;
    public final boolean value;

    /**
     * The boolean-then-int parameter order selects stage 0; the argument order is the only thing
     * that tells the two constructors apart.
     */
    public SlotTask(CharacterSelectFragment fragment, FrameAnimationState frameAnimationState, boolean value, int action) {
        this.type = 0;
        this.fragment = fragment;
        this.slot = frameAnimationState;
        this.value = value;
        this.action = action;
    }

    /**
     * The int-then-boolean parameter order selects stage 1, the one stage 0 posts when it
     * finishes.
     */
    public SlotTask(CharacterSelectFragment fragment, FrameAnimationState frameAnimationState, int action, boolean value) {
        this.type = 1;
        this.fragment = fragment;
        this.slot = frameAnimationState;
        this.action = action;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // Builds the slot bitmap in the background, then posts the type 1 task.
                CharacterSelectFragment characterSelectFragment = this.fragment;
                FrameAnimationState frameAnimationState = this.slot;
                boolean active = this.value;
                int frame = this.action;
                CharacterInfo entry = frameAnimationState.entry.info;
                int width = entry.width;
                UnitType unitType = UnitType.PC;
                Point point = new Dimension();
                point.x = 0;
                point.y = 0;
                StatusEffect statusType = StatusEffect.NORMAL;
                new HashMap<>();
                byte[] data = entry.data;
                MessageDigest md5 = CryptoUtil.digest;
                CryptoUtil.decode(data, data.length, 3);
                short id = entry.id;
                new HashMap<>();
                new HashMap<>();
                new HashMap<>();
                new CounterSet();
                CharacterInfo info = frameAnimationState.entry.info;
                byte kind = info.kind;
                int cacheType = 2;
                // Kind 0 selects cache type 1 and bitmap type 1; any other kind keeps 2 for both.
                int bitmapType = kind == 0 ? 1 : 2;
                SpriteBitmapLoader spriteLoader = ClientMain.spriteLoader;
                short spriteId = info.id;
                if (kind == 0) {
                    cacheType = 1;
                    if (spriteLoader == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCreationListener().onActivityCreated(activity, bundle);
                        return;
                    }
                }
                CacheFile cacheFile = spriteLoader.loadCacheFile(spriteId, cacheType, 0, true);
                // Active slots render at scale 3 and inactive ones at 1.
                int scale = active ? 3 : 1;
                ImageCacheEntry slotEntry = frameAnimationState.entry;
                SpriteBitmapLoader loader = ClientMain.spriteLoader;
                CharacterInfo slotInfo = slotEntry.info;
                short x = slotInfo.x;
                short y = slotInfo.y;
                if (loader == null) {
                    new MutableDrawable().mutate();
                    return;
                }
                // The bitmap is stored on the shared slot entry, which the posted stage and the
                // adapter both reach through the same FrameAnimationState.
                slotEntry.bitmap = loader.createBitmap(cacheFile, id, x, y, bitmapType, 1, scale);
                ClientActivity clientActivity = ClientMain.activity;
                // Frame and active flag are forwarded unchanged; putting the int first makes this
                // a stage 1 task.
                SlotTask task2 = new SlotTask(characterSelectFragment, frameAnimationState, frame, active);
                if (clientActivity == null) {
                    new ValueBuffer().move(-6, 7);
                    return;
                }
                clientActivity.postCallback(task2);
                return;
            }
            default: {
                CharacterSelectFragment characterSelectFragment2 = this.fragment;
                FrameAnimationState frameAnimationState2 = this.slot;
                int frame = this.action;
                boolean active = this.value;
                // The frame goes onto the shared CharacterInfo and the flag onto the slot; an
                // inactive slot also has its timestamp reset to 0.
                frameAnimationState2.entry.info.deleteDate = frame;
                frameAnimationState2.running = active;
                if (!active) {
                    frameAnimationState2.timestamp = 0L;
                }
                // Frame 0 hides the loading and empty views (8 is View.GONE) and shows the content
                // view (0 is View.VISIBLE); any other frame does the reverse.
                if (frame == 0) {
                    View mainView = characterSelectFragment2.loadingView;
                    if (mainView == null) {
                        new LinearLayoutManager()._͎̜̠();
                        return;
                    }
                    mainView.setVisibility(8);
                    View emptyView = characterSelectFragment2.emptyView;
                    if (emptyView == null) {
                        new AnimationQueue().finish();
                        return;
                    }
                    emptyView.setVisibility(8);
                    View mainView2 = characterSelectFragment2.contentView;
                    if (mainView2 == null) {
                        new ViewBinder().unbind();
                        return;
                    }
                    mainView2.setVisibility(0);
                } else {
                    View mainView3 = characterSelectFragment2.loadingView;
                    if (mainView3 == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCreationListener().onActivityCreated(activity, bundle);
                        return;
                    }
                    mainView3.setVisibility(0);
                    View emptyView2 = characterSelectFragment2.emptyView;
                    if (emptyView2 == null) {
                        new StateTracker().update();
                        return;
                    }
                    emptyView2.setVisibility(0);
                    View mainView4 = characterSelectFragment2.contentView;
                    if (mainView4 == null) {
                        Activity activity = new Activity();
                        new ActivityDestroyListener().onActivityDestroyed(activity);
                        return;
                    }
                    mainView4.setVisibility(8);
                }
                // The adapter is refreshed in both branches, after the visibility switch.
                SlotAdapter adapter = characterSelectFragment2.adapter;
                if (adapter == null) {
                    new CPtr().getPeer();
                    return;
                }
                adapter.refresh();
                return;
            }
        }
    }
}

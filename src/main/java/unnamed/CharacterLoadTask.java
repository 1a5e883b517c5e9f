/*
 * Builds the slot drawables for character selection and stores them in the owner's slots array,
 * one per character index. For each CharacterInfo it hashes the character's bytes, shows "Loading
 * <hash>" as the status, and loads a sprite into an ImageCacheEntry keyed by that hash. It then
 * wraps the entry with a StateListDrawable in a FrameAnimationState. Mode 0 treats the owner as a
 * CharacterSelectFragment and uses its four slot bitmaps plus an animation of its select frames.
 * Any other mode treats it as a CharacterSelectScreen with one static bitmap. When shouldNotify is
 * set, a RefreshTask is posted to the game activity once the loop ends.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.security.MessageDigest;
import java.util.Arrays;

public final class CharacterLoadTask implements Runnable {
    /**
     * Declared as the pager base, but run casts it to CharacterSelectFragment in mode 0 and to
     * CharacterSelectScreen otherwise. The mode must match the owner's real class, or the cast
     * throws ClassCastException.
     */
    public final CharSelectPager owner;
    public final CharacterInfo[] infoArray;
    /**
     * When true, a RefreshTask for the owner is posted to the game activity after every entry has
     * been built.
     */
    public final boolean shouldNotify;
    /**
     * 0 selects the animated four-bitmap slot path; every other value selects the single-bitmap
     * path.
     */
    public final int mode;

    public CharacterLoadTask(CharSelectPager owner, CharacterInfo[] infoArray, boolean shouldNotify, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.infoArray = infoArray;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                    CharacterSelectFragment callback = (CharacterSelectFragment) owner;
                    CharacterInfo[] infos = infoArray;
                    boolean notify = shouldNotify;
                    if (callback == null) {
                        new ObjectHolder<>().hold(new Object());
                        return;
                    }

                    // This first status is replaced on each pass of the loop by a per-character
                    // "Loading <hash>" line.
                    callback.setStatus("Loading characters");
                    System.currentTimeMillis();

                    CharacterInfo[] array = infos;
                    for (int length = array.length, i = 0; i < length; i = i + 1) {
                        CharacterInfo characterInfo = array[i];
                        MessageDigest digest = CryptoUtil.digest;
                        // The hash covers the character's whole byte array and serves twice: as
                        // the visible status text and as the cache entry's key.
                        String hash = CryptoUtil.hashBytes(characterInfo.bytes, characterInfo.bytes.length, 3);
                        StringBuilder builder = new StringBuilder();
                        if (builder == null) {
                            new LifecycleHelper().onActivityStopped(new Activity());
                            return;
                        }

                        builder.append("Loading ");
                        if (builder == null) {
                            new ByteHelper().finalize();
                            return;
                        }

                        builder.append(hash);
                        if (builder == null) {
                            new ActivityCallbacks2().onActivityPrePaused(new Activity());
                            return;
                        }

                        String state = builder.toString();
                        if (callback != null) {
                            callback.setStatus(state);

                            ImageCacheEntry entry = new ImageCacheEntry();
                            entry.info = characterInfo;
                            entry.key = hash;
                            SpriteBitmapLoader loader = ClientMain.spriteLoader;
                            int spriteType;
                            // Variant 0 asks the loader for sprite type 1; any other variant asks
                            // for type 2.
                            if (characterInfo.variant == 0) {
                                spriteType = 1;
                            } else {
                                spriteType = 2;
                                if (loader == null) {
                                    new CleanupHelper().clear();
                                    return;
                                }
                            }
                            entry.bitmap = loader.loadSprite(characterInfo, spriteType);

                            // Every bitmap in slotSelectBitmaps becomes one 50 ms frame, in array
                            // order; for example, six bitmaps give a 300 ms cycle. A new
                            // AnimationDrawable is built and started for each character, so each
                            // slot animates on its own.
                            AnimationDrawable animDrawable = new AnimationDrawable();
                            Bitmap[] frames = callback.slotSelectBitmaps;

                            Bitmap[] array1 = frames;
                            for (int frameCount = array1.length, frameIndex = 0; frameIndex < frameCount; frameIndex = frameIndex + 1) {
                                Bitmap frame = array1[frameIndex];
                                BitmapDrawable drawable = GameHud.toDrawable(frame);
                                if (animDrawable == null) {
                                    new TaskFactory().create();
                                    return;
                                }
                                animDrawable.addFrame(drawable, 50);
                            }

                            animDrawable.start();

                            // The four slot bitmaps go in first and the running animation goes
                            // last; the screen path calls the same builder with nulls in the first
                            // four places.
                            StateListDrawable stateDrawable = GameHud.buildStateList(
                                    GameHud.toDrawable(callback.slotNormal),
                                    GameHud.toDrawable(callback.slotOver),
                                    GameHud.toDrawable(callback.slotPress),
                                    GameHud.toDrawable(callback.slotLock),
                                    animDrawable);

                            int index = characterInfo.index;
                            FrameAnimationState[] stateArray = callback.slots;

                            // The array grows to exactly index + 1 only when the index is past its
                            // end. With length 3 and index 5, the copy has length 6, and slots 3
                            // and 4 stay null until their own characters arrive.
                            if (index >= stateArray.length) {
                                stateArray = Arrays.copyOf(stateArray, index + 1);
                                callback.slots = stateArray;
                            }

                            // Read back from the callback so the store goes into the array the
                            // callback now holds, whether it was grown or not.
                            stateArray = callback.slots;
                            // A character whose index is already filled replaces the earlier slot;
                            // the trailing 0 and null are the same for every slot.
                            stateArray[characterInfo.index] = new FrameAnimationState(entry, stateDrawable, animDrawable, 0, null);
                            continue;
                        }
                        else {
                            new PaintStyle().setFillAlpha(Float.intBitsToFloat(0xfffffffe));
                            return;
                        }
                    }

                    System.currentTimeMillis();

                    // The refresh is posted once, after the loop, so it follows all stores; mode 1
                    // is passed here and mode 2 on the screen path.
                    if (notify) {
                        GameActivity activity = ClientMain.activity;
                        RefreshTask refreshTask = new RefreshTask(callback, 1);

                        if (activity != null) {
                            activity.post(refreshTask);
                            return;
                        }

                        new ActivityCallbacks2().onActivityResumed(new Activity());
                    }

                    return;

            default:
                    // Same loop as mode 0, but the owner is treated as a CharacterSelectScreen and
                    // no per-character animation is made.
                    CharacterSelectScreen callback2 = (CharacterSelectScreen) owner;
                    CharacterInfo[] infos2 = infoArray;
                    boolean notify2 = shouldNotify;
                    if (callback2 == null) {
                        new ViewHelper().setTranslateY(0.0F);
                        return;
                    }

                    callback2.setStatus("Loading characters");
                    System.currentTimeMillis();

                    CharacterInfo[] array2 = infos2;
                    for (int length2 = array2.length, i2 = 0; i2 < length2; i2 = i2 + 1) {
                        CharacterInfo characterInfo2 = array2[i2];
                        MessageDigest digest2 = CryptoUtil.digest;
                        String hash2 = CryptoUtil.hashBytes(characterInfo2.bytes, characterInfo2.bytes.length, 3);
                        StringBuilder builder2 = new StringBuilder();
                        if (builder2 == null) {
                            new Allocator().fill(new Slot[4], -1);
                            return;
                        }

                        builder2.append("Loading ");
                        if (builder2 == null) {
                            new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
                            return;
                        }

                        builder2.append(hash2);
                        if (builder2 == null) {
                            new StateHelper().onStateChange(new int[4]);
                            return;
                        }

                        String state2 = builder2.toString();
                        if (callback2 != null) {
                            callback2.setStatus(state2);

                            ImageCacheEntry entry2 = new ImageCacheEntry();
                            entry2.info = characterInfo2;
                            entry2.key = hash2;
                            SpriteBitmapLoader loader2 = ClientMain.spriteLoader;
                            int spriteType2;
                            if (characterInfo2.variant == 0) {
                                spriteType2 = 1;
                            } else {
                                spriteType2 = 2;
                                if (loader2 == null) {
                                    new ActivityCallbacks().onActivityPaused(new Activity());
                                    return;
                                }
                            }
                            entry2.bitmap = loader2.loadSprite(characterInfo2, spriteType2);

                            // Every slot shares the screen's one bitmap as the last state-list
                            // entry, with the other four entries left null.
                            BitmapDrawable bgDrawable = GameHud.toDrawable(callback2.bitmap);
                            StateListDrawable stateDrawable2 = GameHud.buildStateList(null, null, null, null, bgDrawable);

                            int index2 = characterInfo2.index;
                            // The slots live on the pager base, so the array is reached through a
                            // cast back to CharSelectPager; it grows the same way as in mode 0.
                            FrameAnimationState[] stateArray2 = ((CharSelectPager) callback2).slots;

                            if (index2 >= stateArray2.length) {
                                stateArray2 = Arrays.copyOf(stateArray2, index2 + 1);
                                ((CharSelectPager) callback2).slots = stateArray2;
                            }

                            stateArray2 = ((CharSelectPager) callback2).slots;
                            // The animation argument is null because this path builds none.
                            stateArray2[characterInfo2.index] = new FrameAnimationState(entry2, stateDrawable2, null, 0, null);
                            continue;
                        }
                        else {
                            new LinearLayoutManager()._̮̫̒();
                            return;
                        }
                    }

                    System.currentTimeMillis();

                    if (notify2) {
                        GameActivity activity2 = ClientMain.activity;
                        RefreshTask refreshTask2 = new RefreshTask(callback2, 2);
                        // Without an activity the refresh is not posted, although every slot has
                        // already been stored.
                        if (activity2 == null) {
                            new Diagnostics().report();
                            return;
                        }

                        activity2.post(refreshTask2);
                    }

                    return;
        }
    }
}

/*
 * Sets up a character's sprite on the selection screen in two queued stages that share one screen,
 * animation state and entry. The first stage loads a sprite through the shared sprite loader,
 * creates a handle from it and stores that handle on the state's entry. It then builds a second
 * instance with the other constructor and posts it to the shared task queue. That second stage
 * writes the carried index into the entry's facing, copies the flag into the state's running field
 * and refreshes the screen's slots.
 */
package unnamed;

import android.graphics.Point;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Objects;

public final class ViewUpdateTask implements Runnable {
   /**
    * Builds the second-stage task (mode 1); the first stage creates one of these after the sprite
    * handle exists.
    */
   public ViewUpdateTask(CharacterSelectScreen screen, FrameAnimationState state, int index, boolean flag) {
      this.mode = 1;
      this.screen = screen;
      this.state = state;
      this.index = index;
      this.flag = flag;
   }

   /**
    * Builds the first-stage task (mode 0); only the argument order, boolean before int, sets it
    * apart from the other constructor.
    */
   public ViewUpdateTask(CharacterSelectScreen screen, FrameAnimationState state, boolean flag, int index) {
      this.mode = 0;
      this.screen = screen;
      this.state = state;
      this.flag = flag;
      this.index = index;
   }

   // Mode 0 loads the sprite and posts a mode 1 task; mode 1 applies the facing and refreshes the screen.
   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            var screen = this.screen;
            var state = this.state;
            var flag = this.flag;
            var index = this.index;
            Objects.requireNonNull(screen);
            var info = state.entry.info;
            int id = info.id;
            var unitType = UnitType.PC;
            Point size = new Size();
            size.x = 0;
            size.y = 0;
            var statusEffect = StatusEffect.NORMAL;
            new HashMap<>();
            byte[] data = info.data;
            MessageDigest digest = DigestHelper.digest;
            DigestHelper.update(data, data.length, 3);
            short spriteIndex = info.spriteIndex;
            new HashMap<>();
            new HashMap<>();
            new HashMap<>();
            new EmoteStateMap();
            info = state.entry.info;
            byte team = info.team;
            int variant = 2;
            // Team 0 gives side 1 and load variant 1; any other team gives side 2 and variant 2,
            // so team 3 yields side 2, variant 2.
            int side = team == 0 ? 1 : 2;
            var loader = ClientMain.spriteLoader;
            short loadIndex = info.spriteIndex;
            if (team == 0) {
               variant = 1;
               // The loader is null-checked only on the team 0 path, where a missing loader ends
               // the task before any sprite is loaded.
               if (loader == null) {
                  new PlaceholderView().getTranslateY();
                  return;
               }
            }

            var sprite = loader.load(loadIndex, variant, 0, true);
            // A set flag asks for three frames, a clear one for a single frame.
            int frameCount = flag ? 3 : 1;

            var entry = state.entry;
            var creator = ClientMain.spriteLoader;
            info = entry.info;
            short x = info.posX;
            short y = info.posY;
            // The shared loader is read again as the creator; without it no handle is made and
            // nothing is posted.
            if (creator == null) {
               new SocketController().report(true);
               return;
            }

            // Storing the handle on the entry means the second stage acts on an entry that already
            // has its sprite.
            entry.handle = creator.create(sprite, spriteIndex, x, y, side, 1, frameCount);
            var poster = ClientMain.taskQueue;
            ViewUpdateTask task = new ViewUpdateTask(screen, state, index, flag);
            if (poster == null) {
               new Layer().setLevel(-1);
               return;
            }

            // Hands the second stage to the shared queue instead of running it inline.
            poster.post(task);
            return;
         default:
            var target = this.screen;
            var targetState = this.state;
            index = this.index;
            var dirty = this.flag;
            Objects.requireNonNull(target);
            // In this stage the index carries the facing value passed along from the first stage.
            targetState.entry.info.facing = index;
            targetState.running = dirty;
            // With the flag clear, the selected slot's timestamp is reset to zero before the
            // refresh.
            if (!dirty) {
               target.slots[target.selectedSlot].state.timestamp = 0L;
               if (target == null) {
                  new PlaceholderView().getTranslateX();
                  return;
               }
            }

            // The refresh happens whether the flag is set or clear.
            target.refreshSlots();
      }
   }

   public final boolean flag;
   public final int index;
   public final int mode;
   public final CharacterSelectScreen screen;
   public final FrameAnimationState state;
}

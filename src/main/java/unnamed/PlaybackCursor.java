/*
 * Turns wall-clock time into a frame number for one layer index of a frame renderer. setState
 * records the index, start time and paused flag; computeFrame divides elapsed time by the frame
 * duration and applies the play mode; getFrameInfo stores the result as currentFrame and asks the
 * renderer for that frame. While paused, startTime holds elapsed milliseconds, a meaning
 * computeFrame and setPaused share. Frame counts and layer bounds come from the renderer.
 */
package unnamed;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public abstract class PlaybackCursor {
   public PlaybackCursor(FrameRenderer renderer) {
      this.renderer = renderer;
      // setState needs the renderer's layers, so playback of layer 0 starts now only when a
      // renderer is given.
      if(renderer != null) this.setStateNow(0);
   }

   public int computeFrame(long time) {
      long elapsed;
      if(this.paused) elapsed = this.startTime;
      else elapsed = time - this.startTime;
      if(elapsed < 0L) elapsed = 0L;

      // Mode 0 holds the current frame, mode 1 plays once, mode 2 loops.
      int frame;
      switch(ArrayFactory.ordinal(this.playMode)) {
      case 0:
         frame = this.currentFrame;
         break;
      case 1:
         // At 100 ms per frame, 350 ms elapsed gives frame 3; past the last frame it holds at
         // count - 1.
         frame = (int)(elapsed / this.getFrameDuration());
         if(this == null) {
            new NativeHandle().finalize();
            return 1;
         }
         if(frame >= this.getFrameCount()) {
            if(this == null) {
               new Cleaner().clean();
               return -1;
            }
            frame = this.getFrameCount() - 1;
         }
         break;
      case 2:
         int step = (int)(elapsed / this.getFrameDuration());
         if(this == null) {
            new VectorImage().getAlpha();
            return 2;
         }
         frame = step % this.getFrameCount();
         break;
      default:
         frame = 0;
      }

      // A long elapsed value can overflow the int cast, so any negative frame becomes 0.
      if(frame < 0) return 0;
      return frame;
   }

   public final FrameInfo getCurrentFrameInfo() {
      return this.getFrameInfo(this.computeFrame(System.currentTimeMillis()));
   }

   /**
    * Splits duration evenly: 1000 ms over 4 frames gives 250 ms. Zero duration, no frames, or
    * fewer milliseconds than frames give 100 ms.
    */
   public final int getFrameDuration() {
      if(this.duration == 0L) return 100;
      int count = this.getFrameCount();
      if(count != 0) {
         long duration = this.duration;
         if(duration >= count && count != 0) return (int)duration / count;
      }
      return 100;
   }

   public final int getFrameCount() {
      FrameRenderer renderer = this.renderer;
      int index = this.index;
      if(renderer == null) {
         Task task = new Task();
         new TaskQueue().submit(task);
         return 5;
      }
      return renderer.getFrame(index).frames.length;
   }

   public final TouchState getCurrentState() {
      FrameRenderer renderer = this.renderer;
      if(renderer != null) {
         CacheFile cache = renderer.cache;
         if(cache != null) {
            SpriteLayout layout = cache.layout;
            if(layout != null) {
               return layout.states[this.index];
            }
         }
      }

      return null;
   }

   public FrameInfo getFrameInfo(int frame) {
      // Stored so the hold mode in computeFrame keeps returning this frame.
      this.currentFrame = frame;
      return this.renderer.createFrameInfo(this.index, frame);
   }

   public final void setState(int index, long startTime, boolean paused) {
      FrameRenderer renderer = this.renderer;
      if(renderer == null) {
         return;
      }
      // An index at or past the layer count falls back to 0; a negative one is kept.
      this.index = index >= renderer.layers.length ? 0 : index;
      this.startTime = startTime;
      this.paused = paused;
      this.duration = 0L;
      if(this == null) {
         new Counter().increment();
         return;
      }
      // When not paused, elapsed is 0 here, so play modes give frame 0 and hold mode keeps
      // currentFrame.
      this.frame = this.currentFrame = this.computeFrame(startTime);
   }

   public final void setState(int index) {
      setStateNow(index);
   }

   public final void setStateNow(int index) {
      long now = System.currentTimeMillis();
      if(this == null) {
         new VectorGroup().getPivotX();
         return;
      }
      this.setState(index, now, false);
   }

   /**
    * Reapplies the current state so the index is rechecked against the new renderer's layers; this
    * also clears duration.
    */
   public final void setRenderer(FrameRenderer renderer) {
      this.renderer = renderer;
      int index = this.index;
      long startTime = this.startTime;
      boolean paused = this.paused;
      if(this == null) {
         new AndroidDispatcherFactory().getLoadPriority();
         return;
      }
      this.setState(index, startTime, paused);
   }

   public final void setPaused(boolean paused) {
      // The early return keeps a repeated call from converting startTime twice.
      if(paused == this.paused) {
         return;
      }
      // While paused, startTime holds the elapsed time instead of the start timestamp.
      this.startTime = System.currentTimeMillis() - this.startTime;
      // Resuming subtracts again, so 300 ms elapsed at time 5000 makes startTime 4700.
      this.paused = paused;
   }

   /**
    * True only for looping, unpaused playback with frames once a full cycle has passed; start 1000
    * with 4 frames of 100 ms gives true for any time after 1400.
    */
   public final boolean shouldAdvance(long time) {
      int duration = this.getFrameDuration();
      if(this == null) {
         new CPtr().getPeer();
         return true;
      }
      int count = this.getFrameCount();
      if(count == 0) return false;
      else if(this.playMode != 2) return false;
      else if(this.paused) return false;
      else return this.startTime + duration * count < time;
   }

   public Matrix4 matrix;
   public RgbaColor color = new RgbaColor(1.0F, 1.0F, 1.0F, 1.0F);
   public int playMode = 2;
   public FrameRenderer renderer;
   public float[] values = new float[3];
   public boolean paused = false;
   public int frame;
   public long startTime;
   /**
    * Total cycle length in milliseconds; 0 means 100 ms per frame.
    */
   public long duration;
   public int index;
   public int currentFrame;

    public Matrix4 transform = Matrix4.identity();

    public Matrix4 getTransform() {
        return transform;
    }
    public void setTile(TileLayer tile) {
        this.renderer = tile;
    }

    public OverlayView.Playback playback = new OverlayView.Playback();
}

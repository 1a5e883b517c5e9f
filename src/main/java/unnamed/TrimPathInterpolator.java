/*
 * Produces a time-based progress value for a trim-path animation. The first phase ramps from 0 up
 * to 0.5 over duration. Once loopStartTime is set to 0 or more, a second phase ramps over
 * loopDuration. A loopStartTime of -1 keeps the first phase in use.
 */
package unnamed;

public final class TrimPathInterpolator {
   public long startTime = Long.MIN_VALUE;
   public long loopStartTime = -1L;
   public long lastTime = 0L;
   public float pivot;
   public float startValue;
   public float endValue;
   public int repeatCount;
   public int duration;
   public int loopDuration;

   // Rises from 0 to 0.5 after startTime; from loopStartTime on it ramps from 1 - endValue to 1.
   public final float getValue(long currentTime) {
      if (currentTime < this.startTime) {
         return 0.0F;
      } else if (this.loopStartTime >= 0L && currentTime >= this.loopStartTime) {
         float loopTime = (float)(currentTime - this.loopStartTime) / (float)this.loopDuration;
         float cycleMax = MathUtils.clamp(loopTime, 0.0F, 1.0F);
         // For example, with endValue 0.3, the value starts at 0.7 and ends at 1. At 50 ms into a
         // 100 ms loop it is 0.3 × 0.5 + 0.7 = 0.85.
         return this.endValue * cycleMax + (1.0F - this.endValue);
      } else {
         float interpolatedTime = (float)(currentTime - this.startTime) / (float)this.duration;
         float initialMax = MathUtils.clamp(interpolatedTime, 0.0F, 1.0F);
         return 0.5F * initialMax;
      }
   }
}

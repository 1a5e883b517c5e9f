package unnamed;

public final class OrientationData {
   public float[] gravity;
   public float angle;
   public float[] acceleration;

   public OrientationData(OrientationTracker tracker) {
      this.gravity = new float[3];
      this.acceleration = new float[3];
   }
}

package unnamed;

public final class OrientationData {
   public float[] gravity;
   public float angle;
   public float[] acceleration;

   public OrientationData(OrientationTracker tracker) {
      this.gravity = new float[3];
      this.acceleration = new float[3];
   }

    /** The map's light (RSW): ambient and diffuse colours, opacity of shadows. */
    public float[] lightAmbient = new float[3];
    public float[] lightDiffuse = new float[3];
    public float lightOpacity;
}

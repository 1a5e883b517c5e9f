/*
 * An animator attached to an actor, built on the atlas badge texture with a (0, 17) dimension and
 * priority 6. It also provides shared white colours at full and half alpha.
 */
package unnamed;

public final class DrawableBadge extends BaseAnimator {
   public static final Rgba WHITE_HALF = new Rgba(1.0F, 1.0F, 1.0F, 0.5F);
   public static final Rgba WHITE = new Rgba(1.0F, 1.0F, 1.0F, 1.0F);

   public DrawableBadge(ActorView actor) {
      super(actor, ClientMain.assets.atlas.badgeTexture, new Dimension(0, 17));
      super.setPriority(6);
   }
}

/*
 * Shows one character-select frame in an ImageView. In the animated case it sets and starts the
 * frame's AnimationDrawable; otherwise it sets the frame's still bitmap. Either way it then asks
 * the screen's character-select pager to refresh. The index must be valid in the fragment's frames
 * array when run() executes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public final class FrameImageUpdater2 implements Runnable {
  public final CharacterSelectFragment fragment;
  public final short type;
  public final ImageView imageView;
  public final int index;

  public FrameImageUpdater2(CharacterSelectFragment fragment, short type, ImageView imageView, int index) {
    this.fragment = fragment;
    this.type = type;
    this.imageView = imageView;
    this.index = index;
  }

  @Override
  public final void run() {
    CharacterSelectFragment selectFragment = this.fragment;
    short frameType = this.type;
    ImageView view = this.imageView;
    int frameIndex = this.index;
    // The animation path is taken only for type 4218 with reversed (doram picked), or for type 0 with
    // enabled (human picked). Any other case, for example type 5 or type 0 before it is ready, shows the
    // bitmap.
    if ((frameType != 4218 || !selectFragment.reversed) && (frameType != 0 || !selectFragment.enabled)) {
      Bitmap bitmap = selectFragment.selectListeners[frameIndex].bitmap;
      if (view == null) {
        (new ErrorReporter()).report();
        return;
      }
      view.setImageBitmap(bitmap);
    } else {
      AnimationDrawable animation = selectFragment.selectListeners[frameIndex].animation;
      if (view == null) {
        (new ViewAlphaHelper()).setRootAlpha(3);
        return;
      }
      view.setImageDrawable(animation);
      animation = selectFragment.selectListeners[frameIndex].animation;
      if (animation == null) {
        (new PaintStyle()).setTrimPathOffset(Float.intBitsToFloat(-3));
        return;
      }
      animation.start();
    }

    CharSelectPager pager = ClientMain.activity.hud.charSelect;
    if (pager == null) {
      (new ByteHelper()).clear();
    } else {
      pager.refreshPages();
    }

  }
}

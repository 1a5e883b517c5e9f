/*
 * Sizes an image view to the bitmap of one of the screen's select listeners, then shows either
 * that listener's animation or its bitmap. Width and height are the bitmap's size times the
 * screen's scale, truncated to int. They are written into the view's existing RelativeLayout
 * params. The fields are fixed at construction, so an instance repeats the same update each time
 * it runs.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.InputFilter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

/**
 * Sizes an image view to a frame and shows the frame's bitmap or animation.
 */

public final class FrameImageUpdater implements Runnable {
	public final CharacterSelectScreen screen;
	public final ImageView view;
	/**
	 * Position in the screen's selectListeners array; it must be in range or the lookup throws.
	 */
	public final int index;
	public final int kind;
	/**
	 * animate counts only when kind is 4218 and animateIfZero only when kind is 0; any other kind
	 * shows the static bitmap.
	 */
	public final boolean animate;
	public final boolean animateIfZero;
	
	public FrameImageUpdater(CharacterSelectScreen screen, ImageView view, int index, int kind, boolean animate, boolean animateIfZero) {
		this.screen = screen;
		this.view = view;
		this.index = index;
		this.kind = kind;
		this.animate = animate;
		this.animateIfZero = animateIfZero;
	}

	@Override
	public final void run() {
		CharacterSelectScreen characterSelectScreen = this.screen;
		ImageView frameLayout = this.view;
		int index = this.index;
		int kind = this.kind;
		boolean animate = this.animate;
		boolean animateIfZero = this.animateIfZero;
		// A null screen fails here with a NullPointerException before the view is touched.
		Objects.requireNonNull(characterSelectScreen);
		
		if(frameLayout == null) {
			Activity activity = new Activity();
			ActivityCallbacks2 callbacks = new ActivityCallbacks2();
			callbacks.onActivityPrePaused(activity);
			return;
		}
		
		// The cast needs the view to sit in a RelativeLayout; any other params type throws
		// ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
		Bitmap widthBitmap = characterSelectScreen.selectListeners[index].bitmap;
		if(widthBitmap == null) {
			ViewHelper helper = new ViewHelper();
			helper.setScaleX(8e-45F);
			return;
		}
		
		// For a 100 × 50 bitmap at scale 0.75 the view becomes 75 × 37, since 37.5 is truncated.
		params.width = (int) (widthBitmap.getWidth() * characterSelectScreen.scale);
		Bitmap heightBitmap = characterSelectScreen.selectListeners[index].bitmap;
		if(heightBitmap == null) {
			InputFilter[] filters = new InputFilter[7];
			FilterHolder holder = new FilterHolder();
			holder.setFilters(filters);
			return;
		}
		
		params.height = (int) (heightBitmap.getHeight() * characterSelectScreen.scale);
		if ((kind == 4218 && animate) || (kind == 0 && animateIfZero)) {
			// Set image animation
			AnimationDrawable anim = characterSelectScreen.selectListeners[index].animation;
			if(frameLayout == null) {
				LayoutHelper layoutHelper = new LayoutHelper();
				layoutHelper.jumpToCurrentState();
				return;
			}
			
			frameLayout.setImageDrawable(anim);
			AnimationDrawable started = characterSelectScreen.selectListeners[index].animation;
			if(started == null) {
				new AndroidDispatcherFactory().hintOnError();
				return;
			}
			// The animation is set on the view before start is called on it.
			started.start();
		} else {
			// Set static image
			Bitmap frame = characterSelectScreen.selectListeners[index].bitmap;
			if(frameLayout == null) {
				NullGuardT guard = new NullGuardT();
				guard.run();
				return;
			}
			frameLayout.setImageBitmap(frame);
		}
	}

}

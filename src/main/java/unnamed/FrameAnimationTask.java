/*
 * Builds a one-shot animation for the refining panel from its loaded bg_refining frames, with each
 * frame shown for 100 ms. It stores the animation as the panel's front or back animation, then
 * hands it and the frames to the main thread through DispatchTask2.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public final class FrameAnimationTask
	implements Runnable
{
	public final RefiningPanel arg1;
	public final boolean arg2;
	@Override public void run()
	{
		final RefiningPanel panel=arg1;
		final boolean variant=arg2;
		// variant true uses "a" and animFront; false uses "b" and animBack.
		final String format="bg_refining" + (variant ? "a" : "b") + "_ready_";
		final Bitmap[] frames=panel.loadFrames(format,0,2);
		final AnimationDrawable ad=new AnimationDrawable();
		for(Bitmap bm: frames)
		{
			final BitmapDrawable f=GameHud.toDrawable(bm);
			ad.addFrame(f,100);
		}
		ad.setOneShot(true);
		if(variant)
			panel.stateAnimA=ad;
		else
			panel.stateAnimB=ad;
		ClientMain.activity.post(new DispatchTask2(panel,ad,frames,2));
	}
	public FrameAnimationTask(RefiningPanel obj1,boolean v2)
	{
		arg1=obj1;
		arg2=v2;
	}
}

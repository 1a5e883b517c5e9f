/*
 * Holds the mutable state of one frame animation: an image cache entry, two state-list drawables,
 * an AnimationDrawable and an index. The constructor sets running and done false, and ready,
 * selected and timestamp keep the Java defaults false, false and 0.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;

public final class FrameAnimationState
{
	public boolean ready;
	public boolean selected;
	public long timestamp;
	public ImageCacheEntry entry;
	public StateListDrawable frame;
	public boolean running;
	public AnimationDrawable animation;
	public int index;
	public StateListDrawable drawable;
	public boolean done;
	
	
	public FrameAnimationState(ImageCacheEntry entry, StateListDrawable frame, AnimationDrawable animation, int index, StateListDrawable drawable)
	{
		super();

		this.entry = entry;
		this.frame = frame;
		running = false;
		this.animation = animation;
		this.index = index;
		this.drawable = drawable;
		done = false;
	}
}

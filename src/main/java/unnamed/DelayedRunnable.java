/*
 * Tells the current map's renderer to set the active layer with a false flag, reading both from
 * ClientMain.mapController at run time, and does nothing when there is no renderer.
 */
package unnamed;

public final class DelayedRunnable implements Runnable
{
	/** Posted by HitTask for its follow-up hit. */
	public final HitTask task;
	public final Effect2 effect;
	public final int hitType;

	public DelayedRunnable(HitTask task, Effect2 effect, int hitType)
	{
		this.task = task;
		this.effect = effect;
		this.hitType = hitType;
	}

	@Override
	public final void run()
	{
		MapState map = ClientMain.mapController;
		MapRenderer renderer = map.renderer;
		MapLayer layer = map.layers.active;

		if(renderer == null)
			return;

		renderer.set(layer, false);
	}

}

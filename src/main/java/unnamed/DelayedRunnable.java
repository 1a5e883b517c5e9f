package unnamed;

public final class DelayedRunnable implements Runnable
{
	/** A hit's follow-up effect, shown when this runs (HitTask); without one, the map's active layer is redrawn. */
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
		if(effect != null) {
			ClientMain.world.layers.effects.add(effect);
			return;
		}
		MapState map = ClientMain.mapController;
		MapRenderer renderer = map.renderer;
		MapLayer layer = map.layers.active;

		if(renderer == null)
			return;

		renderer.set(layer, false);
	}

}

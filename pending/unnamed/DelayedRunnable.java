package unnamed;

public final class DelayedRunnable implements Runnable
{
	@Override
	public final void run()
	{
		MapState map = ClientMain.map;
		MapRenderer renderer = map.renderer;
		MapLayer layer = map.layers.active;

		if(renderer == null)
			return;

		renderer.set(layer, false);
	}
}

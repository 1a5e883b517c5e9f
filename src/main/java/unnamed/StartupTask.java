package unnamed;

/**
 * The class that creates a FrameRenderer.
 */

public final class StartupTask implements Runnable {
	public final ViewHelper2 helper;
	public final boolean withShadow;
	/**
	 * Sprite names; the second entry is used when present.
	 */
	public final String[] names;
	/**
	 * Sprite loaded when the given names fail to load.
	 */
	public final String fallbackName;
	
	public StartupTask(ViewHelper2 helper, boolean withShadow, String[] names) {
		this.helper = helper;
		this.withShadow = withShadow;
		this.names = names;
		this.fallbackName = "이펙트\\손수레";
	}

	@Override
	public final void run() {
		CacheFile shadow = withShadow ? new CacheFile("shadow", false, false) : null;
		CacheFile hand;
		try {
			hand = new CacheFile(names[0], names[names.length > 1 ? 1 : 0], false, false, false, false, 0, 0);
		} catch(ImageException e) {
			hand = new CacheFile(fallbackName, false, false);
		}
		
		final FrameRenderer player = new FrameRenderer(hand, withShadow ? new CacheFile[] {shadow, hand} : new CacheFile[] {hand});
		final GameActivity gameActivity = ClientMain.activity;
		final StartupRunnable gameThread = new StartupRunnable(this, player);
		
		if(gameActivity == null) {
			StrokePath path = new StrokePath();
			path.setStrokeColor(6);
			return;
		}
		gameActivity.post(gameThread);
	}

    /** The view helper the loaded renderer goes to (EnqueueRunnable). */
    public ViewHelper2 cursor;
}

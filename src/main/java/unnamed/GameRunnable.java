/*
 * Each run updates the shared progress tracker and then hands a new GameEvent to the game
 * activity; a missing tracker skips both steps.
 */
package unnamed;

public final class GameRunnable implements Runnable
{
	@Override
	public final void run() 
	{
		ProgressTracker progressTracker = ClientMain.progressTracker;
		if(progressTracker == null)
		{
			return;
		}
		progressTracker.update();
		GameActivity gameActivity = ClientMain.activity;
		GameEvent gameEvent = new GameEvent();
		if(gameActivity == null)
		{
			return;
		}
		gameActivity.onEvent(gameEvent);
	}

	public GameRunnable()
	{
	}
}

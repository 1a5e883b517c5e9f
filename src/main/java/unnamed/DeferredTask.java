/*
 * Calls setupActions on its helper whether invoked through run, launch or execute; with no helper
 * it does nothing.
 */
package unnamed;

public final class DeferredTask extends BaseRunnable
{
	public final PagerAccessibilityHelper helper;


	public DeferredTask()
	{
		this(null);
	}

	public DeferredTask(PagerAccessibilityHelper helper)
	{
		this.helper = helper;
	}

	public final void run()
	{
		execute();
	}

	public final void launch()
	{
		execute();
	}


	@Override
	public final void execute()
	{
		if(helper == null)
			return;

		helper.setupActions();
	}
}

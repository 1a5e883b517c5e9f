package unnamed;

public final class DeferredTask extends BaseRunnable
{
	public final PagerAccessibilityHelper helper;


	public DeferredTask(PagerAccessibilityHelper helper)
	{
		this.helper = helper;
	}


	@Override
	public final void execute()
	{
		if(helper == null)
			return;

		helper.notifyChanged();
	}
}

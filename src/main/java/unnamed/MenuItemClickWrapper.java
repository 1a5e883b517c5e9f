/*
 * Adapts a click listener so it receives the item after MenuItemWrapper.unwrap converts it, and
 * returns the wrapped listener's result unchanged.
 */
package unnamed;

public final class MenuItemClickWrapper implements android.view.MenuItem.OnMenuItemClickListener
{
	public final MenuItemWrapper wrapper;
	public final android.view.MenuItem.OnMenuItemClickListener listener;

	public MenuItemClickWrapper(MenuItemWrapper wrapper, android.view.MenuItem.OnMenuItemClickListener listener)
	{
		this.wrapper = wrapper;
		this.listener = listener;
	}

	@Override
	public boolean onMenuItemClick(android.view.MenuItem item)
	{
		return this.listener.onMenuItemClick(this.wrapper.unwrap(item));
	}
}

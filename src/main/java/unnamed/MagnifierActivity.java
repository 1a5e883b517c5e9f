/*
 * Shows a centred list view: setEntries fills the list with a ClickTargetAdapter built from the
 * entries and prefix lengths, keeps the callback, and shows the view.
 */
package unnamed;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;

public final class MagnifierActivity extends BaseActivity
{
	public ItemClickHandler clickHandler;
	public MessageCallback callback;
	public ListView listView;


	public MagnifierActivity()
	{
		super(R.layout.magnifier);
		// rootView must already exist once the super constructor has taken the layout id, since
		// the list is looked up in it here.
		clickHandler = new ItemClickHandler(this);

		listView = (ListView)rootView.findViewById(R.id.listView1);
		listView.setOnItemClickListener(clickHandler);
	}


	@Override
	public final void onShown()
	{
		centerView();
	}

	@Override
	public final void onHidden()
	{
	}


	public final void setEntries(EntryWrapper[] entries, int[] sharedPrefixLengths, MessageCallback callback)
	{
		// Stored before the list check, so the callback is kept even if the adapter is never set.
		this.callback = callback;
		ClickTargetAdapter adapter = new ClickTargetAdapter(sharedPrefixLengths, entries);

		if(listView == null)
			return;

		listView.setAdapter(adapter);

		show();
	}


	@Override
	public final void centerView()
	{
		if(rootView == null)
			return;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)rootView.getLayoutParams();

		if(params == null)
			return;

		// The cast above needs the view's parent to be a RelativeLayout, and onShown reapplies
		// this centering each time the view appears.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		if(rootView == null)
			return;

		rootView.setLayoutParams(params);
	}
}

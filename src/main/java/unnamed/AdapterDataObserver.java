/*
 * Relays a wrapped data source's change and invalidation events to the ObservableAdapter, setting
 * its dirty flag true on change and false on invalidation before re-notifying its own observers.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver
{
	public final ObservableAdapter adapter;

	
	public AdapterDataObserver(ObservableAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	
	@Override
	public final void onChanged()
	{
		adapter.dirty = true;
		adapter.notifyDataSetChanged();
	}
	
	
	@Override
	public final void onInvalidated()
	{
		adapter.dirty = false;
		adapter.notifyDataSetInvalidated();
	}
}

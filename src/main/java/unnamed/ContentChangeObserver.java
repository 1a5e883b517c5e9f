/*
 * A ContentObserver built with a null Handler that overrides no callbacks.
 */
package unnamed;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver
{
	protected ContentChangeObserver()
	{
		super(null);
	}
}

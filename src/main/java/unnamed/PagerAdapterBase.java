/*
 * Abstract pager adapter contract: subclasses give the page count, match page views to their
 * objects, create and destroy pages, and handle update start and finish, several through
 * deprecated container-View forms.
 */
package unnamed;

import android.database.DataSetObservable;
import android.view.View;

public abstract class PagerAdapterBase {
    public PagerAdapterBase() {
        new DataSetObservable();
    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract void notifyDataSetChanged();

    @Deprecated
    public abstract void startUpdate();

    public abstract void finishUpdate();

    @Deprecated
    public abstract Object instantiateItem(View container, int position);

    @Deprecated
    public abstract void destroyItem(View container, Object object);

    @Deprecated
    public abstract void endUpdate();
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The child list of a RecyclerView, as a ChildHelper changes it.
 */
public interface ChildIndexer {
    int getChildCount();

    View getChildAt(int index);

    int indexOfChild(View view);

    void addView(View view, int index);

    void removeAt(int index);

    void attachViewToParent(View view, int index, ViewGroup.LayoutParams params);

    void detachViewFromParent(int index);
}

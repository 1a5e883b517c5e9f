package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

public final class PageListAdapter extends PagerAdapterBase {
    public final LinkedList<PageHolder> pages;

    public PageListAdapter(LinkedList<PageHolder> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void startUpdate() {
    }

    @Override
    public void finishUpdate() {
    }

    @Override
    public void destroyItem(View container, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public void endUpdate() {
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = (View) pages.get(position).listView.getParent();
        if (view.getParent() == null) {
            ((ViewGroup) container).addView(view);
        }
        return view;
    }
}

package unnamed;

import android.view.View;

import java.util.LinkedList;

public final class PageListAdapter extends ViewPageAdapter {
    public final LinkedList<PageHolder> pages;

    public PageListAdapter(LinkedList<PageHolder> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public View pageView(int position) {
        return pages.get(position).listView;
    }
}

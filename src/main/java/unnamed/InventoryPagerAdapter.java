package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class InventoryPagerAdapter extends ViewPageAdapter {
    public final ArrayList<InventoryPage> pages;

    public InventoryPagerAdapter(ArrayList<InventoryPage> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public View pageView(int position) {
        return pages.get(position).rootView;
    }
}

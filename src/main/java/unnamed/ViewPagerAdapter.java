package unnamed;

import android.view.View;

public final class ViewPagerAdapter extends ViewPageAdapter {
    public final BaseFragment[] panels;

    public ViewPagerAdapter(BaseFragment[] panels) {
        this.panels = panels;
    }

    @Override
    public int getCount() {
        return panels.length;
    }

    @Override
    public View pageView(int position) {
        return panels[position].mLayout;
    }

    // A guild panel fills its views once its page is in the pager.
    @Override
    public Object instantiateItem(View container, int position) {
        Object view = super.instantiateItem(container, position);
        panels[position].onLayoutReady();
        return view;
    }
}

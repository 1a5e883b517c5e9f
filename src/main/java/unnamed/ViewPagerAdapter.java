package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Shows the guild window's panels as the pages of a view pager. */
public final class ViewPagerAdapter extends PagerAdapterBase {
    public final BaseFragment[] panels;

    public ViewPagerAdapter(BaseFragment[] panels) {
        this.panels = panels;
    }

    @Override
    public int getCount() {
        return panels.length;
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
    public Object instantiateItem(View container, int position) {
        View view = panels[position].mLayout;
        if (view.getParent() == null) {
            ((ViewGroup) container).addView(view);
        }
        panels[position].onLayoutReady();
        return view;
    }

    @Override
    public void destroyItem(View container, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public void endUpdate() {
    }
}

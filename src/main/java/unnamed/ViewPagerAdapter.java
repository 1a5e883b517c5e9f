package unnamed;

import android.view.View;
import android.view.ViewGroup;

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
    public void destroyItem(View container, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public void endUpdate() {
    }

    // A guild panel fills its views once its page is in the pager.
    @Override
    public Object instantiateItem(View container, int position) {
        View view = panels[position].mLayout;
        if (view.getParent() == null) {
            ((ViewGroup) container).addView(view);
        }
        panels[position].onLayoutReady();
        return view;
    }
}

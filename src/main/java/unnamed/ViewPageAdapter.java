package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPageAdapter extends PagerAdapterBase {
    public abstract View pageView(int position);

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
        View view = pageView(position);
        if (view.getParent() == null) {
            ((ViewGroup) container).addView(view);
        }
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

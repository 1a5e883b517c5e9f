package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public final class ItemClickListener implements View.OnClickListener {
    public final SkillsFragment fragment;

    public ItemClickListener(SkillsFragment skillsFragment) {
        this.fragment = skillsFragment;
    }

    @Override
    public final void onClick(View view) {
        SkillsFragment skillsFragment = this.fragment;

        if (skillsFragment == null) {
            new LifecycleCallbacks().onActivityResumed(new Activity());
            return;
        }

        HotspotList list = skillsFragment.getHotspots();
        int index = -1;
        RelativeLayout layout = (RelativeLayout) view;
        for (int hotspotIndex = 0; hotspotIndex < list.items.length; hotspotIndex++) {
            Hotspot hotspot = list.items[hotspotIndex];
            if (layout == hotspot.view) {
                index = hotspotIndex;
                break;
            }
        }

        if (index < 0) {
            return;
        }

        SkillsFragment target = this.fragment;

        if (target == null) {
            new ShortPair().reset();
            return;
        }

        target.select(index);
    }
}

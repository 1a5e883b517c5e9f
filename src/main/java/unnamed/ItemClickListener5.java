package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener that passes the clicked position to the fragment.
 */
public final class ItemClickListener5 implements AdapterView.OnItemClickListener {
	/** Fragment that receives the clicked position. */
	public final SkillsFragment fragment;

	public ItemClickListener5(SkillsFragment skillsFragment) {
		this.fragment = skillsFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		SkillsFragment skillFragment;

		if ((skillFragment = this.fragment) == null) {
			return;
		}

		skillFragment.select(position);
	}
}

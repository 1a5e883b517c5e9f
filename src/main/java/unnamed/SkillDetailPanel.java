package unnamed;

import com.arunafeltzro.andro.R;

/** The panel showing a skill's details (the skill menu). */
public final class SkillDetailPanel extends BaseActivity {
    public ItemWrapper skill;

    public SkillDetailPanel() {
        super(R.layout.skill_menu);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}

package unnamed;

import android.widget.TextView;

import com.arunafeltzro.andro.R;

/** The panel showing a skill's details (the skill menu): its name, level and sp; Use uses it at its level, Hotkey puts it on a hotkey at that level. */
public final class SkillDetailPanel extends BaseActivity {
    public ItemWrapper skill;

    public SkillDetailPanel() {
        super(R.layout.skill_menu);
        rootView.findViewById(R.id.button1).setOnClickListener(view -> {
            ClientMain.activity.hud.useSkillById(skill.id, skill.value);
            hide();
        });
        rootView.findViewById(R.id.button2).setOnClickListener(view -> {
            ClientMain.activity.hud.addHotkey(3, skill.id, skill.value, 0, 0);
            hide();
        });
    }

    @Override
    public void onShown() {
        ((TextView) rootView.findViewById(R.id.textView1)).setText(ClientMain.data.tables.spellNames.getName((short) skill.id));
        ((TextView) rootView.findViewById(R.id.textView2)).setText("Lv " + skill.value + "  SP " + skill.count);
    }

    @Override
    public void onHidden() {
    }
}

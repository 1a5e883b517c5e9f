/*
 * Shows a skill list for one of several owners chosen by skillType and reacts to taps on it. The
 * constructor inflates R.layout.skills, finds the list and skill point text on rootView, and wires
 * listener5 as the item click handler, while listener is handed to each HotspotList adapter built
 * later. onShown rebuilds the list through updateSkillList and sets the second skills icon;
 * onHidden restores the first. A tap reaches onSkillSelected, which either opens the HUD skill
 * detail panel or sends a request over ClientMain.connection, depending on skillType.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class SkillsFragment extends BaseActivity {
    public ItemClickListener5 listener5;
    public ItemClickListener listener;
    public ListView listView;
    public TextView skillPointText;
    /**
     * 1 selects the mercenary, 2 the homunculus, 3 the player; 4 and 5 only change what a tap does
     * in onSkillSelected.
     */
    public int skillType;

    public SkillsFragment() {
        super(R.layout.skills);
        this.listener5 = new ItemClickListener5(this);
        this.listener = new ItemClickListener(this);
        this.listView = this.rootView.findViewById(R.id.listView1);
        this.skillPointText = this.rootView.findViewById(R.id.textView1);
        this.listView.setOnItemClickListener(this.listener5);
        this.listView.setSelector(R.color.White);
    }

    @Override
    public final void onHidden() {
        // Throws NullPointerException when the HUD is not set up, before any view is touched.
        Objects.requireNonNull(ClientMain.activity.hud);
        Activity activity = ClientMain.activity;
        if (activity == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        ImageView view = (ImageView) activity.findViewById(R.id.imageview_skills);
        // Index 0 of skillIcons is shown while the panel is hidden; onShown uses index 1.
        Bitmap bitmap = ClientMain.activity.hud.skillIcons[0];
        if (view == null) {
            InputFilter[] filters = new InputFilter[6];
            new FilterHelper().apply(filters);
            return;
        }
        view.setImageBitmap(bitmap);
    }

    @Override
    public final void onShown() {
        // The list is rebuilt before the icon changes, so skill points are current when the panel
        // appears.
        this.updateSkillList();
        Objects.requireNonNull(ClientMain.activity.hud);
        Activity activity = ClientMain.activity;
        if (activity == null) {
            new BaseMap().reset();
            return;
        }
        ImageView view = (ImageView) activity.findViewById(R.id.imageview_skills);
        Bitmap bitmap = ClientMain.activity.hud.skillIcons[1];
        if (view == null) {
            new BaseSet().setScaleY(4e-45F);
            return;
        }
        view.setImageBitmap(bitmap);
    }

    public final void updateSkillList() {
        // Locks on this instance so concurrent calls of this method run one at a time.
        synchronized (this) {
            if (this != null) {
                // Without an attached view there is nothing to fill, so the method exits before
                // touching widgets.
                if (!this.isViewAttached()) {
                    return;
                }

                CounterSet counters = null;
                // Type 2 is tested apart from the chain below; since that chain only matches 1 and
                // 3, the homunculus counters chosen here stay. A missing homunculus or mercenary
                // leaves counters null and the list unchanged.
                if (this.skillType == 2 && ClientMain.player.homunculus != null) {
                    this.skillPointText.setText("Skill Point : " + ((int) ClientMain.player.homunculus.points));
                    counters = ClientMain.player.homunculus.counters;
                }

                int type = this.skillType;
                if (type == 1 && ClientMain.player.mercenary != null) {
                    this.skillPointText.setText("Skill Point : " + ((int) ClientMain.player.mercenary.points));
                    counters = ClientMain.player.mercenary.counters;
                } else if (type == 3) {
                    this.skillPointText.setText("Skill Point : " + ClientMain.player.skillPoints);
                    counters = ClientMain.player.counters;
                }

                // Types 4 and 5 never pick counters, so they also return here and keep whatever
                // adapter was last set.
                if (counters == null) {
                    return;
                }

                int count = 0;
                // Sized for every entry, then trimmed below, since type 3 may skip some.
                Hotspot[] hotspots = new Hotspot[counters.entries.size()];
                for (ItemWrapper wrapper : counters.wrappers()) {
                    int currentType = this.skillType;
                    if (currentType == 3) {
                        boolean learned = ClientMain.player.hasSkill(wrapper.id);
                        // Skills without quantity are only listed once learned
                        if (wrapper.value == 0 && !learned) {
                            continue;
                        }

                        Hotspot hotspot = new Hotspot();
                        hotspot.item = wrapper;
                        hotspot.name = ClientMain.data.tables.spellNames.getName((short) wrapper.id);
                        // flag keeps its default unless points remain to spend; then it is 1 for
                        // learned and 0 for unlearned skills.
                        if (ClientMain.player.skillPoints > 0) {
                            hotspot.flag = learned ? 1 : 0;
                        }
                        hotspots[count++] = hotspot;
                    } else if (currentType == 2) {
                        Hotspot hotspot = new Hotspot();
                        hotspot.item = wrapper;
                        hotspot.name = ClientMain.data.tables.spellNames.getName((short) wrapper.id);
                        if (ClientMain.player.homunculus.points > 0) {
                            // For homunculus and mercenary skills the flag copies the counter's
                            // value, again only while points remain.
                            hotspot.flag = counters.get(wrapper.id).value;
                        }
                        hotspots[count++] = hotspot;
                    } else {
                        if (currentType != 1) {
                            continue;
                        }

                        Hotspot hotspot = new Hotspot();
                        hotspot.item = wrapper;
                        hotspot.name = ClientMain.data.tables.spellNames.getName((short) wrapper.id);
                        if (ClientMain.player.mercenary.points > 0) {
                            hotspot.flag = counters.get(wrapper.id).value;
                        }
                        hotspots[count++] = hotspot;
                    }
                }

                // Example: five entries with two unlearned zero-value player skills give count 3,
                // so the adapter gets a three-element array.
                Hotspot[] shown = Arrays.copyOf(hotspots, count);
                this.listView.setAdapter(new HotspotList(shown, this.listener));
                return;
            }
        }

        new PathStyle().setFillAlpha(1e-44F);
    }

    public final void select(int position) {
        onSkillSelected(position);
    }

    /**
     * position indexes the items of the current HotspotList adapter and must lie within it.
     */
    public final void onSkillSelected(int position) {
        int type = this.skillType;
        if (type != 2 && type != 3 && type != 1) {
            ConnectionThread connection;
            OutgoingPacket2 request;
            if (type == 4) {
                connection = ClientMain.connection;
                if (this == null) {
                    new BaseMap().reset();
                    return;
                }
                // Type 4 builds the request from the tapped item's id plus the argument 25; type 5
                // below casts the id to short and uses the one-argument constructor.
                request = new OutgoingPacket2(this.getSkillAdapter().items[position].item.id, 25);
            } else {
                if (type != 5) {
                    return;
                }
                connection = ClientMain.connection;
                if (this == null) {
                    new PathStyle().setStrokeColor(-8);
                    return;
                }
                request = new OutgoingPacket2((short) this.getSkillAdapter().items[position].item.id);
                if (connection == null) {
                    Activity activity = new Activity();
                    new LifecycleTracker().onActivityPreDestroyed(activity);
                    return;
                }
            }
            // After sending, the current HUD panel is hidden.
            connection.send(request);
            BaseActivity panel = ClientMain.activity.hud.currentPanel;
            if (panel == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            panel.hide();
        } else {
            SkillDetailPanel detail = ClientMain.activity.hud.skillDetail;
            if (this == null) {
                new BaseSet().setPivotX(Float.intBitsToFloat(0xfffffffa));
                return;
            }
            // For types 1 to 3 the tapped skill is stored on the detail panel before it is shown,
            // so the panel opens on that skill.
            detail.skill = this.getSkillAdapter().items[position].item;
            BaseActivity panel = ClientMain.activity.hud.skillDetail;
            if (panel == null) {
                new StateDrawable().jumpToCurrentState();
                return;
            }
            panel.show();
        }
    }

    /**
     * Casts the list's adapter, which updateSkillList sets to a HotspotList built from the
     * filtered skills.
     */
    public final HotspotList getSkillAdapter() {
        return (HotspotList) this.listView.getAdapter();
    }
}

/*
 * Routes clicks from several screens through one listener type: each constructor fills only the
 * target it serves and fixes a mode, and onClick branches on that mode. Modes 1, 2 and 4 act on an
 * exchange row, a refine slot or a letter, and any other mode goes on to the skill list, where the
 * clicked view is matched to a hotspot. onItemClick serves the emotion grid, and only the emotion
 * constructor sets emotions.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

public final class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final SkillsFragment fragment;
    public final EmotionFragment emotions;
    public final LetterWriteActivity letter;
    public final ExchangeItemViewHolder holder;
    public final RefiningPanel panel;
    /**
     * Position of the clicked element in its row or slot list, or -1 for constructors that take
     * none.
     */
    public final int index;
    public final int mode;

    public ItemClickListener(SkillsFragment skillsFragment) {
        this.fragment = skillsFragment;
        this.emotions = null;
        this.letter = null;
        this.holder = null;
        this.panel = null;
        // Mode 0 has no case in the switch and goes on to the skill branch.
        this.index = -1;
        this.mode = 0;
    }

    public ItemClickListener(EmotionFragment emotions) {
        this.fragment = null;
        this.emotions = emotions;
        this.letter = null;
        this.holder = null;
        this.panel = null;
        this.index = -1;
        // Mode 3 has no case in the switch, and its work is done in onItemClick.
        this.mode = 3;
    }

    public ItemClickListener(LetterWriteActivity letter) {
        this.fragment = null;
        this.emotions = null;
        this.letter = letter;
        this.holder = null;
        this.panel = null;
        this.index = -1;
        this.mode = 4;
    }

    // Mode 1: a needed item of an exchange row.
    public ItemClickListener(ExchangeItemViewHolder holder, int index, int mode) {
        this.fragment = null;
        this.emotions = null;
        this.letter = null;
        this.holder = holder;
        this.panel = null;
        this.index = index;
        this.mode = mode;
    }

    // Mode 2: an ore slot of the refine window.
    public ItemClickListener(RefiningPanel panel, int index, int mode) {
        this.fragment = null;
        this.emotions = null;
        this.letter = null;
        this.holder = null;
        this.panel = panel;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                holder.select(view, mode);
                return;
            case 2:
                if (index == panel.oreLayouts.length - 1) { // the blessing: used with the ore or not
                    view.setSelected(!view.isSelected());
                    return;
                }
                // Any other slot becomes the only selection, and the loop leaves the last toggle
                // slot alone: with 4 layouts and index 1, layouts 0 and 2 are cleared, 1 is
                // selected and 3 keeps its state.
                panel.selectedIndex = this.index;
                for (int i = 0; i < panel.oreLayouts.length - 1; i++) {
                    panel.oreLayouts[i].setSelected(i == index);
                }
                panel.updateSelectedInfo();
                // The button shows the chosen record's count with a z suffix, so a count of 500
                // gives "500z".
                panel.refineBtnPrice.setText(panel.records[index].count + "z");
                panel.refineBtnLayout.setEnabled(true);
                return;
            case 4: { // a letter's item place: the inventory's items offered, the one picked attached (StackCountHandler, 0x0A04)
                // Keys and entries are copied into parallel arrays, so indices[i] is the key of
                // entries[i], in the order the map's key set gives.
                Integer[] keys = ClientMain.player.entries.keySet().toArray(new Integer[0]);
                EntryWrapper[] entries = new EntryWrapper[keys.length];
                int[] indices = new int[keys.length];
                for (int i = 0; i < keys.length; i++) {
                    indices[i] = keys[i];
                    entries[i] = ClientMain.player.entries.get(keys[i]);
                }
                ClientMain.activity.hud.magnifier.setEntries(entries, indices, new StackCountHandler(letter));
                return;
            }
        }
        // Modes without a case above continue here.
        SkillsFragment skillsFragment = this.fragment;

        if (skillsFragment == null) {
            new LifecycleCallbacks().onActivityResumed(new Activity());
            return;
        }

        HotspotList list = skillsFragment.getSkillAdapter();
        int index = -1;
        // The clicked view must be a RelativeLayout, or the cast throws.
        RelativeLayout layout = (RelativeLayout) view;
        for (int hotspotIndex = 0; hotspotIndex < list.items.length; hotspotIndex++) {
            Hotspot hotspot = list.items[hotspotIndex];
            // Hotspots are matched by identity with the clicked layout and the first match wins.
            // An unmatched view leaves index at -1, and the click is ignored.
            if (layout == hotspot.layout) {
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

    // An emotion of the grid: it is shown over the player.
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] emotionIds = GameConstants.emotionIds();
        // Nothing is sent without a connection or for a position past the end of the id table, but
        // the panel is hidden in every case.
        if (ClientMain.connection != null && position < emotionIds.length) {
            ClientMain.connection.send(new OutgoingPacket(emotionIds[position], (ArrayFactory) null));
        }
        emotions.hide();
    }
}

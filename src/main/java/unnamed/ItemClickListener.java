package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

/**
 * Taps on the items of a window: a skill of the skill list, an emotion of the emotion grid, an
 * attachment slot of a letter, a needed item of an exchange row (mode 1), or an ore slot of the
 * refine window (mode 2).
 */
public final class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final Object owner;
    public final int index;
    public final int mode;

    public ItemClickListener(SkillsFragment owner) {
        this(owner, -1, 0);
    }

    public ItemClickListener(EmotionFragment owner) {
        this(owner, -1, 0);
    }

    public ItemClickListener(LetterWriteActivity owner) {
        this(owner, -1, 0);
    }

    public ItemClickListener(Object owner, int index, int mode) {
        this.owner = owner;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (owner instanceof SkillsFragment) {
            onSkillClick((SkillsFragment) owner, view);
        } else if (owner instanceof LetterWriteActivity) {
            ((LetterWriteActivity) owner).updateTax();
        } else if (owner instanceof RefiningPanel) {
            RefiningPanel panel = (RefiningPanel) owner;
            panel.selectedIndex = index;
            panel.updateSelectedRecord();
        } else if (owner instanceof ExchangeItemViewHolder) {
            ((ExchangeItemViewHolder) owner).select(view, mode);
        }
    }

    // An emotion of the grid: it is shown over the player.
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] emotions = GameConstants.emotionIds();
        if (ClientMain.connection != null && position < emotions.length) {
            ClientMain.connection.send(new OutgoingPacket(emotions[position], (ArrayFactory) null));
        }
        ((EmotionFragment) owner).hide();
    }

    private static void onSkillClick(SkillsFragment skillsFragment, View view) {
        HotspotList list = skillsFragment.getSkillAdapter();
        int index = -1;
        RelativeLayout layout = (RelativeLayout) view;
        for (int hotspotIndex = 0; hotspotIndex < list.items.length; hotspotIndex++) {
            Hotspot hotspot = list.items[hotspotIndex];
            if (layout == hotspot.layout) {
                index = hotspotIndex;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        skillsFragment.onSkillSelected(index);
    }
}

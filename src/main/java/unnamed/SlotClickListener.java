package unnamed;

import android.view.View;

/**
 * Buttons of the character screens. On the creation pages (adapter): 0 female, 1 and 2 turn the preview right and
 * left, 3 the preview turns on a tap, 4 nothing. On the old select screen (screen): 0 start, 1 and 2 next and previous
 * page, 3 delete (ask), 4 keep (cancel the deletion), 5 delete now, 6 hide the keyboard.
 */
public final class SlotClickListener implements View.OnClickListener {
    public final CharCreateAdapter adapter;
    public final ViewHolder holder;
    public final CharacterSelectScreen screen;
    public final int which;

    public SlotClickListener(CharacterSelectScreen screen, int which) {
        this.adapter = null;
        this.holder = null;
        this.screen = screen;
        this.which = which;
    }

    public SlotClickListener(CharCreateAdapter adapter, ViewHolder holder, int which) {
        this.adapter = adapter;
        this.holder = holder;
        this.screen = null;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        if (screen != null) {
            onScreenClick(view);
            return;
        }
        CharacterSelectFragment fragment = adapter.fragment;
        switch (which) {
            case 0:
                fragment.collapsed = true;
                fragment.expanded = false;
                break;
            case 1:
            case 3:
                fragment.index = (fragment.index + 7) % 8;
                break;
            case 2:
                fragment.index = (fragment.index + 1) % 8;
                break;
            default:
                return;
        }
        adapter.notifyDataChanged();
    }

    private void onScreenClick(View view) {
        FrameAnimationState[] slots = ((CharSelectPager) screen).slots;
        FrameAnimationState slot = slots == null || screen.selectedIndex >= slots.length ? null : slots[screen.selectedIndex];
        switch (which) {
            case 0:
                screen.selectSlot(screen.selectedIndex);
                break;
            case 1:
                screen.selectPage(screen.currentPage + 1);
                break;
            case 2:
                screen.selectPage(Math.max(0, screen.currentPage - 1));
                break;
            case 3:
            case 5:
                if (slot != null) {
                    screen.requestSlot(slot);
                }
                break;
            case 4:
                if (slot != null && slot.entry != null) {
                    screen.cancelPendingRequest(slot.entry);
                }
                break;
            default:
                ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

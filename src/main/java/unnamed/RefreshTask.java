package unnamed;

/**
 * Runs on the activity once the characters are loaded: the select screen is shown (1: new layout, 2: old), and in
 * the new layout each slot no character fills becomes a create cell (updateSlots builds the selected one).
 */
public final class RefreshTask implements Runnable {
    public final CharSelectPager pager;
    public final int mode;

    public RefreshTask(CharSelectPager pager, int mode) {
        this.pager = pager;
        this.mode = mode;
    }

    @Override
    public final void run() {
        pager.loading = false;
        if (!pager.isShowing()) {
            pager.show();
        }
        int selected = pager.selectedIndex;
        for (int i = 0; mode == 1 && i < pager.slots.length; i++) {
            if (pager.slots[i] == null) {
                pager.selectedIndex = i;
                pager.updateSlots();
            }
        }
        pager.selectedIndex = selected;
        pager.refreshPages();
    }
}

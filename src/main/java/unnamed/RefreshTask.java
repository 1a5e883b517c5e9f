package unnamed;

/** Runs on the activity once the characters are loaded: the select screen shows them (1: new layout, 2: old). */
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
        pager.refreshPages();
    }
}

/*
 * Relays a selected page to its ViewPagerScreen's loadPage after mapping the index through
 * ArrayFactory.values(3); show and hide events are ignored.
 */
package unnamed;

public final class ActionRelay implements StateObserver {

    public final ViewPagerScreen screen;

    public ActionRelay(ViewPagerScreen viewPagerScreen) {
        screen = viewPagerScreen;
    }

    @Override
    public final void onPageSelected(int i) {
        i = ArrayFactory.values(3)[i];
        if (screen == null) {
            new FilterHelper().setEnabled(false);
        } else {
            screen.loadPage(i);
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }
}

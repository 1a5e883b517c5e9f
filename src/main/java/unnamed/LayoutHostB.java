package unnamed;

/** The login screen in its second arrangement (laid out by LayoutRunnable2's other case). */
public final class LayoutHostB extends LayoutHost2 {
    @Override
    public final void onLayoutReady() {
        loginContainer.setVisibility(android.view.View.VISIBLE);
        loginInput.requestFocus();
    }
}

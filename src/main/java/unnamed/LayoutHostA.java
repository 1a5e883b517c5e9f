package unnamed;

/** The login screen as the login layout shows it (the views are bound by LayoutHost2). */
public final class LayoutHostA extends LayoutHost2 {
    @Override
    public final void onLayoutReady() {
        loginContainer.setVisibility(android.view.View.VISIBLE);
        loginInput.requestFocus();
    }
}

package unnamed;

/** Back to the login screen after a logout, with the account that was logged in filled in. */
public final class LogoutEvent implements Runnable {
    public final String user;
    public final int reason;

    public LogoutEvent(String user, int reason) {
        this.user = user;
        this.reason = reason;
    }

    @Override
    public final void run() {
        ClientMain.instance.showLogin();
        if (user != null && ClientMain.activity.findViewById(com.arunafeltzro.andro.R.id.autoCompleteTextView1) instanceof android.widget.TextView) {
            ((android.widget.TextView) ClientMain.activity.findViewById(com.arunafeltzro.andro.R.id.autoCompleteTextView1)).setText(user);
        }
    }
}

package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The buttons of the login screen: 0 fills in the saved account, 1 and 2 open the promo and web pages of the
 * server, 3 goes back to the server choice, 4 logs in, 5 (the label) toggles "save password".
 */
public final class ButtonClickListener6 implements View.OnClickListener {
    public final LayoutHost2 host;
    public final int which;

    public ButtonClickListener6(LayoutHost2 host, int which) {
        this.host = host;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                host.loginInput.setText(ClientMain.config.savedLogin);
                return;
            case 1:
            case 2: {
                String url = which == 1 ? ClientMain.config.promo : ClientMain.config.url;
                if (url != null) {
                    ClientMain.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
            }
            case 3:
                ClientMain.instance.selectServerAgain();
                return;
            case 4: {
                String user = host.loginInput.getText().toString().trim();
                String password = host.passwordInput.getText().toString();
                ChatHistoryStore store = ClientMain.chatHistory;
                if (store != null) {
                    store.put("last_login", 0, user);
                    store.put("last_password", 0, host.savePasswordBox.isChecked() ? password : "");
                }
                ClientMain.instance.login(user, password);
                return;
            }
            default:
                host.savePasswordBox.toggle();
        }
    }
}

package unnamed;

import com.arunafeltzro.andro.R;

/** The window the player's death opens (layout respawn): back to the save point (0x00B2 0), or quit (the exit box). */
public final class RespawnWindow extends BaseActivity {
    public RespawnWindow() {
        super(R.layout.respawn);
        rootView.findViewById(R.id.button1).setOnClickListener(view -> {
            ClientMain.connection.send(new RestartRequest(0));
            hide();
        });
        rootView.findViewById(R.id.button2).setOnClickListener(view -> ClientMain.activity.hud.showExitPopup());
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}

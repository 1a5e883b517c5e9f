package unnamed;

import android.view.View;

/** The create button of the chat room window: asks for a room with the title, password and limit given. */
public final class RoomCreateClickListener implements View.OnClickListener {
    public final ChatRoomCreateActivity activity;

    public RoomCreateClickListener(ChatRoomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String title = activity.mEditText1.getText().toString().trim();
        if (title.isEmpty()) {
            return;
        }
        String password = activity.mEditText2.getText().toString();
        int limit = activity.mSeekBar.getProgress() + 2;
        ConnectionThread connection = ClientMain.connection;
        if (connection != null) {
            connection.send(new OutgoingPacket(limit, !password.isEmpty(), CryptoUtil.fixedBytes(password, 3, 8), title));
        }
        activity.hide();
    }
}

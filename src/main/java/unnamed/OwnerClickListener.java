/*
 * Click handler that enqueues a Message built with byte 0 on the shared connection. It then sets
 * the HUD skills fragment's skillType to 2 and refreshes it.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class OwnerClickListener implements View.OnClickListener {
    public final StatusHomeActivity owner;

    public OwnerClickListener(StatusHomeActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at click time if the listener was built with a null owner.
        Objects.requireNonNull(owner);

        ConnectionThread connection = ClientMain.connection;
        Message msg = new Message((byte)0);

        if (connection == null) {
            ChatLogHelper helper = new ChatLogHelper();
            helper.reset();
            return;
        }
        connection.enqueue(msg);

        SkillsFragment frame = ClientMain.activity.hud.skills;
        // Set before refresh() so that the refresh runs with type 2.
        frame.skillType = 2;

        if (frame == null) {
            AndroidDispatcherFactory factory = new AndroidDispatcherFactory();
            factory.getLoadPriority();
            return;
        }
        frame.refresh();
    }
}

/*
 * Handles the choice made in a friend's action dialog for the row selected in the fragment's list.
 * Choice 0 toasts that an offline friend is offline. For an online friend, it instead reloads the
 * fragment, clears the chat log and puts the friend's name into the chat's destination field.
 * Choice 1 sends an OutgoingPacket built from the friend's row and id. Other choices, or a null
 * item at the selected index, do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final FriendsListFragment fragment;

    public MenuClickListener(FriendsListFragment friendsListFragment) {
        this.fragment = friendsListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FriendsListFragment friendsListFragment = this.fragment;
        ListView listView = friendsListFragment.listView;
        if (listView == null) {
            new CPtr().getPeer();
            return;
        }
        // The selected index is read from the fragment at click time, so it must already be set
        // when the choice arrives. The adapter must hold FriendItem objects.
        FriendItem friendItem = (FriendItem) listView.getAdapter().getItem(friendsListFragment.selectedIndex);
        if (friendItem != null) {
            if (which == 0) {
                if (!friendItem.cell.online) {
                    GameActivity gameActivity = ClientMain.activity;
                    StringBuilder builder = new StringBuilder();
                    // The name comes from the shared id-to-name map; an id with no entry yields
                    // null, which StringBuilder appends as the text null.
                    HashMap<Integer, String> hashMap = ClientMain.data.names.names;
                    Integer num = Integer.valueOf(friendItem.cell.id);
                    if (hashMap == null) {
                        new LinearLayoutManager()._̳̀̔();
                        return;
                    }
                    String str = hashMap.get(num);
                    if (builder == null) {
                        new PacketData().close();
                        return;
                    }
                    builder.append(str);
                    if (builder == null) {
                        Activity activity = new Activity();
                        new LifecycleHelper().onActivityStopped(activity);
                        return;
                    }
                    builder.append(" is offline.");
                    if (builder == null) {
                        new ViewHelper().getPivotX();
                        return;
                    }
                    // Duration argument 1 is Toast.LENGTH_LONG.
                    Toast makeText = Toast.makeText(gameActivity, builder.toString(), 1);
                    if (makeText == null) {
                        Activity activity2 = new Activity();
                        new ActivityCallbacks2().onActivityStopped(activity2);
                        return;
                    } else {
                        makeText.show();
                        return;
                    }
                }
                // For an online friend, the fragment is reloaded before the chat log is cleared
                // and the name is written into the chat's destination input.
                friendsListFragment.reload();
                ChatLog chatLog = ClientMain.activity.hud.chatLog;
                if (chatLog == null) {
                    new LinearLayoutManager()._͎̜̠();
                    return;
                }
                chatLog.clear();
                TextView textView = ClientMain.activity.hud.chatLog.dstInput;
                HashMap<Integer, String> hashMap2 = ClientMain.data.names.names;
                Integer num2 = Integer.valueOf(friendItem.cell.id);
                if (hashMap2 == null) {
                    new ErrorReporter().log();
                    return;
                }
                String str2 = hashMap2.get(num2);
                if (textView == null) {
                    new ShortPair().close();
                    return;
                }
                textView.setText(str2);
                return;
            }
            if (which == 1) {
                ConnectionThread connectionThread = ClientMain.connection;
                // The packet carries the friend's row and id, with 23 as its last argument.
                OutgoingPacket outgoingPacket = new OutgoingPacket(friendItem.cell.row, friendItem.cell.id, 23);
                if (connectionThread == null) {
                    new AndroidDispatcherFactory().hintOnError();
                } else {
                    connectionThread.send(outgoingPacket);
                }
            }
        }
    }
}

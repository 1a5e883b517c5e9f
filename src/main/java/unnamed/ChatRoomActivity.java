/*
 * Chat screen that binds its views in the constructor, appends colored lines to a text view, sends
 * trimmed input over the shared connection and fills a drawer list with the current party's member
 * names. The send button, the input field's key events and list item clicks each go to a listener
 * built with this activity. Showing the screen centers it and reloads the members. Hiding it
 * clears the chat text and, while the player has a party, sends an outgoing packet with code 15.
 * The connection, the player and its party are all read from static ClientMain fields, so they are
 * shared with the rest of the client.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.HashSet;
import java.util.Iterator;

import org.keplerproject.luajava.CPtr;

public final class ChatRoomActivity extends BaseActivity {
    public TextView chatView;
    public EditText inputField;
    public Button sendButton;
    public ListView chatList;

    /**
     * All lookups run right after super(...), so rootView must already hold the inflated chatroom
     * layout when the base constructor returns. The member list sits inside the sliding drawer's
     * content layout, so it is found in two steps: drawer, then content, then list.
     */
    public ChatRoomActivity() {
        super(R.layout.chatroom);
        chatView = (TextView) rootView.findViewById(R.id.textView1);
        inputField = (EditText) rootView.findViewById(R.id.editText1);
        sendButton = (Button) rootView.findViewById(R.id.button1);
        SlidingDrawer drawer = (SlidingDrawer) rootView.findViewById(R.id.slidingDrawer1);
        LinearLayout layout = (LinearLayout) drawer.findViewById(R.id.content);
        chatList = (ListView) layout.findViewById(R.id.listView1);

        sendButton.setOnClickListener(new InputClickListener(this, 0));
        EnterKeyListener keyListener = new EnterKeyListener(this);
        inputField.setOnKeyListener(keyListener);
        chatList.setOnItemClickListener(new ChatItemClickListener(this));
    }

    /**
     * Adds content as a new line and colors only that line. When the view already has text, start
     * is the old length and content plus a newline is appended after it. Otherwise the content
     * replaces the text and start is 0. Example: with 10 existing characters and content "hi", the
     * text grows to 13 characters and the span covers positions 10 to 13, which is "hi" plus its
     * newline.
     */
    public final void appendMessage(String content, int rgbColor) {
        TextView view = chatView;
        if (view == null) {
            new ViewFallback().handleMissingView();
            return;
        }
        CharSequence existing = view.getText();
        int start;
        if (existing != null) {
            start = existing.length();
            TextView target = chatView;
            StringBuilder sb = new StringBuilder();
            if (sb == null) {
                new PathPaintState().getFillColor();
                return;
            }
            sb.append(content);
            if (sb == null) {
                Activity activity = new Activity();
                new PostLifecycleTracker().onActivityPostResumed(activity);
                return;
            }
            sb.append("\n");
            if (sb == null) {
                new PathPaintState().setFillColor(-1);
                return;
            }
            String line = sb.toString();
            if (target == null) {
                new ViewFallback().handleMissingAppend();
                return;
            }
            target.append(line);
        } else {
            TextView target = chatView;
            if (target == null) {
                new TransformGroup().getGroupName();
                return;
            }
            target.setText(content);
            start = 0;
        }
        TextView target = chatView;
        if (target == null) {
            Intent intent = new Intent();
            new ComponentActivity().onActivityResult(5, 7, intent);
            return;
        }
        // The cast needs the view's text to be Spannable; any other CharSequence makes it throw
        // ClassCastException.
        Spannable spannable = (Spannable) target.getText();
        // OR-ing in 0xFF000000 forces full alpha, so callers pass a plain 0xRRGGBB value; for
        // example 0x00FF00 becomes opaque green 0xFF00FF00.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF000000 | rgbColor);
        if (content == null) {
            new TransformGroup().setTranslateY(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        // The extra 1 makes the span also cover the newline appended after the content.
        int end = content.length() + start + 1;
        spannable.setSpan(colorSpan, start, end, 0);
    }

    /**
     * Reads the input field and trims it. A blank or whitespace-only entry returns without
     * touching either the connection or the field. Otherwise the text is sent as a Message
     * carrying the player's name, and only after send returns is the field cleared.
     */
    public final void sendInput() {
        EditText field = inputField;
        if (field == null) {
            new ComponentActivity().setContentView(7);
            return;
        }
        if (field.getText() == null) {
            return;
        }
        EditText current = inputField;
        if (current == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }
        Editable editable = current.getText();
        if (editable == null) {
            new TransformGroup().getPivotY();
            return;
        }
        String raw = editable.toString();
        if (raw == null) {
            Activity activity = new Activity();
            new ResumeStateTracker().onActivityStopped(activity);
            return;
        }
        String trimmed = raw.trim();
        if (trimmed == null) {
            new LinearLayoutManager()._͈̤̝(true);
            return;
        }
        if (trimmed.isEmpty()) {
            return;
        }
        ConnectionThread conn = ClientMain.connection;
        // The Message is built before the connection is checked, so ClientMain.player must be
        // non-null even when there is no connection.
        Message msg = new Message(ClientMain.player.name, trimmed);
        if (conn == null) {
            new ConnectionFallback().handleMissingConnection(true);
            return;
        }
        conn.send(msg);
        TextView view = inputField;
        if (view == null) {
            Activity activity = new Activity();
            new ResumeStateTracker().onActivityResumed(activity);
            return;
        }
        view.setText(null);
    }

    /**
     * Centers the view and then reloads the member list, so the list reflects the current party
     * each time the screen appears.
     */
    @Override
    public final void onShown() {
        centerView();
        if (this == null) {
            new ScreenFallback().handleMissingScreen();
            return;
        }
        loadMembers();
    }

    /**
     * Clearing the chat text on hide means earlier lines are not shown again the next time the
     * screen opens. The code-15 packet is sent only while the player belongs to a party.
     */
    @Override
    public final void onHidden() {
        TextView view = chatView;
        if (view == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityStopped(activity);
            return;
        }
        view.setText(null);
        if (ClientMain.player.party != null) {
            ConnectionThread conn = ClientMain.connection;
            OutgoingPacket packet = new OutgoingPacket(15);
            if (conn == null) {
                FallbackLayoutTarget target = new FallbackLayoutTarget();
                new LinearLayoutManager()._ͩ̐ͪ(target);
                return;
            }
            conn.send(packet);
        }
    }

    /**
     * With no party, it only calls refresh, and only when the view is attached. With a party, it
     * copies each member's name into an array sized to the member set and shows the names through
     * an ArrayAdapter that uses the spinner_item layout. The displayed order is the HashSet's
     * iteration order, which is not tied to the order members were added.
     */
    public final void loadMembers() {
        if (ClientMain.player.party == null) {
            if (this == null) {
                Bundle bundle = new Bundle();
                new ComponentActivity().onCreate(bundle);
                return;
            }
            if (isViewAttached()) {
                if (this == null) {
                    Activity activity = new Activity();
                    new PostLifecycleTracker().onActivityPostStarted(activity);
                    return;
                }
                refresh();
            }
            return;
        }

        int i = 0;
        HashSet<MemberName> members = ClientMain.player.party.members;
        if (members == null) {
            new MemberFallback().handleMissingMembers(-26412L);
            return;
        }
        String[] arr = new String[members.size()];
        HashSet<MemberName> current = ClientMain.player.party.members;
        if (current == null) {
            new MemberListFallback().handleMissingList();
            return;
        }
        // i advances once per member visited, filling slots 0 up to size - 1.
        Iterator<MemberName> it = current.iterator();
        while (it.hasNext()) {
            MemberName m = it.next();
            arr[i] = m.name;
            i++;
        }
        ListView lv = chatList;
        // ClientMain.activity serves as the adapter's context, so it must exist before this runs.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ClientMain.activity, R.layout.spinner_item, arr);
        if (lv == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityTracker().onActivityCreated(activity, bundle);
            return;
        }
        lv.setAdapter(adapter);
    }
}

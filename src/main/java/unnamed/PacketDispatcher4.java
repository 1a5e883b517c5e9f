/*
 * Decodes packet 501 and turns it into a client reaction: handle reads the packet's fields, and
 * handleMessage chooses what to show from the type code. Every target is reached through the
 * static ClientMain game, session and player objects, so these must already be in place when such
 * a packet arrives.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class PacketDispatcher4 extends PacketHandler {

    // kinds 0-2 and 4 post a red system message to the chat log, kind 3 resets the item panel
    public static void handleMessage(byte type, short level) {
        // The raw type byte indexes the table built by ArrayFactory.values(5), and
        // lookup turns that entry into a kind; a negative byte throws
        // ArrayIndexOutOfBoundsException instead of reaching the silent return.
        int kind = ArrayFactory.ordinal(ArrayFactory.values(5)[type]);
        ChatLog chatLog;
        MessageTableLoader messageTable;
        int messageId;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            // Kinds outside 0 to 4 are ignored with no output and no state change.
                            return;
                        }
                        ChatLog warningLog = ClientMain.activity.hud.chatLog;
                        MessageTableLoader warningTable = ClientMain.session.data.messageTable;
                        if (warningTable == null) {
                            new VectorGroup().setScaleY(7e-45F);
                            return;
                        }
                        // Kind 4 posts message 70; kinds 0, 1 and 2 use 71, 72 and 73 through the
                        // shared tail at the end of the method.
                        String warning = warningTable.getMessage(70);
                        if (warningLog == null) {
                            new VectorFullPath().setStrokeAlpha(8e-45F);
                            return;
                        }
                        // The same colour value 0x0FF0000 is passed here and in the shared tail,
                        // so all message kinds look alike in the log.
                        warningLog.addMessage(warning, 0x0FF0000);
                        return;
                    }
                    SettingsPanel panel = ClientMain.activity.hud.settingsPanel;
                    // Kind 3 first puts the panel back to state 0, then calls setOption with false
                    // and then with true, in that order, before any controls are touched.
                    panel.state = 0;
                    if (panel == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCallbacks().onActivityCreated(activity, bundle);
                        return;
                    }
                    panel.setOption(false, null);
                    if (panel == null) {
                        new VectorGroup().getPivotX();
                        return;
                    }
                    panel.setOption(true, null);
                    View firstButton = panel.firstButton;
                    if (firstButton == null) {
                        new LinearLayoutManager()._̳̀̔();
                        return;
                    }
                    // Both option buttons, the ok button and the hint view are re-enabled; the ok
                    // label is reset to Ok, and the hint and message texts are cleared by passing
                    // null.
                    firstButton.setEnabled(true);
                    View secondButton = panel.secondButton;
                    if (secondButton == null) {
                        new VectorFullPath().getStrokeColor();
                        return;
                    }
                    secondButton.setEnabled(true);
                    View okButton = panel.okButton;
                    if (okButton == null) {
                        new VectorRenderer().getAlpha();
                        return;
                    }
                    okButton.setEnabled(true);
                    TextView okLabel = panel.okButton;
                    if (okLabel == null) {
                        new VectorRenderer().getRootAlpha();
                        return;
                    }
                    okLabel.setText("Ok");
                    View hintView = panel.hintView;
                    if (hintView == null) {
                        new StateResetter().reset();
                        return;
                    }
                    hintView.setEnabled(true);
                    TextView hintLabel = panel.hintView;
                    if (hintLabel == null) {
                        new VectorGroup().getPivotX();
                        return;
                    }
                    hintLabel.setText(null);
                    TextView messageView = panel.messageView;
                    if (messageView == null) {
                        int[] states = new int[7];
                        new WrappedDrawable().onStateChange(states);
                        return;
                    }
                    messageView.setText(null);
                    // The title is the player name followed by the level as a decimal number, e.g.
                    // name Hero and level 12 give "Hero (Lv 12)".
                    SettingsPanel titlePanel = ClientMain.activity.hud.settingsPanel;
                    String playerName = ClientMain.session.playerName;
                    TextView titleView = titlePanel.titleView;
                    StringBuilder builder = new StringBuilder();
                    if (builder == null) {
                        new VectorFullPath().getStrokeWidth();
                        return;
                    }
                    builder.append(playerName);
                    if (builder == null) {
                        ItemNode node = new ItemNode();
                        new NodeVisitor().visit(node);
                        return;
                    }
                    builder.append(" (Lv ");
                    if (builder == null) {
                        new ComponentActivity().setContentView(5);
                        return;
                    }
                    builder.append(level);
                    if (builder == null) {
                        new CounterState().update();
                        return;
                    }
                    builder.append(")");
                    if (builder == null) {
                        new StateDrawable().mutate();
                        return;
                    }
                    String title = builder.toString();
                    if (titleView == null) {
                        new ViewUpdater().update();
                        return;
                    }
                    titleView.setText(title);
                    // The items label uses the same name with a possessive suffix, so Hero gives
                    // "Hero's items.".
                    TextView itemsLabel = titlePanel.itemsLabel;
                    StringBuilder itemsBuilder = new StringBuilder();
                    if (itemsBuilder == null) {
                        new LayoutTracker().begin();
                        return;
                    }
                    itemsBuilder.append(playerName);
                    if (itemsBuilder == null) {
                        int[] space = new int[2];
                        RecyclerLayoutState layoutState = new RecyclerLayoutState();
                        new LinearLayoutManager()._̾͋ͩ(layoutState, space);
                        return;
                    }
                    itemsBuilder.append("'s items.");
                    if (itemsBuilder == null) {
                        new VectorFullPath().getTrimPathEnd();
                        return;
                    }
                    String itemsText = itemsBuilder.toString();
                    if (itemsLabel == null) {
                        new ListUpdater().update();
                        return;
                    }
                    itemsLabel.setText(itemsText);
                    SettingsPanel basePanel = ClientMain.activity.hud.settingsPanel;
                    if (basePanel == null) {
                        new VectorFullPath().getStrokeAlpha();
                        return;
                    }
                    // refresh is called through the SettingsPanel view of the panel, and only after
                    // every text and enabled state above has been set.
                    basePanel.refresh();
                    return;
                }
                // Kind 2 picks message 73 and kind 1 picks 72; both continue to the shared lookup
                // and post below.
                chatLog = ClientMain.activity.hud.chatLog;
                messageTable = ClientMain.session.data.messageTable;
                messageId = 73;
            } else {
                chatLog = ClientMain.activity.hud.chatLog;
                messageTable = ClientMain.session.data.messageTable;
                messageId = 72;
            }
        } else {
            chatLog = ClientMain.activity.hud.chatLog;
            messageTable = ClientMain.session.data.messageTable;
            messageId = 71;
            if (messageTable == null) {
                new StateDrawable().setVisible(true, true);
                return;
            }
        }
        // Shared tail for kinds 0 to 2: the chosen id is looked up in the session's message table,
        // and the text is posted with the same colour that kind 4 uses.
        String message = messageTable.getMessage(messageId);
        if (chatLog == null) {
            new VectorGroup().getPivotX();
            return;
        }
        chatLog.addMessage(message, 0x0FF0000);
    }

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean suppress, int flags) {
        // packetId is set to 501 on every call, before the buffer is read.
        packetId = 501;
        if (buffer == null) {
            byte[] bytes = new byte[7];
            new ByteHelper().write(bytes);
            return;
        }
        // Fields are read in wire order: a type byte, a four-byte int read only to move the
        // position, then a two-byte level. The buffer needs seven bytes remaining, or getInt or
        // getShort throws BufferUnderflowException.
        byte type = buffer.get();
        if (buffer == null) {
            new VectorFullPath().setFillAlpha(6e-45F);
            return;
        }
        buffer.getInt();
        if (buffer == null) {
            new StateResetter().reset();
            return;
        }
        short level = buffer.getShort();
        // With suppress set, the fields are still consumed, so the buffer position moves past this
        // packet, but nothing is shown.
        if (suppress) {
            return;
        }
        PacketDispatcher4.handleMessage(type, level);
    }
}

/*
 * On a tap, checks the compose form of its LetterWriteActivity and either sends it on
 * ClientMain.connection or appends an error line to the HUD chat log. The toField text must be
 * non-empty, and the titleField text must be 4 to 50 characters long. When a check fails, message
 * 2596 or 2597 from the message table is appended. A valid form becomes one OutgoingPacket2 built
 * from both texts, owner.baseFee and the bodyField text. Whether owner.slot is also included
 * depends on ClientMain.settings.version.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class SubmitClickListener implements View.OnClickListener {
    /**
     * The activity whose fields supply the text, fee and slot; all of them are read again on every
     * tap.
     */
    public final LetterWriteActivity owner;

    public SubmitClickListener(LetterWriteActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        EditText editText = owner.toField;
        if (editText == null) {
            new ResultSink().report();
            return;
        }
        Editable subject = editText.getText();
        if (subject == null) {
            RecyclerScrollListener scrollListener = new RecyclerScrollListener();
            new LinearLayoutManager()._ͩ̐ͪ(scrollListener);
            return;
        }
        String title = subject.toString();

        if (title == null) {
            new LinearLayoutManager()._͈̤̝(false);
            return;
        }

        ChatLog chatLog;
        MessageTableLoader strings;
        int messageId;
        // An empty toField selects message 2596. Any text of length 1 or more goes on to the
        // titleField length check.
        if (title.length() < 1) {
            chatLog = ClientMain.activity.hud.chatLog;
            strings = ClientMain.data.tables.messages;
            messageId = 2596;
        } else {
            EditText editText2 = owner.titleField;
            if (editText2 == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new LifecycleLogger().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            Editable recipient = editText2.getText();
            if (recipient == null) {
                new ResultSink().reportEmpty();
                return;
            }

            String content = recipient.toString();

            if (content == null) {
                new VectorShape().setAlpha(3.0E-45f);
                return;
            }

            // Length counts UTF-16 chars: "Hey" (3) and any 51-char text both fall through to
            // message 2597, while "Hello" (5) is sent.
            if (content.length() >= 4) {
                if (content == null) {
                    Bundle bundle = new Bundle();
                    new ComponentActivity().onCreate(bundle);
                    return;
                }
                if (content.length() <= 50) {
                    ConnectionThread adapterHolder;
                    long time;
                    String trim;
                    // A version above 20160600, for example 20170000, gets the five-argument
                    // packet that also carries owner.slot; 20160600 itself and lower values get
                    // the four-argument one.
                    if (ClientMain.settings.version > 20160600) {
                        adapterHolder = ClientMain.connection;
                        EditText subject2 = owner.toField;
                        if (subject2 == null) {
                            new Ticker().send();
                            return;
                        }
                        Editable recipient2 = subject2.getText();
                        if (recipient2 == null) {
                            new PlaceholderView().getPivotX();
                            return;
                        }

                        String content3 = recipient2.toString();
                        time = owner.baseFee;
                        EditText content2 = owner.titleField;
                        if (content2 == null) {
                            new PathHolder().getFillColor();
                            return;
                        }
                        Editable body = content2.getText();
                        if (body == null) {
                            ResultEntry resultEntry = new ResultEntry();
                            new ResultSink().accept(resultEntry);
                            return;
                        }
                        String title2 = body.toString();
                        EditText recipient3 = owner.bodyField;
                        if (recipient3 == null) {
                            new Resetter().clear();
                            return;
                        }
                        Editable s = recipient3.getText();

                        if (s == null) {
                            new SocketController().setReady(true);
                            return;
                        }
                        trim = s.toString();
                        // The arguments are the toField text, baseFee, titleField text, bodyField
                        // text and slot. The bodyField text has no length check.
                        OutgoingPacket2 packet = new OutgoingPacket2(content3, time, title2, trim, owner.slot);
                        if (adapterHolder == null) {
                            new ViewHelper().getChangingConfigurations();
                            return;
                        }
                        adapterHolder.send(packet);
                    } else {
                        adapterHolder = ClientMain.connection;
                        EditText subject3 = owner.toField;
                        if (subject3 == null) {
                            Activity activity = new Activity();
                            new LifecycleLogger().onActivityStopped(activity);
                            return;
                        }

                        Editable title3 = subject3.getText();
                        if (title3 == null) {
                            new PlaceholderView().getGroupName();
                            return;
                        }
                        trim = title3.toString();
                        time = owner.baseFee;
                        EditText content4 = owner.titleField;
                        if (content4 == null) {
                            Object o = new Object();
                            new Queue<>().add(o);
                            return;
                        }

                        Editable body2 = content4.getText();
                        if (body2 == null) {
                            new ByteReader().reset();
                            return;
                        }
                        String title4 = body2.toString();
                        EditText recipient4 = owner.bodyField;
                        if (recipient4 == null) {
                            new Element().setDelay(-8221L);
                            return;
                        }

                        Editable s2 = recipient4.getText();
                        if (s2 == null) {
                            int[] bc = new int[5];
                            RecyclerScrollListener scrollListener = new RecyclerScrollListener();
                            new LinearLayoutManager()._̾͋ͩ(scrollListener, bc);
                            return;
                        }

                        String recipient5 = s2.toString();
                        // Same argument order as above, without the slot.
                        OutgoingPacket2 packet2 = new OutgoingPacket2(trim, time, title4, recipient5);
                        if (adapterHolder == null) {
                            new ErrorReporter().reportMissing();
                            return;
                        }
                        adapterHolder.send(packet2);
                    }
                    // After a send the tap ends here, so no chat line is written when sending
                    // succeeds.
                    return;
                }
            }

            // Content must be between 4 and 50 characters long
            chatLog = ClientMain.activity.hud.chatLog;
            strings = ClientMain.data.tables.messages;
            messageId = 2597;
            if (strings == null) {
                byte[] bs = new byte[4];
                new ByteHelper().fill(bs);
                return;
            }
        }

        // By this point messageId is 2596 or 2597, depending on which check failed.
        String message = strings.get(messageId);
        if (chatLog == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityHelper().onActivityPostCreated(activity, bundle);
            return;
        }
        // 16776960 is 0xFFFF00, passed to append along with the message.
        chatLog.append(message, 16776960);
    }
}

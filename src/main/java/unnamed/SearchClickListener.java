/*
 * Click handler for the letter write screen. It reads the toField text and posts message 2596 to
 * the chat log when the text is empty. Otherwise it sends an OutgoingPacket2 carrying the text and
 * 10.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class SearchClickListener implements View.OnClickListener
{
    public final LetterWriteActivity letterActivity;

    public SearchClickListener(LetterWriteActivity parent)
    {
        this.letterActivity = parent;
    }

    @Override
    public void onClick(View view)
    {
        EditText editText = this.letterActivity.toField;
        Editable textEdit = editText.getText();
        String text = textEdit.toString();
        // Only the empty string fails this check, so whitespace-only text such as " " is sent.
        if (text.length() < 1)
        {
            GameActivity activity = ClientMain.activity;
            ChatLog chatLog = activity.hud.chatLog;
            String message = ClientMain.data.tables.messages.getMessage(2596);
            chatLog.addMessage(message, 0xFFFF00);
            return;
        }

        ConnectionThread connection = ClientMain.connection;

        OutgoingPacket2 packet = new OutgoingPacket2(text, 10);
        connection.send(packet);
    }
}

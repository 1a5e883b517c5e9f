package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The chat window: the coloured lines shown in chatView (the last MAX_LINES), the input line and
 * the destination field (empty for public chat, a name to whisper, or a channel), and the history
 * of sent lines that the up and down keys walk through. The destination field offers the channels
 * and the names last whispered with.
 */
public final class ChatLog {
    public static final int MAX_LINES = 100;
    /** The destinations the '%' and '$' prefixes pick (ChatKeyListener reads them under these names): party chat (0x108) and guild chat (0x17E). */
    public static final String whisperChannel = "(Party)";
    public static final String partyChannel = "(Guild)";
    public static final String NOTICE = "Party invitation setting changed.";

    public EditText chatInput;
    public TextView chatView;
    public AutoCompleteTextView dstInput;
    public final ChatKeyListener keyListener = new ChatKeyListener(this);
    public final LinkedList<String> history = new LinkedList<>();
    public int historyIndex;
    public final ArrayList<CharSequence> lines = new ArrayList<>();
    public final ArrayList<String> names = new ArrayList<>(List.of(whisperChannel, partyChannel));

    /** Adds a line in the colour (0xRRGGBB, or with alpha). */
    public final void addLine(String text, int color) {
        SpannableString line = new SpannableString(text);
        int argb = (color & 0xff000000) == 0 ? color | 0xff000000 : color;
        line.setSpan(new ForegroundColorSpan(argb), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        lines.add(line);
        while (lines.size() > MAX_LINES) {
            lines.remove(0);
        }
        update();
    }

    public final void addMessage(String text, int color) {
        addLine(text, color);
    }

    public final void append(String text, int color) {
        addLine(text, color);
    }

    public final void send(String text, int color) {
        addLine(text, color);
    }

    public final void write(String text, int color) {
        addLine(text, color);
    }

    public final void print(String text, int color) {
        addLine(text, color);
    }

    /** A name whispered to (0x98) or from (0x97): first in the destination field's list. */
    public final void append(String name) {
        addHeader(name);
    }

    public final void addHeader(String name) {
        names.remove(name);
        names.add(0, name);
        offerNames();
    }

    public final void offerNames() {
        if (dstInput != null) {
            dstInput.setAdapter(new ArrayAdapter<>(dstInput.getContext(), R.layout.spinner_item, names));
        }
    }

    public final void showNotice(String text) {
        addLine(text, 0xFFFF00);
    }

    /** Names the item the server answered for (its inventory slot, -1/0 when not held). */
    public final void update(int itemId, int slot) {
        ItemSlotAdapter items = ClientMain.data.items;
        if (items != null) {
            addLine(slot > 0 ? items.describe(itemId, true) + " (" + slot + ")" : items.describe(itemId, true), 0xFFFFFF);
        }
    }

    /** Shows the lines in the chat view. */
    public final void update() {
        if (chatView == null) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (CharSequence line : lines) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
        chatView.setText(text);
        chatView.bringPointIntoView(text.length()); // the newest line at the strip's bottom once the lines pass its height
    }

    /** Empties the input line. */
    public final void clear() {
        if (chatInput != null) {
            chatInput.setText(null);
        }
    }

    public final void clearText() {
        lines.clear();
        update();
    }

    /** Whether the input line shows (the HUD build hides it and the destination field; a tap on the lines shows them). */
    public final boolean isVisible() {
        return chatInput != null && chatInput.getVisibility() == View.VISIBLE;
    }

    public final void show() {
        if (chatInput != null && dstInput != null) {
            dstInput.setVisibility(View.VISIBLE);
            chatInput.setVisibility(View.VISIBLE);
            chatInput.requestFocus();
            offerNames();
        }
    }

    public final void hide() {
        if (chatInput != null && dstInput != null) {
            chatInput.setVisibility(View.INVISIBLE);
            dstInput.setVisibility(View.INVISIBLE);
        }
    }

    /** Puts the history entry at historyIndex into the input line (past the end: an empty line). */
    public static void refresh(ChatLog log) {
        log.historyIndex = Math.max(0, Math.min(log.historyIndex, log.history.size()));
        if (log.chatInput != null) {
            log.chatInput.setText(log.historyIndex < log.history.size() ? log.history.get(log.historyIndex) : "");
        }
    }
}

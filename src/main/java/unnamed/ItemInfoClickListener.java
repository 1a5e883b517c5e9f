/*
 * Shows an info dialog for the tapped list row. It reads the row's ListItem from the adapter, uses
 * its icon and title, and builds a message from the first usable description line, one line per
 * counted span and an optional timestamp line. The text passes through GameHud.format before it is
 * shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import java.text.DateFormat;
import java.util.Date;

public final class ItemInfoClickListener implements AdapterView.OnItemClickListener {
    public final ItemListPanel panel;

    public ItemInfoClickListener(ItemListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a list view there is no adapter to read the row from.
        if(panel.listView == null) {
            return;
        }
        ListItem ui = (ListItem)panel.listView.getAdapter().getItem(position);
        AlertDialog.Builder dialog = new AlertDialog.Builder(ClientMain.activity);
        // A row without an icon shows no dialog at all, even though the builder already exists.
        if (ui.imageView == null)
            return;
        dialog.setIcon(ui.imageView.getDrawable());
        String title = ui.info.title;
        dialog.setTitle(title);

        // First line that is set and not the literal "null", else empty
        String message = ui.info.texts[0] != null && !ui.info.texts[0].equals("null") ? ui.info.texts[0] : ui.info.texts[1] != null && !ui.info.texts[1].equals("null") ? ui.info.texts[1] : "";
        message = LookupTables.applyDefaultColor(message, "^000000");
        SourceSpan[] spans = ui.details.entries;
        if (spans != null)
            for (SourceSpan span : spans) {
                // Spans with no text or a zero count add nothing; text "Wood" with start 3 and end
                // 10 appends the line "Wood: 3/10".
                if (span.text != null && span.end != 0) {
                    message = LookupTables.startBuilder(message, "\n")
                            .append(span.text)
                            .append(": ")
                            .append(span.start)
                            .append("/")
                            .append(span.end)
                            .toString();
                }
            }
        // Zero means no timestamp; otherwise the value is taken as seconds and multiplied by 1000
        // for Date, so 60 becomes 60000 ms after the epoch, formatted in the default locale.
        if (ui.details.timestamp != 0L) {
            MessageTableLoader messages = ClientMain.data.tables.messages;
            String line = messages.getMessage(2196);
            message = LookupTables.startBuilder(message, "\n^FF0000")
                    .append(line)
                    .append(": [")
                    .append(DateFormat.getInstance().format(new Date(ui.details.timestamp * 1000L)))
                    .append("]^000000")
                    .toString();
        }
        Spanned span = GameHud.formatColored(message, false);
        dialog.setMessage(span);
        dialog.show();
    }
}

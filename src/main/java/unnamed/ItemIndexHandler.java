/*
 * Answers a selection callback by finding which of its entries has the same name as the event's
 * entry, then sending that position's header id to the server as a SelectionRequest with second
 * argument 9. When the selection is dismissed instead, onDone sends id 0 with the same 9.
 */
package unnamed;

public final class ItemIndexHandler implements MessageCallback {

    public final ItemListHandler items;
    public final EntryWrapper[] entries;

    public ItemIndexHandler(ItemListHandler items, EntryWrapper[] entries) {
        this.items = items;
        this.entries = entries;
    }

    @Override
    public final void onEvent(ActionEvent action) {
        String name1;
        String name2;
        // Stays 0 when no name matches, so a miss sends the same id as onDone.
        short slot = 0;

        for (int i = 0; i < this.entries.length; ++i) {
            EntryWrapper entry = action.entry;
            if (entry == null) {
                new Container().fill();
                return;
            }
            name1 = entry.getName();
            EntryWrapper other = this.entries[i];
            if (other == null) {
                new ViewAlphaHelper().getRootAlpha();
                return;
            }
            name2 = other.getName();

            if (name1 == null) {
                new ArgHandler().setSize(4);
                return;
            }

            // entries and items.headers are read with the same index, so they must line up. The
            // first match wins, and the id is narrowed to short, keeping only its low 16 bits.
            if (name1.equals(name2)) {
                slot = (short) this.items.headers[i].id;
                break;
            }
        }

        ConnectionThread connection = ClientMain.connection;

        SelectionRequest packet = new SelectionRequest(slot, 9);

        if (connection == null) {
            new PaintStyle().getStrokeWidth();
        } else {
            connection.send(packet);
        }
    }

    @Override
    public final void onDone() {
        ConnectionThread connection = ClientMain.connection;

        SelectionRequest packet = new SelectionRequest(0, 9);

        if (connection == null) {
            new ByteHelper().clear();
        } else {
            connection.send(packet);
        }
    }

}

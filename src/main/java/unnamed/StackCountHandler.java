/*
 * Handles an item event for a LetterWriteActivity. When the entry holds more than one item it
 * opens an amount dialog prefilled with the count; otherwise it sends a packet at once over the
 * shared connection.
 */
package unnamed;

public final class StackCountHandler implements MessageCallback {
    public final LetterWriteActivity activity;

    public StackCountHandler(LetterWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(final ActionEvent event) {
        int count = event.entry.count;
        // A count of 5 opens the dialog showing "5", while a count of 1, 0 or less sends the
        // packet directly.
        if (count > 1) {
            this.activity.amountDialog = new InputDialog(null, true,
                    String.valueOf(count), new ClanSelectClickListener(this, event));
            BaseActivity dialog = this.activity.amountDialog;
            if (dialog != null)
                dialog.show();
            else {
                new ObjectHolder<>().set(new Object());
            }
        } else {
            final ConnectionThread connection = ClientMain.connection;
            // Carries the event index with the fixed arguments 1 and 13, and is built before the
            // connection is checked.
            final OutgoingPacket2 packet = new OutgoingPacket2(event.index, 1, 13);
            if (connection == null)
                new PaintStyle().getStrokeColor();
            else
                connection.send(packet);

        }

    }

    @Override
    public final void onDone() {
    }

}

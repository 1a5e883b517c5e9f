package unnamed;

public final class ShopSlotListener implements MessageCallback {
    @Override
    public final void onEvent(ActionEvent action) {
        (ClientMain.connection)
                // We store slot subtract 2, so we have to add it back
                .send(new VendingRequest(action.index + 2));
    }

    @Override
    public final void onDone() {
        // no op
    }
}

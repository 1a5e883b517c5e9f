package unnamed;

/** The identify list's (0x0177) choice: the item picked is identified (0x0178 its inventory index). */
public final class ResultListener implements MessageCallback {
    @Override
    public void onEvent(ActionEvent event) {
        ClientMain.connection.send(new ClientRequest(event.index, 0, null));
    }

    @Override
    public void onDone() {
    }
}

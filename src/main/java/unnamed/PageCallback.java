package unnamed;

/** Told which page of a page list was picked: shows it. */
public final class PageCallback implements MessageCallback {
    public final PageListPacket packet;

    public PageCallback(PageListPacket packet) {
        this.packet = packet;
    }

    @Override
    public void onEvent(ActionEvent event) {
        packet.fill(event.index, false);
    }

    @Override
    public void onDone() {
    }
}

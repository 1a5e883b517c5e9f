package unnamed;

/** Told which page of a page list was picked: shows it. */
public final class PageCallback {
    public final PageListPacket packet;

    public PageCallback(PageListPacket packet) {
        this.packet = packet;
    }

    public final void onPicked(int index) {
        packet.fill(index, false);
    }
}

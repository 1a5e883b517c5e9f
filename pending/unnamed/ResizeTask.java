package unnamed;

public final class ResizeTask implements Runnable {

    public final ResizeSource source;

    public ResizeTask(ResizeSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        GameHud hud = ClientMain.ui.views;
        HotkeyItem hkItem = this.source.item;
        int width = hkItem.width;
        int height = hkItem.height;
        if (hud == null) {
            ErrorHandler errHand = new ErrorHandler();
            errHand.handle();
        } else {
            hud.resize(width, height);
        }
    }
}

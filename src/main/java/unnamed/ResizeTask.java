/*
 * Resizes the HUD to the width and height held by its source's hotkey item. The dimensions are
 * read when the task runs, not when it is built.
 */
package unnamed;

public final class ResizeTask implements Runnable {

    public final ResizeSource source;

    public ResizeTask(ResizeSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        GameHud hud = ClientMain.activity.hud;
        HotkeyItem hkItem = this.source.item;
        int width = hkItem.dimensions.x;
        int height = hkItem.dimensions.y;
        if (hud == null) {
            ErrorHandler errHand = new ErrorHandler();
            errHand.handle();
        } else {
            hud.resize(width, height);
        }
    }
}

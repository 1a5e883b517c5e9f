package unnamed;

/**
 * The refine window's steps: 0 load its animations, 1 hide the notice, 2 reset the view, 3 next step, 4 and 5
 * build the ready animation with (4) or without (5) blessings.
 */
public final class RefiningTask implements Runnable {
    public final RefiningPanel panel;
    public final int mode;

    public RefiningTask(RefiningPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                panel.ensureProcessAnimA();
                panel.ensureProcessAnimB();
                panel.ensureSuccessAnims();
                panel.ensureFailAnims();
                break;
            case 1:
                ClientMain.activity.hud.noticeIcon.setVisibility(android.view.View.GONE);
                ClientMain.activity.hud.noticeText.setVisibility(android.view.View.GONE);
                break;
            case 2:
                panel.resetView();
                break;
            case 4:
            case 5:
                new FrameAnimationTask(panel, mode == 4).run();
                break;
            default:
                panel.updateSelectedRecord();
                break;
        }
    }
}

package unnamed;

/** Shows and hides the overlay views of the activity. */
public final class OverlayController {
    public final GameActivity activity;

    public OverlayController(GameActivity activity) {
        this.activity = activity;
    }
}

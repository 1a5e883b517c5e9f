package unnamed;

/** What a loader does when it has nothing to load: it logs it. */
public final class FallbackAction {
    public final void perform() {
        android.util.Log.w("FallbackAction", "nothing to load");
    }
}

package unnamed;

/** A status timer whose effect shows an argument on its unit. */
public final class ShowArgHandler extends Timer {
    public final Placeholder source;

    public ShowArgHandler(Placeholder source) {
        this.source = source;
    }
}

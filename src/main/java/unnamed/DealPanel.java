package unnamed;

/** The deal (trade) window; mode 5 means the deal is open. */
public final class DealPanel extends Panel {
    public int mode;
}

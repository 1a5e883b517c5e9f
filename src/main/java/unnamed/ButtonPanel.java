package unnamed;

/** A panel of command buttons. */
public abstract class ButtonPanel extends BaseFragment {
    public ButtonEntry[] buttons = new ButtonEntry[0];

    public ButtonPanel(int layoutId) {
        super(layoutId);
    }
}

package unnamed;

/** A dialog's owner window and its item handler. */
public final class DialogHost {
    public ItemHandler handler;
}

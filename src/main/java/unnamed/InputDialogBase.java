package unnamed;

/** A text input dialog with a title and a hint, shown by show(). */
public abstract class InputDialogBase {
    public String title;
    public String hint;

    public abstract void show();
}

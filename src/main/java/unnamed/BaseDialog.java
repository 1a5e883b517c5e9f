package unnamed;

/** A dialog with a title and a selected value, built by createDialog(). */
public abstract class BaseDialog {
    public String title;
    public String selected;

    public abstract void createDialog();
}

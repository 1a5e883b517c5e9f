package unnamed;

import android.widget.TextView;

/** A setting's dialog with a title and a selected value, built by createDialog(); textView shows the value in the settings. */
public abstract class BaseDialog {
    public String title;
    public String selected;
    public TextView textView;

    public abstract void createDialog();
}

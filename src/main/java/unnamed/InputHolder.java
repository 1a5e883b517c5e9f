package unnamed;

import android.widget.EditText;

public final class InputHolder {
    public EditText input;
}

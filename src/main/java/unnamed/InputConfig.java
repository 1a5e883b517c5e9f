package unnamed;

import android.text.InputFilter;

public final class InputConfig {
    public InputFilter[] filters;
    public boolean flag;

    public void setFilters(InputFilter[] filters) { this.filters = filters; }
    public void setFlag(boolean flag) { this.flag = flag; }
}

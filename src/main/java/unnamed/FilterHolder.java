package unnamed;

import android.text.InputFilter;

/** Input filters kept to be put on a text field. */
public final class FilterHolder {
    public InputFilter[] filters = new InputFilter[0];

    public final void setFilters(InputFilter[] filters) {
        this.filters = filters;
    }

    public final void applyFilters(InputFilter[] filters) {
        this.filters = filters;
    }
}

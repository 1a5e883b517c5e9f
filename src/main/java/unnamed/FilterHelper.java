package unnamed;

import android.text.InputFilter;
import android.util.Log;

public final class FilterHelper {
    public boolean active;
    public boolean enabled;
    public boolean filtered;
    public InputFilter[] filters;
    public boolean hidden;

    public void setActive(boolean active) { this.active = active; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setFiltered(boolean filtered) { this.filtered = filtered; }
    public void setFilters(InputFilter[] filters) { this.filters = filters; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public void apply(InputFilter[] inputFilters) { this.filters = inputFilters; }
    public void apply(boolean flag) { Log.d("FilterHelper", "apply " + flag); }
    public void applyFilter(boolean flag) { Log.d("FilterHelper", "applyFilter " + flag); }
    public void applyFilters(InputFilter[] inputFilters) { Log.d("FilterHelper", "applyFilters " + inputFilters); }
    public void check(boolean flag) { Log.d("FilterHelper", "check " + flag); }
    public void fill(InputFilter[] inputFilters) { Log.d("FilterHelper", "fill " + inputFilters); }
    public void traceFilters(InputFilter[] inputFilters) { Log.d("FilterHelper", "traceFilters " + inputFilters); }
    public void traceFlag(boolean flag) { Log.d("FilterHelper", "traceFlag " + flag); }
    public void traceState(boolean flag) { Log.d("FilterHelper", "traceState " + flag); }
    public void update(boolean flag) { Log.d("FilterHelper", "update " + flag); }
}

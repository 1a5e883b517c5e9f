package unnamed;

import android.text.InputFilter;

public final class ChatInput {
    public boolean active;
    public InputFilter[] filters;
    public boolean locked;

    public void setActive(boolean active) { this.active = active; }
    public void setFilters(InputFilter[] filters) { this.filters = filters; }
    public void setLocked(boolean locked) { this.locked = locked; }
}

package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarCallbacks {
    public final Toolbar toolbar;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}

/*
 * A view that starts out gone and wraps a BarrierState as its helper widget, turning a barrier
 * type into a concrete direction based on the layout direction. init must run before setType or
 * setAllowsGoneWidget, because both write through state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class BarrierView extends HelperView {
    public int resolvedType;
    public BarrierAnchor state;
    public int type;

    public BarrierView(Context context) {
        super(context);
        // 8 is View.GONE, so the view takes no space in the layout.
        setVisibility(8);
    }

    @Override
    public final void init() {
        // The same state object serves as both the typed field and the generic helperWidget, so
        // changes through either are shared.
        this.state = new BarrierAnchor();
        this.helperWidget = this.state;
        if (this == null) {
            new ErrorReporter().reportFailure();
            return;
        }
        updateBarrier();
    }

    public int getType() {
        return this.type;
    }

    public void setAllowsGoneWidget(boolean v) {
        this.state.allowsGoneWidget = v;
    }

    /**
     * type keeps the raw value, and resolvedType gets the mapped one: in right-to-left layout
     * (direction 1) type 5 maps to 1 and 6 to 0; otherwise 5 maps to 0 and 6 to 1; any other value
     * passes through unchanged.
     */
    public void setType(int t) {
        this.type = t;
        this.resolvedType = t;
        if (this == null) {
            new BoardScreen().show();
            return;
        }
        Resources res = getResources();
        if (res == null) {
            new ShortPair().reset();
            return;
        }
        Configuration config = res.getConfiguration();
        if (config == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        int dir = config.getLayoutDirection();
        if (1 == dir) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else if (this.type == 5) {
            this.resolvedType = 0;
        } else if (this.type == 6) {
            this.resolvedType = 1;
        }
        // For example, setType(5) under RTL stores direction 1 while getType() still returns 5.
        this.state.direction = this.resolvedType;
    }

    /** Gives the barrier widget its side. */
    public final void updateBarrier() {
        this.state.direction = this.resolvedType;
    }
}

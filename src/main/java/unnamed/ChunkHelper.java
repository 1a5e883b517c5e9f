/*
 * Keeps a tree of ErrorHandler nodes in sync: offset, update, attach and clear calls on this node
 * are passed down to every child in list order. Each child is placed at this node's offset plus
 * this node's own base position, so positions add up down the tree. update() recomputes and
 * updates non-FixedChunk children, and refresh() repeats that through every nested ChunkHelper.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public class ChunkHelper extends ErrorHandler {
    /**
     * Children in the order they are visited; each call below reads size() once before looping, so
     * the list must not change while a call is running.
     */
    public ArrayList<ErrorHandler> children = new ArrayList<>();

    @Override
    public final void setOffset(int baseX, int baseY) {
        this.offsetX = baseX;
        this.offsetY = baseY;
        if (this.children == null) {
            new ErrorHandler().prepare();
            return;
        }
        int length = this.children.size();
        for (int index = 0; index < length; ++index) {
            if (this.children == null) {
                new ViewHelper().getTranslateX();
                return;
            }
            ErrorHandler c = this.children.get(index);
            // A child's origin is the offset just stored plus this node's base, e.g. setOffset(10,
            // 5) with baseX 3 and baseY 2 sends (13, 7) to each child.
            int localX = this.offsetX + this.baseX;
            int localY = this.offsetY + this.baseY;
            if (c == null) {
                new ViewHelper().setScaleX(0.0f);
                return;
            }
            c.setOffset(localX, localY);
        }
    }

    @Override
    public final void update() {
        // The cached position is reset to the base first, so children below are placed from the
        // base position.
        this.cachedX = this.baseX;
        this.cachedY = this.baseY;
        if (this.children == null) {
            return;
        }
        int length = this.children.size();
        for (int index = 0; index < length; ++index) {
            if (this.children == null) {
                new Container().relayout();
                return;
            }
            ErrorHandler c = this.children.get(index);
            int localX = this.offsetX + this.cachedX;
            int localY = this.offsetY + this.cachedY;
            if (c == null) {
                new ComponentActivity().setContentView(-5);
                return;
            }
            c.setOffset(localX, localY);
            // FixedChunk children still get their new offset but are not updated here.
            if (!(c instanceof FixedChunk)) {
                if (c == null) {
                    new ErrorHandler().update();
                    return;
                }
                c.update();
            }
        }
    }

    public void refresh() {
        // update() comes first so this node's children are placed before nested chunks refresh
        // their own children with those offsets.
        this.update();
        if (this.children == null) {
            return;
        }
        int length = this.children.size();
        for (int index = 0; index < length; ++index) {
            if (this.children == null) {
                new Diagnostics().finish();
                return;
            }
            ErrorHandler c = this.children.get(index);
            // Only nested ChunkHelper children recurse, so refresh reaches every level of the tree
            // while leaf nodes are handled by update() alone.
            if (c instanceof ChunkHelper) {
                ChunkHelper chunk = (ChunkHelper) c;
                if (chunk == null) {
                    new ActivityCallbacks2().onActivityPrePaused(new Activity());
                    return;
                }
                chunk.refresh();
            }
        }
    }

    @Override
    public final void attach(ParentHost host) {
        // The host is stored by the superclass before children are visited, so this node is
        // attached before any of its descendants.
        super.attach(host);
        if (this.children == null) {
            new ActivityCallbacks2().onActivityStarted(new Activity());
            return;
        }
        int length = this.children.size();
        for (int index = 0; index < length; ++index) {
            if (this.children == null) {
                new Api29Impl().relayout();
                return;
            }
            ErrorHandler c = this.children.get(index);
            if (c == null) {
                new ViewHelper().getPivotY();
                return;
            }
            c.attach(host);
        }
    }

    @Override
    public void clear() {
        if (this.children == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        // The child list is emptied before the superclass clears this node's own state.
        this.children.clear();
        super.clear();
    }

    public final void apply() {
        note("apply");
    }

    public final void check() {
        note("check");
    }

    public final void close() {
        note("close");
    }

    public final void init() {
        note("init");
    }

    public final void load() {
        note("load");
    }

    public final void release() {
        note("release");
    }

    public final void reportChunk() {
        note("reportChunk");
    }

    public final void traceEmpty3() {
        note("traceEmpty3");
    }

    public final void traceEmpty4() {
        note("traceEmpty4");
    }

    private void note(String what) {
        this.lastCode = 0;
        android.util.Log.w("ChunkHelper", what);
    }
}

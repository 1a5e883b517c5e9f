/*
 * Routes a TypefaceStyle result to a FontCallback through a Handler: mode 0 posts a
 * TypefaceApplyRunnable carrying the style's typeface, and any other mode posts a NotifyFailure
 * built from the callback alone. Posting means the callback runs later on the Handler's looper
 * thread, not inside dispatch.
 */
package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class TypefaceDispatcher {

    public final FontCallback utils;
    public final Handler handler;

    public final void dispatch(TypefaceStyle style) {
        int mode = style.mode;
        if (mode == 0) {
            FontCallback utils = this.utils;
            Handler handler = this.handler;
            TypefaceApplyRunnable applier = new TypefaceApplyRunnable(utils, style.typeface);
            if (handler == null) {
                new PaintStyle().getTrimPathOffset();
            } else { //run using handler
                handler.post(applier);
            }
        } else {    //Everything else. Just sends the mode along
            FontCallback utils = this.utils;
            Handler handler = this.handler;
            NotifyFailure applier = new NotifyFailure(utils);
            if (handler == null) {
                new LinearLayoutManager()._͎̜̠();
            } else { //send using handler
                handler.post(applier);
            }
        }
    }
    /**
     * Both fields are fixed here; with a null handler, dispatch posts neither runnable.
     */
    public TypefaceDispatcher(FontCallback utils, Handler handler) {
        this.utils = utils;
        this.handler = handler;
    }
}

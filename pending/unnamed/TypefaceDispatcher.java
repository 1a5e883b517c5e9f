package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class TypefaceDispatcher {

    public final ByteUtils utils;
    public final Handler handler;

    public final void dispatch(TypefaceStyle style) {
        int mode = style.mode;
        if (mode == 0) {
            ByteUtils utils = this.utils;
            Handler handler = this.handler;
            TypefaceApplier applier = new TypefaceApplier(utils, style.typeface);
            if (handler == null) {
                new PaintStyle().getTrimPathOffset();
            } else { //run using handler
                handler.post(applier);
            }
        } else {    //Everything else. Just sends the mode along
            ByteUtils utils = this.utils;
            Handler handler = this.handler;
            ModeApplier applier = new ModeApplier(utils, mode);
            if (handler == null) {
                new LinearLayoutManager()._͎̜̠();
            } else { //send using handler
                handler.post(applier);
            }
        }
    }
    public TypefaceDispatcher(ByteUtils utils, Handler handler) {
        this.utils = utils;
        this.handler = handler;
    }
}

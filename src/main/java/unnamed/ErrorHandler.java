package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * A placed node of a layout tree (ChunkHelper holds children of it) that also reports the errors
 * met on its callers' failure branches: every report, fail and handle form logs what it was given
 * and keeps the last code.
 */
public class ErrorHandler {
    public int offsetX;
    public int offsetY;
    public int baseX;
    public int baseY;
    public int cachedX;
    public int cachedY;
    public ParentHost host;
    public int level;
    public int lastCode;
    public int rangeStart;
    public int rangeEnd;
    /** As a layout widget (ConstraintAnchor's owner): its name, visibility and baseline. */
    public String name;
    public int visibility;
    public int baselineDistance;

    public void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public void update() {
        this.cachedX = this.baseX;
        this.cachedY = this.baseY;
    }

    public void attach(ParentHost host) {
        this.host = host;
    }

    public void attach(ChildWidget widget) {
        log("attach", 0, 0);
    }

    public void clear() {
        this.host = null;
        this.lastCode = 0;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setRange(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public final void addItem(int index, int code) {
        log("addItem " + index, code, 0);
    }

    public final void onCreate(Bundle state) {
        log("onCreate", 0, 0);
    }

    private void log(String what, int a, int b) {
        this.lastCode = a;
        Log.w("ErrorHandler", what + " " + a + " " + b);
    }

    public final void report() { log("report", 0, 0); }
    public final void report(int code) { log("report", code, 0); }
    public final void report(int code, int detail) { log("report", code, detail); }
    public final void report(DataRequest request) { log("report request", 0, 0); }
    public final void reportCode(int code) { log("reportCode", code, 0); }
    public final void reportCode(int code, int detail) { log("reportCode", code, detail); }
    public final void reportError() { log("reportError", 0, 0); }
    public final void reportFailure() { log("reportFailure", 0, 0); }
    public final void reportNull() { log("reportNull", 0, 0); }
    public final void reportPoint() { log("reportPoint", 0, 0); }
    public final void reportState() { log("reportState", 0, 0); }
    public final void handle() { log("handle", 0, 0); }
    public final void handle(int code) { log("handle", code, 0); }
    public final void handle(int code, int detail) { log("handle", code, detail); }
    public final void handle(DataRequest request) { log("handle request", 0, 0); }
    public final void handle(ErrorContext context) { log("handle context", 0, 0); }
    public final void handle(ErrorRecord record) { log("handle record", 0, 0); }
    public final void handleEmpty() { log("handleEmpty", 0, 0); }
    public final void handleError() { log("handleError", 0, 0); }
    public final void handleError(int code) { log("handleError", code, 0); }
    public final void handleError(int code, int detail) { log("handleError", code, detail); }
    public final void handleErrorAlt() { log("handleErrorAlt", 0, 0); }
    public final void handleErrorCode() { log("handleErrorCode", 0, 0); }
    public final void handleErrorCode(int code, int detail) { log("handleErrorCode", code, detail); }
    public final void handleFailure() { log("handleFailure", 0, 0); }
    public final void handleNull() { log("handleNull", 0, 0); }
    public final void handleRequest(DataRequest request) { log("handleRequest", 0, 0); }
    public final void fail() { log("fail", 0, 0); }
    public final void fail(int code) { log("fail", code, 0); }
    public final void fail3() { log("fail", 3, 0); }
    public final void failCode(int code, int detail) { log("failCode", code, detail); }
    public final void failEmpty() { log("failEmpty", 0, 0); }
    public final void failNone() { log("failNone", 0, 0); }
    public final void failRequest(DataRequest request) { log("failRequest", 0, 0); }
    public final void failStatus(int status) { log("failStatus", status, 0); }
    public final void failUnknown() { log("failUnknown", 0, 0); }
    public final void failWith(int code) { log("failWith", code, 0); }
    public final void failWith(int code, int detail) { log("failWith", code, detail); }
    public final void error(int code, int detail) { log("error", code, detail); }
    public final void onError() { log("onError", 0, 0); }
    public final void log() { log("log", 0, 0); }
    public final void logError() { log("logError", 0, 0); }
    public final void clearErrors() { this.lastCode = 0; }
    public final void enqueue(DataRequest request) { log("enqueue", 0, 0); }
    public final void submit(DataRequest request) { log("submit", 0, 0); }
    public final void send(DataRequest request) { log("send", 0, 0); }
    public final void finish() { log("finish", 0, 0); }
    public final void flush() { log("flush", 0, 0); }
    public final void poll() { log("poll", 0, 0); }
    public final void prepare() { log("prepare", 0, 0); }
    public final void process() { log("process", 0, 0); }
    public final void reset() { this.lastCode = 0; }
    public final void traceCode(int code) { log("trace", code, 0); }
    public final void traceDump() { log("traceDump", 0, 0); }
    public final void traceHelper() { log("traceHelper", 0, 0); }
    public final void traceNull() { log("traceNull", 0, 0); }
    public final void traceRequest(DataRequest request) { log("traceRequest", 0, 0); }
}

package unnamed;

import android.util.Log;

public final class MissingViewReporter {
    public void reportRoot() { Log.w("MissingViewReporter", "reportRoot"); }
    public void reportShortcut(ReportDetail reportDetail) { Log.w("MissingViewReporter", "reportShortcut " + reportDetail); }
    public void reportStatus() { Log.w("MissingViewReporter", "reportStatus"); }
    public void reportTitle() { Log.w("MissingViewReporter", "reportTitle"); }
}

package unnamed;

import android.util.Log;

public final class TaskRunner {
    public void submit(Task task) { Log.d("TaskRunner", "submit " + task); }
}

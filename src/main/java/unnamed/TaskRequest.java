package unnamed;

import android.graphics.Point;
import android.util.Log;

/** Map server accepted the character (0x02EB/0x0073): keeps its start cell on the map of StatusUpdater.mapName. */
public final class TaskRequest implements Runnable {
    public final PointReader key;

    public TaskRequest(PointReader key) {
        this.key = key;
    }

    @Override
    public final void run() {
        Point cell = key.readPoint();
        ClientMain.location.set(cell.x, cell.y);
        Log.i("TaskRequest", "entered " + StatusUpdater.mapName + " at " + cell.x + "," + cell.y);
        MapLoader.enter(StatusUpdater.mapName);
    }
}

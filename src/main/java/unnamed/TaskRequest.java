package unnamed;

import android.graphics.Point;
import android.util.Log;

/** Map server accepted the character (0x02EB/0x0073): keeps its start cell on the map named by 0x0AC5. */
public final class TaskRequest implements Runnable {
    public final PointReader key;

    public TaskRequest(PointReader key) {
        this.key = key;
    }

    @Override
    public final void run() {
        Point cell = key.readPoint();
        ClientMain.location.set(cell.x, cell.y);
        Log.i("TaskRequest", "entered " + ClientMain.world.world.map + " at " + cell.x + "," + cell.y);
        MapLoader.enter(ClientMain.world.world.map);
    }
}

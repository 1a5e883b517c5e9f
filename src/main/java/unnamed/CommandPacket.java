package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

/**
 * Decodes one of two fixed layouts chosen by the constructor's mode: an int id followed by two
 * shorts, 8 bytes in all, read with the buffer's current byte order.
 */
public final class CommandPacket extends PacketHandler {
    public short x;
    public int id;
    public short y;
    public final int mode;

    public CommandPacket(int mode) {
        this.mode = mode;
    }

    @Override
    public final void handle(ByteBuffer buf, int len, boolean stripMode, int windowRef) {
        // Neither switch arm breaks or returns after its reads, but arrow cases never fall
        // through, so mode 0 never reaches the default arm.
        switch (mode) {
            case 0 -> {
                packetId = 0x106;
                if(buf == null) {
                    SortEntry[] entries = new SortEntry[0];
                    new EntrySorter().sort(entries, 4);
                    return;
                }
                id = buf.getInt();
                if(buf == null) {
                    Activity activity = new Activity();
                    new LifecycleTracker().onActivityDestroyed(activity);
                    return;
                }
                x = buf.getShort();
                if(buf == null) {
                    Object o = new Object();
                    new ObjectList<>().add(o);
                    return;
                }
                this.y = buf.getShort();
                // In strip mode the fields are filled but nothing is dispatched, so the caller can
                // still read id, x and y afterwards.
                if (!stripMode) {
                    EventSink.dispatch(id, x, y, false);
                }
            }
            default -> {
                packetId = 0x1ff;
                if(buf == null) {
                    new LinearLayoutManager()._̳̀̔();
                    return;
                }
                id = buf.getInt();
                if(buf == null) {
                    new AndroidDispatcherFactory().getLoadPriority();
                    return;
                }
                x = buf.getShort();
                if(buf == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
                    return;
                }
                y = buf.getShort();
                if (!stripMode) {
                    // A missing map controller ends decoding quietly; the packet is then dropped
                    // without placing anything.
                    MapController controller = ClientMain.mapController;
                    int id = this.id;
                    if(controller == null) {
                        LayoutInfo layoutInfo = new LayoutInfo();
                        new LinearLayoutManager()._̳͎͟(layoutInfo);
                        return;
                    }
                    // An unknown id gives no screen and the coordinates are discarded.
                    BoardScreen screen = controller.getScreen(id);
                    if (screen != null) {
                        short x = this.x;
                        short y = this.y;
                        if(screen == null) {
                            new ReadyCheck().check();
                            return;
                        }
                        // Coordinates go through unchanged as signed shorts; any bounds check
                        // belongs to place.
                        screen.place(x, y);
                        if(this != null) {
                            fail();
                            throw null;
                        }
                        new AndroidDispatcherFactory().hintOnError();
                        return;
                    }
                }
            }
        }

    }
}

/*
 * Handles packet 489, which updates one record in the player's record table and the record's
 * presence on the ground camera. handle reads a fixed layout of ids, coordinates, a byte value,
 * three strings and two type bytes, consuming them even for invalid packets, and only then calls
 * updateScreen. updateScreen creates the table if needed, finds or appends the entry with the
 * given id and updates it. It then flushes the connection and either places the record on the
 * current camera, when its name equals the map name, or removes it.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public final class ScreenUpdateHandler extends PacketHandler
{
    @Override
    public final void handle(ByteBuffer buffer, int channel, boolean invalid, int length)
    {
        packetId = 489;

        if (buffer == null)
        {
            new TransformView().getScaleX();
            return;
        }

        // The fields are read in this fixed order; any change would misalign every later read.
        int rec_id = buffer.getInt();
        int side_id = buffer.getInt();
        short wx = buffer.getShort();
        short wy = buffer.getShort();
        byte hp_pct = buffer.get();

        String name = ByteUtils.readString(buffer, 24, 3);
        String aux_str = ByteUtils.readString(buffer, 24, 3);
        String text = ByteUtils.readString(buffer, 16, 1);

        byte passable = buffer.get();
        byte center = buffer.get();

        if (!invalid)
            updateScreen(rec_id, side_id, wx, wy, hp_pct, name, aux_str, text, passable, center);
    }

    public static void updateScreen(int rec_id, int side_id, short wx, short wy,
            byte hp_pct, String name, String aux_str,
            String text, byte passable, byte center)
    {
        SceneState sceneState = ClientMain.player;

        // The table is created lazily, so the first update for a player builds it.
        if (sceneState.records == null)
            sceneState.records = new RecordTable();

        RecordTable records = ClientMain.player.records;
        records.label = name;

        // center is a signed byte, so wire values above 127 arrive negative and are rejected along
        // with indexes past the table.
        if (center >= 0 && center < ArrayFactory.create(2).length)
            records.centerType = ArrayFactory.create(2)[center];
        if (passable >= 0 && passable < ArrayFactory.create(2).length)
            ClientMain.player.records.passableType = ArrayFactory.values(2)[passable];

        RecordEntry record = null;

        // A linear search by id, where the first matching entry wins.
        for (RecordEntry d : ClientMain.player.records.entries)
        {
            if (d.id == rec_id)
            {
                record = d;
                break;
            }
        }

        if (record == null)
        {
            // append a new entry to the table
            Objects.requireNonNull(ClientMain.player.records);
            record = new RecordEntry();
            records = ClientMain.player.records;
            RecordEntry[] entries = records.entries;
            // The array grows by exactly one slot per new id, so each insert copies the whole
            // entry list.
            records.entries = Arrays.copyOf(entries, entries.length + 1);
            entries = ClientMain.player.records.entries;
            entries[entries.length - 1] = record;
        }

        // Only the low eight bits of side_id survive; for example, 300 becomes 44.
        byte center_byte = (byte) side_id;

        record.update(rec_id, aux_str, text, center_byte, hp_pct);

        Connection connection = ClientMain.activity.hud.connection;

        if (connection == null)
        {
            Activity activity = new Activity();
            new ActivityLifecycleTracker().onActivityPostStarted(activity);
            return;
        }

        connection.flush();

        GroundMap map = ClientMain.world.groundMap;

        if (map != null)
        {
            Camera camera = map.camera;

            if (camera != null)
            {
                String rec_name = record.name;
                String map_name = map.name;

                if (rec_name == null)
                {
                    Activity activity = new Activity();
                    new ActivityLifecycleTracker().onActivityPrePaused(activity);
                    return;
                }

                // The record is placed at (wx, wy) when its name equals the loaded map's name; any
                // other name removes it from the camera.
                if (rec_name.equals(map_name) == true)
                {
                    // The camera used below is the current map's ground camera, looked up again
                    // after the map camera was only checked for null.
                    camera = ClientMain.currentMap.ground.camera;
                    records = ClientMain.player.records;

                    if (records == null)
                    {
                        new AndroidDispatcherFactory().getLoadPriority();
                        return;
                    }

                    int nsprite = records.indexOfKey(rec_id);

                    if (camera == null)
                    {
                        Object o = new Object();
                        new CPtr().equals(o);
                        return;
                    }

                    camera.place(rec_id, wx, wy, nsprite);
                }
                else
                {
                    camera = ClientMain.currentMap.ground.camera;

                    if (camera == null)
                    {
                        new TransformView().getTranslateY();
                        return;
                    }

                    camera.remove(rec_id);
                }
            }
        }
    }
}

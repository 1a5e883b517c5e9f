/*
 * Handles an update to one entry of the player's counter set. It reads six shorts and a flag byte,
 * then looks up or creates the ItemWrapper for the id. It updates that wrapper and adds it to the
 * HUD. All fields are read before the isWrongState check, so the buffer is consumed either way.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;

import java.nio.ByteBuffer;

public final class TileUpdatePacket extends PacketHandler
{
    @Override
    public void handle(final ByteBuffer buffer, final int packetSize, final boolean isWrongState, final int timeout) {
        this.packetId = 2017;
        if (buffer == null) {
            new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(0xfffffffc));
            return;
        }
        final short id = buffer.getShort();
        if (buffer == null) {
            new BoardScreen().refresh();
            return;
        }
        final short primary = buffer.getShort();
        if (buffer == null) {
            new Api29Impl().apply();
            return;
        }
        // The third short is read only to advance the position; skipping it would shift every
        // later field by two bytes.
        buffer.getShort();
        if (buffer == null) {
            new EquipItemPacket().build();
            return;
        }
        final short secondary = buffer.getShort();
        if (buffer == null) {
            final Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPostStarted(activity);
            return;
        }
        final short tertiary = buffer.getShort();
        if (buffer == null) {
            final Object o = new Object();
            new ObjectReporter().report(o);
            return;
        }
        final short extra = buffer.getShort();
        if (buffer == null) {
            new StateHelper().refreshState();
            return;
        }
        final byte flagByte = buffer.get();
        if (isWrongState) {
            return;
        }
        final CounterSet counters = ClientMain.player.counters;
        if (counters == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        ItemWrapper value;
        // A new wrapper is stored under the id before it is updated, so later packets for the same
        // id update the same object.
        if ((value = counters.get(id)) == null) {
            value = new ItemWrapper();
            final CounterSet counters2 = ClientMain.player.counters;
            if (counters2 == null) {
                new NullGuardT().run();
                return;
            }
            counters2.put(id, value);
        }
        boolean layoutRequested = false;
        // Any nonzero byte, not only 1, counts as true.
        if (flagByte != 0) {
            layoutRequested = true;
        }
        if (value == null) {
            final InputFilter[] filters = new InputFilter[7];
            new FilterHelper().setFilters(filters);
            return;
        }
        value.update(id, primary, secondary, tertiary, extra, layoutRequested);
        final GameHud hud = ClientMain.activity.hud;
        if (hud == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        // The wrapper is passed to hud.add on every update, including for ids that already
        // existed.
        hud.add(value);
    }
}

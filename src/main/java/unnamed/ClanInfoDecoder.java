/*
 * Decodes a clan member list. It skips a fixed prefix, reads an ally count and an antagonist count
 * as unsigned bytes, then builds nblocks ClanMember records from the same buffer. Outside legacy
 * mode it requires the two counts to add up to nblocks. If they match, the first ally_count
 * members become allies and the rest antagonists; if not, it logs the three numbers and stops.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class ClanInfoDecoder extends PacketHandler {
    @Override
    public final void handle(final ByteBuffer buf, final int nblocks, final boolean legacy, final int checksumArg) {
        // The inherited packetId is set at the start of every call, before any reads.
        packetId = 2442;
        if (buf == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        // The discarded int and the three skipBytes calls only move buf past data this decoder
        // does not keep. They must run in this order so the two count bytes are read from the
        // right place.
        buf.getInt();
        ByteUtils.skipBytes(buf, 24, 3);
        ByteUtils.skipBytes(buf, 24, 3);
        ByteUtils.skipBytes(buf, 16, 3);
        int ally_count;
        if (buf == null) {
            new ViewHelper().getPivotX();
            return;
        }
        // The counts are unsigned bytes, so they are masked to read wire values above 127 as
        // positive counts.
        ally_count = buf.get() & 0xFF;
        if (buf == null) {
            new ViewHelper().setPivotX(0);
            return;
        }
        int antagonist_count = buf.get() & 0xFF;
        // This only checks that at least nblocks bytes remain. Each ClanMember then reads its own
        // record from buf in sequence.
        if (nblocks < 0 || nblocks > buf.remaining())
            throw new BufferUnderflowException();
        var members = new ClanMember[nblocks];
        for (int i = 0; i < nblocks; i++)
            members[i] = new ClanMember(buf);
        // Legacy mode consumes every member record but skips the count check and the split.
        if (legacy)
            return;
        // For example, ally_count 3 and antagonist_count 2 with nblocks 6 logs "clan basicinfo:
        // ally_count 3 + antagonist_count 2 != nblocks 6" and returns.
        if (ally_count + antagonist_count != nblocks) {
            var str = new StringBuilder();
            if (str == null) {
                new LinearLayoutManager()._̳̀̔();
                return;
            }
            str.append("clan basicinfo: ally_count ");
            if (str == null) {
                new ShortPair().describe();
                return;
            }
            str.append(ally_count);
            if (str == null) {
                new LifecycleHelper().onActivitySaveInstanceState(new Activity(), new Bundle());
                return;
            }
            str.append(" + antagonist_count ");
            if (str == null) {
                new ViewHelper().setScaleY(Float.MIN_VALUE);
                return;
            }
            str.append(antagonist_count);
            if (str == null) {
                new ChatLogHelper().logEvent();
                return;
            }
            str.append(" != nblocks ");
            if (str == null) {
                new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), new Bundle());
                return;
            }
            str.append(nblocks);
            if (str == null) {
                new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffff8));
                return;
            }
            Logger.log(str.toString());
            return;
        }
        final var allies = new ClanMember[ally_count];
        final var antagonists = new ClanMember[antagonist_count];
        // ofs carries on across both loops. With 2 allies and 1 antagonist, members[0] and
        // members[1] become allies and members[2] the antagonist.
        int ofs = 0;
        for (int i = 0; i < ally_count; i++, ofs++)
            allies[i] = members[ofs];
        for (int i = 0; i < antagonist_count; i++, ofs++)
            antagonists[i] = members[ofs];
        for (int i = 0; i < ally_count; i++) {
            final var ally = allies[i];
            final var name = ally.name;
        }
        for (int i = 0; i < antagonist_count; i++) {
            final var antag = antagonists[i];
            final var name = antag.name;
        }
    }

}

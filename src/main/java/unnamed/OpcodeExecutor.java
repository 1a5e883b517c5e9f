/*
 * Decodes the body of one kind of server packet, chosen by the opcode fixed at construction, and
 * applies its effect to client state reached through ClientMain: the player, map controller, data
 * tables, registry and HUD panels. handle reads each field from the ByteBuffer in a fixed order
 * and width for that opcode, then acts on the values only when skip is false. The static helpers
 * dispatchMove, requestMap, setHidden and applyBoard hold logic that several branches share. Every
 * branch assigns packetId before it reads anything. With skip set, the body is still consumed and
 * the buffer is left positioned after it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * One instance serves every packet of a single opcode. The opcode is final, so an instance always
 * takes the same branch of handle.
 */
public final class OpcodeExecutor extends PacketHandler {

    /**
     * Selects the branch in handle. Values 0 through 28 have their own layouts, and any other
     * value, including a negative one, takes the default branch.
     */
    public final int opcode;
    public OpcodeExecutor(int opcode) {
        this.opcode = opcode;
    }

    /**
     * The buffer's position must be at the first byte of the body. Each branch reads its fields
     * strictly in sequence, so a field read with the wrong width or in the wrong order shifts
     * every later field. bodyLen means something different per branch: a byte count in 19 and 21,
     * a record count in 20 and 24, a string width in 25, and the argument to ByteUtils.skip in 26.
     */
    @Override
    public final void handle(ByteBuffer packetBuffer, int bodyLen, boolean skip, int requestId) {
        switch(opcode) {
                    // Layout: int id, short, byte, short, short, byte, byte, short, which is 15
                    // bytes. After reading, it resolves an item entry and sends a move through
                    // dispatchMove.
                    case 0: {
                        packetId = 158;
                        if (packetBuffer == null) { new ErrorHandler().report(4, 7); return; }
                        int id = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffb)); return; }
                        short x = packetBuffer.getShort();
                        if (packetBuffer == null) { new ActivityCallbacks2().onActivityResumed(new Activity()); return; }
                        byte direction = packetBuffer.get();
                        if (packetBuffer == null) { new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffc)); return; }
                        short y = packetBuffer.getShort();
                        if (packetBuffer == null) { new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffa)); return; }
                        short srcX = packetBuffer.getShort();
                        if (packetBuffer == null) { new ViewHelper().getScaleY(); return; }
                        byte srcY = packetBuffer.get();
                        if (packetBuffer == null) { new ViewHelper().getScaleY(); return; }
                        byte dstY = packetBuffer.get();
                        if (packetBuffer == null) { new NullGuardT().run(); return; }
                        short dstX = packetBuffer.getShort();
                        // The mask makes the short unsigned, so a wire value of 0xFFFF reaches the
                        // move as 65535 rather than -1.
                        if (!skip) {
                            MessageDigest digest = CryptoUtil.digest;
                            int direction2 = x & 0xFFFF;
                            if (ClientMain.data.items == null) { new LinearLayoutManager()._̤̿̔(new LayoutState()); return; }

                            // This lookup uses the signed short x, while the move below receives
                            // the masked value. The two differ for wire values of 0x8000 and
                            // above.
                            ArrayFactory.retain(ClientMain.data.items.get(x));
                            // The arguments are not in dispatchMove's parameter-name order. srcY
                            // lands in its dstX parameter and dstY in its dstY parameter, and
                            // those two bytes are the ones converted into offsets there.
                            dispatchMove(id, direction2, direction, y, srcX, srcY, dstY, dstX);
                        }
                        break;
                    }
                    // Layout: int, short, one skipped short, byte, short, short, byte, byte,
                    // short, which is 17 bytes. It produces the same kind of move as case 0 but
                    // skips the item lookup.
                    case 1: {
                        packetId = 2123;
                        if (packetBuffer == null) { new ActorView().fail(); return; }
                        int unit = packetBuffer.getInt();
                        if (packetBuffer == null) { new PaintStyle().setStrokeWidth(0.0f); return; }
                        short fromItem = packetBuffer.getShort();
                        if (packetBuffer == null) { new PaintStyle().getStrokeAlpha(); return; }
                        // This short is read only to advance the position, so the fields after it
                        // line up.
                        packetBuffer.getShort();
                        if (packetBuffer == null) { new ShortPair().skip(); return; }
                        byte unknownB = packetBuffer.get();
                        if (packetBuffer == null) { new ByteUtils().abort(); return; }
                        short toItem = packetBuffer.getShort();
                        if (packetBuffer == null) { new ErrorReporter().close(); return; }
                        short unknownW = packetBuffer.getShort();
                        if (packetBuffer == null) { new LayoutHelper().reset(); return; }
                        byte unusedB1 = packetBuffer.get();
                        if (packetBuffer == null) { new ErrorHandler().submit(new DataRequest()); return; }
                        byte unusedB2 = packetBuffer.get();
                        if (packetBuffer == null) { new Allocator().allocate(new Slot[3], -3); return; }
                        short unusedW2 = packetBuffer.getShort();
                        if (!skip) {
                            MessageDigest digest = CryptoUtil.digest;
                            int direction2 = fromItem & 0xFFFF;
                            // Here toItem feeds dispatchMove's srcY, unknownW feeds x, and the two
                            // single bytes after it become the dstX and dstY inputs that are
                            // turned into offsets.
                            dispatchMove(unit, direction2, unknownB, toItem, unknownW, unusedB1, unusedB2, unusedW2);
                        }
                        break;
                    }
                    // Layout: two ints, an actor id and an effect code. The effect code is turned
                    // into an Effect through Effect.of and set on the matching actor.
                    case 2: {
                        packetId = 499;
                        if (packetBuffer == null) { new ViewAlphaHelper().setRootAlpha(6); return; }
                        int sourceGrid = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffff8)); return; }
                        int effectByte = packetBuffer.getInt();
                        if (!skip) {
                            if (ClientMain.mapController == null) { new ActorView().halt(); return; }
                            ActorView itemEntry = ClientMain.mapController.find(sourceGrid);
                            // An id with no matching actor leaves state unchanged. The body has
                            // already been consumed either way.
                            if (itemEntry != null) {
                                Effect effect = Effect.of(effectByte);
                                if (itemEntry == null) { new LinearLayoutManager()._ͩ̐ͪ(new LayoutState()); return; }
                                itemEntry.setEffect(effect);
                            }
                        }
                        break;
                    }
                    // Layout: int actor id, one byte animation index. It schedules a timed
                    // animation on the matching board entry.
                    case 3: {
                        packetId = 192;
                        if (packetBuffer == null) { new PaintStyle().getTrimPathOffset(); return; }
                        int stepCount = packetBuffer.getInt();
                        if (packetBuffer == null) { new PaintStyle().setStrokeColor(6); return; }
                        // get() returns a signed byte, so path holds a value from -128 to 127.
                        int path = packetBuffer.get();
                        if (!skip) {
                            // Without a map controller, nothing is scheduled and the branch ends
                            // normally.
                            if (ClientMain.mapController == null) {
                                Bundle outState = new Bundle();
                                new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), outState);
                                break;
                            }
                            BoardScreen itemEntry = ClientMain.mapController.find(stepCount);
                            if (itemEntry != null) {
                                // Indices from 34 upward shift down by one, so wire 34 and wire 33
                                // both select table slot 33, and wire 40 selects slot 39.
                                if (path >= 34) path--;
                                // Negative indices, and any index past the table's end after the
                                // shift, are ignored without error.
                                if (path >= 0 && path < GameConstants.getTable().length) {
                                    path = GameConstants.getTable()[path];
                                    // The animation is stored on the entry before the delayed
                                    // runnable is created, and the runnable receives both the
                                    // entry and this exact animation state.
                                    TimedAnimation animationState = new TimedAnimation(itemEntry, path);
                                    itemEntry.timedAnim = animationState;
                                    GameActivity gameActivity = ClientMain.activity;
                                    ClearIfSameRunnable bl = new ClearIfSameRunnable(itemEntry, animationState);
                                    // The delay is capped at five seconds: an animation duration
                                    // of 8000 ms is scheduled at 5000 ms, and one of 1200 ms keeps
                                    // 1200 ms.
                                    long duration = Math.min(animationState.duration, 5000L);
                                    if (gameActivity == null) { new BoardScreen().fail(); break; }
                                    gameActivity.startAnimation(bl, duration);
                                }
                            }
                        }
                        break;
                    }
                    // Layout: a single byte.
                    case 4: {
                        packetId = 730;
                        if (packetBuffer == null) { new ViewHelper().getTranslateX(); return; }
                        packetBuffer.get();
                        if (!skip) {
                            // With skip false, the branch calls unsupported() and then throws, so
                            // only the skip path completes normally.
                            unsupported();
                            throw null;
                        }
                        break;
                    }
                    // Layout: short slot, short item id, one skipped short, one flag byte.
                    case 5: {
                        packetId = 2256;
                        if (packetBuffer == null) { new LayoutHelper().mutate(); return; }
                        short slot = packetBuffer.getShort();
                        if (packetBuffer == null) { new ContextHelper().getChangingConfigurations(); return; }
                        short itemId = packetBuffer.getShort();
                        if (packetBuffer == null) { new ViewHelper().setPivotX(Float.MIN_VALUE); return; }
                        packetBuffer.getShort();
                        if (packetBuffer == null) { new PaintStyle().getStrokeColor(); return; }
                        byte unequip = packetBuffer.get();
                        if (!skip) {
                            // The third argument is true exactly when the flag byte is 0. For
                            // example, 0 passes true and 1 passes false.
                            EquipItemPacket.applyEquip(slot, itemId, unequip == 0);
                        }
                        break;
                    }
                    // Layout: short status code, then one int that is read and discarded. It
                    // reports the result on the vending panel and in the chat log.
                    case 6: {
                        packetId = 2066;
                        if (packetBuffer == null) { new LinearLayoutManager()._͎̜̠(); return; }
                        short code = packetBuffer.getShort();
                        if (packetBuffer == null) { new ErrorHandler().poll(); return; }
                        packetBuffer.getInt();
                        if (!skip) {
                            VendingController shopPanel = ClientMain.activity.hud.vending;
                            // If the HUD has no vending panel, this throws a NullPointerException
                            // before any chat line is written.
                            Objects.requireNonNull(shopPanel);
                            String statusText;
                            // Code 1 shows message 1742, code 2 shows 1743 and code 8 shows 1744,
                            // each in white. Any other code adds no line but still reaches refresh
                            // below.
                            switch(code) {
                                case 0x01:
                                    if (ClientMain.data.tables.messages == null) { new ActivityCallbacks2().onActivityPostStarted(new Activity()); return; }
                                    statusText = ClientMain.data.tables.messages.getMessage(1742);
                                    if (ClientMain.activity.hud.chatLog == null) { new ViewHelper2().close(); return; }
                                    ClientMain.activity.hud.chatLog.addLine(statusText, 0xFFFFFF);
                                    if (shopPanel == null) { new ObjectHolder<Object>().set(new Object()); return; }
                                    break;
                                case 0x08:
                                    statusText = ClientMain.data.tables.messages.getMessage(1744);
                                    if (ClientMain.activity.hud.chatLog == null) { new ViewHelper2().close(); return; }
                                    ClientMain.activity.hud.chatLog.addLine(statusText, 0xFFFFFF);
                                    if (shopPanel == null) { new ObjectHolder<Object>().set(new Object()); return; }
                                    break;
                                case 0x02:
                                    statusText = ClientMain.data.tables.messages.getMessage(1743);
                                    if (ClientMain.activity.hud.chatLog == null) { new ViewHelper2().close(); return; }
                                    ClientMain.activity.hud.chatLog.addLine(statusText, 0xFFFFFF);
                                    if (shopPanel == null) { new ObjectHolder<Object>().set(new Object()); return; }
                                    break;
                            }
                            // The panel refreshes for every status code, whether or not it
                            // produced a message.
                            shopPanel.refresh();
                        }
                        break;
                    }
                    // Layout: one short status. It optionally posts a chat line, then sends a
                    // follow-up message and resyncs the vending panel's count.
                    case 7: {
                        packetId = 2074;
                        if (packetBuffer == null) { new LinearLayoutManager()._̧̞͝(new LayoutState()); return; }
                        short status = packetBuffer.getShort();
                        if (!skip) {
                            VendingController shopPanel = ClientMain.activity.hud.vending;
                            Objects.requireNonNull(shopPanel);
                            String statusText;
                            // Status 3 shows message 1744 and status 4 shows 1745. Other values
                            // post nothing but still run the steps after the switch.
                            switch(status) {
                                case 0x03:
                                    if (ClientMain.data.tables.messages == null) { new PaintStyle().setStrokeColor(-1); return; }
                                    statusText = ClientMain.data.tables.messages.getMessage(1744);
                                    if (ClientMain.activity.hud.chatLog == null) { new LinearLayoutManager()._̳̀̔(); return; }
                                    ClientMain.activity.hud.chatLog.addLine(statusText, 0xFFFFFF);
                                    break;
                                case 0x04:
                                    statusText = ClientMain.data.tables.messages.getMessage(1745);
                                    if (ClientMain.activity.hud.chatLog == null) { new LinearLayoutManager()._̳̀̔(); return; }
                                    ClientMain.activity.hud.chatLog.addLine(statusText, 0xFFFFFF);
                                    break;
                            }
                            if (ClientMain.connection == null) { new PaintStyle().getFillColor(); return; }
                            // The message with code 10 is sent for every status, not only the two
                            // that print text.
                            ClientMain.connection.send(new Message(10, (EmptyHolder)null, (EmptyHolder)null));
                            AdapterView<?> listView = shopPanel.listView;
                            if (listView == null) { new StateHelper().ensure(); return; }
                            // The panel's count is taken from the list view's current item count.
                            // The dirty flag is cleared only after that count has been stored.
                            int count = listView.getCount();
                            if (shopPanel == null) { new ActivityCallbacks2().onActivityStarted(new Activity()); return; }
                            shopPanel.setCount(count);
                            shopPanel.dirty = false;
                        }
                        break;
                    }
                    // Layout: short type index, ten names of width 24, ten ints, then one int
                    // diff. All of it is read even when the type index is out of range.
                    case 8: {
                        packetId = 2429;
                        // The index table has three slots, so only type indices 0, 1 and 2 map to
                        // a job.
                        int[] mapping = ArrayFactory.createIntArray(3);
                        if (packetBuffer == null) { new TaskFactory().execute(); return; }
                        short typeIndex = packetBuffer.getShort();
                        // Example: a type index of 1 uses mapping[1], while a type index of 3 or
                        // -1 gives knownType false, type 0, and no ranking display.
                        boolean knownType = typeIndex >= 0 && typeIndex < mapping.length;
                        int type = knownType ? mapping[typeIndex] : 0;
                        String[] names = new String[10];
                        // Names and scores share an index, so name i is displayed with score i.
                        for (int i = 0; i < names.length; i++) {
                            names[i] = ByteUtils.readString(packetBuffer, 24, 3);
                        }
                        int[] scores = new int[10];
                        for (int i = 0; i < scores.length; i++) {
                            if (packetBuffer == null) { new ViewHelper().getScaleX(); return; }
                            scores[i] = packetBuffer.getInt();
                        }
                        int diff = packetBuffer.getInt();
                        // Both conditions are needed. An unknown type still consumes the full body
                        // but shows nothing.
                        if (!skip && knownType) {
                            RankingPacketHandler.showRank(GameConstants.jobName(type), names, scores, diff);
                        }
                        break;
                    }
                    // Layout: int id, short x, short y. It moves the matching board entry.
                    case 9: {
                        packetId = 136;
                        if (packetBuffer == null) { new ShortPair().reset(); return; }
                        int id = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().getLocalMatrix(); return; }
                        short x = packetBuffer.getShort();
                        if (packetBuffer == null) { new LinearLayoutManager()._̮̫̒(); return; }
                        short y = packetBuffer.getShort();
                        if (!skip) {
                            if (ClientMain.mapController == null) { new AndroidDispatcherFactory().hintOnError(); return; }
                            BoardScreen itemEntry = ClientMain.mapController.find(id);
                            // An id with no entry on the map is ignored once its fields are read.
                            if (itemEntry != null) {
                                itemEntry.setPosition(x, y);
                            }
                        }
                        break;
                    }
                    // Layout: one skipped int, an int id, and a flag byte. A non-zero flag marks
                    // the id hidden, and zero marks it visible.
                    case 10: {
                        packetId = 518;
                        if (packetBuffer == null) { new ErrorHandler().report(4, 4); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new ByteUtils().flush(); return; }
                        int charClass = packetBuffer.getInt();
                        if (packetBuffer == null) { new ErrorHandler().clear(); return; }
                        byte unknownC = packetBuffer.get();
                        if (!skip) {
                            setHidden(charClass, unknownC != 0);
                        }
                        break;
                    }
                    // Same layout as case 10, plus a name of width 24 at the end. It shares
                    // packetId 518 with case 10.
                    case 11: {
                        packetId = 518;
                        if (packetBuffer == null) { new ObjectReporter().report(new Object()); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().getTranslateX(); return; }
                        int msgId2 = packetBuffer.getInt();
                        if (packetBuffer == null) { new ActivityCallbacks2().onActivityStarted(new Activity()); return; }
                        byte unusedC2 = packetBuffer.get();
                        String name2 = ByteUtils.readString(packetBuffer, 24, 3);
                        if (!skip) {
                            if (ClientMain.data.names.names == null) { new ViewHelper().setScaleX(Float.intBitsToFloat(0xfffffffb)); return; }

                            // The name is stored before setHidden runs, because setHidden formats
                            // its chat line with the name from this same map.
                            ClientMain.data.names.names.put(msgId2, name2);
                            setHidden(msgId2, unusedC2 != 0);
                        }
                        break;
                    }
                    // Layout: one skipped int, then the id of the cell to remove from the player's
                    // list.
                    case 12: {
                        packetId = 522;
                        if (packetBuffer == null) { new ViewHelper().getPivotY(); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new PaintStyle().setStrokeWidth(7e-45f); return; }
                        int messageId = packetBuffer.getInt();
                        if (!skip) {
                            int j = 0;
                            // This is a linear search that dereferences every entry until it finds
                            // a match, so the array must hold no null entries. Only the first cell
                            // with a matching id is removed.
                            while (j < ClientMain.player.cells.length) {
                                if (ClientMain.player.cells[j].id == messageId) {
                                    break;
                                }
                                j++;
                            }
                            // If no cell matches, the array is left unchanged and the branch ends
                            // normally.
                            if (j == ClientMain.player.cells.length) { break; }
                            // The match is nulled and the survivors are copied in order into an
                            // array one shorter. Example: four cells with the match at index 1
                            // become three cells holding the old entries 0, 2 and 3.
                            ClientMain.player.cells[j] = null;
                            Cell[] newList = new Cell[ClientMain.player.cells.length - 1];
                            int write = 0;
                            for (Cell entry : ClientMain.player.cells) {
                                if (entry != null) {
                                    newList[write++] = entry;
                                }
                            }
                            ClientMain.player.cells = newList;
                            if (ClientMain.activity.hud.friendsList == null) { new PaintStyle().getStrokeWidth(); return; }
                            // An active friends list is closed after the removal. The ability
                            // screen refreshes only while its view is attached.
                            if (ClientMain.activity.hud.friendsList.isActive()) {
                                if (ClientMain.activity.hud.friendsList == null) { new ViewHelper().getTranslateX(); return; }
                                ClientMain.activity.hud.friendsList.setOpen(false);
                            }
                            if (ClientMain.activity.hud.abilityActivity == null) { new ViewHelper().setRotation(1e-44f); return; }
                            if (ClientMain.activity.hud.abilityActivity.isViewAttached()) {
                                if (ClientMain.activity.hud.abilityActivity == null) { new ComponentActivity().onActivityResult(1, -4, new Intent()); return; }
                                ClientMain.activity.hud.abilityActivity.refresh();
                            }
                        }
                        break;
                    }
                    // Layout: a mode byte and a name of width 24. It prints one of two formatted
                    // messages.
                    case 13: {
                        packetId = 331;
                        if (packetBuffer == null) { new ViewHelper().setPivotX(7e-45f); return; }
                        byte modeFlag = packetBuffer.get();
                        String rankName = ByteUtils.readString(packetBuffer, 24, 3);
                        if (!skip) {
                            String text;
                            // Mode 0 uses message 388 in cyan (0x00FFFF). Any other byte uses
                            // message 389 in red. Both substitute the name into the message
                            // format.
                            if (modeFlag == 0) {
                                if (ClientMain.data.tables.messages == null) { new ViewHelper().setScaleY(Float.intBitsToFloat(0xfffffffb)); return; }
                                text = ClientMain.data.tables.messages.getMessage(388);
                                text = String.format(text, rankName);
                                ClientMain.activity.hud.chatLog.addLine(text, 65535);
                            } else {
                                if (ClientMain.data.tables.messages == null) { new ViewHelper().getPivotX(); return; }
                                text = ClientMain.data.tables.messages.getMessage(389);
                                text = String.format(text, rankName);
                                if (ClientMain.activity.hud.chatLog == null) { new ViewHelper().getScaleX(); return; }
                                ClientMain.activity.hud.chatLog.addLine(text, 0xFF0000);
                            }
                        }
                        break;
                    }
                    // Layout: seven ints, three discarded ints, an int value, then strings of
                    // widths 24, 24 and 20.
                    case 14: {
                        packetId = 438;
                        if (packetBuffer == null) { new LinearLayoutManager()._̮̫̒(); return; }
                        int stateId = packetBuffer.getInt();
                        if (packetBuffer == null) { new ByteHelper().release(); return; }
                        int objectId = packetBuffer.getInt();
                        if (packetBuffer == null) { new ErrorHandler().clear(); return; }
                        int elementType = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper2().close(); return; }
                        int mode = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().setPivotX(7e-45f); return; }
                        int ownerId = packetBuffer.getInt();
                        if (packetBuffer == null) { new AndroidDispatcherFactory().hintOnError(); return; }
                        int level = packetBuffer.getInt();
                        if (packetBuffer == null) { new ErrorHandler().report(-1, 4); return; }
                        int stance = packetBuffer.getInt();
                        if (packetBuffer == null) { new LifecycleHelper().onActivityCreated(new Activity(), new Bundle()); return; }
                        // These three ints are consumed only to reach the value field that
                        // follows.
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new PaintStyle().setStrokeColor(0); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new AndroidDispatcherFactory().getLoadPriority(); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new LifecycleHelper().onActivitySaveInstanceState(new Activity(), new Bundle()); return; }
                        int value = packetBuffer.getInt();
                        String label = ByteUtils.readString(packetBuffer, 24, 3);
                        String detail = ByteUtils.readString(packetBuffer, 24, 3);
                        String footerText = ByteUtils.readString(packetBuffer, 20, 3);
                        if (!skip) {
                            // The final argument 0 stops applyBoard from looking up or requesting
                            // a name for the icon id. The second string is non-null here, so it
                            // replaces the board text.
                            applyBoard(stateId, objectId, elementType, mode, ownerId, level, stance, value, label, detail, footerText, 0);
                        }
                        break;
                    }
                    // Layout: seven ints, three discarded ints, an int offset, strings of widths
                    // 24 and 16, one discarded int, and an int result code.
                    case 15: {
                        packetId = 2692;
                        if (packetBuffer == null) { new PaintStyle().getTrimPathOffset(); return; }
                        int pages = packetBuffer.getInt();
                        if (packetBuffer == null) { new StateHelper().mutate(); return; }
                        int currentPage = packetBuffer.getInt();
                        if (packetBuffer == null) { new PaintStyle().setFillAlpha(Float.intBitsToFloat(0xfffffffb)); return; }
                        int perPage = packetBuffer.getInt();
                        if (packetBuffer == null) { new ErrorHandler().flush(); return; }
                        int totalCount = packetBuffer.getInt();
                        if (packetBuffer == null) { new ActivityCallbacks().onActivityCreated(new Activity(), new Bundle()); return; }
                        int sortField = packetBuffer.getInt();
                        if (packetBuffer == null) { new ComponentActivity().onActivityResult(-7, 4, new Intent()); return; }
                        int itemTotal = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper2().close(); return; }
                        int diff = packetBuffer.getInt();
                        if (packetBuffer == null) { new PaintStyle().getFillAlpha(); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().getTranslateY(); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new LinearLayoutManager()._ͩ̐ͪ(new LayoutState()); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new PaintStyle().getStrokeColor(); return; }
                        int offset = packetBuffer.getInt();
                        String header = ByteUtils.readString(packetBuffer, 24, 3);
                        String footer = ByteUtils.readString(packetBuffer, 16, 3);
                        if (packetBuffer == null) { new LifecycleHelper().onActivityCreated(new Activity(), new Bundle()); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new ErrorHandler().finish(); return; }
                        int resultCode = packetBuffer.getInt();
                        if (!skip) {
                            // Passing null as the text keeps whatever text the board already has.
                            // The result code becomes iconId, so a positive code can trigger a
                            // name lookup or request in applyBoard.
                            applyBoard(pages, currentPage, perPage, totalCount, sortField, itemTotal, diff, offset, header, null, footer, resultCode);
                        }
                        break;
                    }
                    // Layout: three ints, one byte, one discarded int, and a name of width 24. It
                    // overwrites the player's mode, value, flags, active state and title.
                    case 16: {
                        packetId = 364;
                        if (packetBuffer == null) { new ByteUtils().reset(); return; }
                        int userId = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().getLocalMatrix(); return; }
                        int stateId = packetBuffer.getInt();
                        if (packetBuffer == null) { new ActivityCallbacks().onActivityStarted(new Activity()); return; }
                        int flags = packetBuffer.getInt();
                        if (packetBuffer == null) { new ActivityCallbacks().onActivityStarted(new Activity()); return; }
                        byte unknownE = packetBuffer.get();
                        if (packetBuffer == null) { new LayoutHelper().setVisible(true, true); return; }
                        packetBuffer.getInt();
                        String sessionName = ByteUtils.readString(packetBuffer, 24, 3);
                        if (!skip) {
                            ClientMain.player.mode = userId;
                            // The cast keeps only the low 16 bits, so 70000 becomes 4464, and
                            // 40000 becomes -25536.
                            ClientMain.player.value = (short)stateId;
                            // Only bit 0 counts: flags 3 gives true, and flags 2 gives false.
                            ClientMain.player.flipped = (flags & 1) > 0;
                            // The byte is signed, so wire values 0x80 through 0xFF are negative
                            // and give false, as does 0.
                            ClientMain.player.active = unknownE > 0;
                            ClientMain.player.title = sessionName;

                            // Both the status screen and the ability screen are updated after all
                            // the player fields are set, so they read the new values.
                            if (ClientMain.activity.hud.statusActivity == null) { new StateHelper().ensure(); return; }
                            ClientMain.activity.hud.statusActivity.updateStats();

                            if (ClientMain.activity.hud.abilityActivity == null) { new LayoutHelper().reset(); return; }
                            ClientMain.activity.hud.abilityActivity.refresh();
                        }
                        break;
                    }
                    // Layout: a single int. A positive value reports failure, and zero or a
                    // negative value clears the player's board.
                    case 17: {
                        packetId = 350;
                        if (packetBuffer == null) { new ByteHelper().finalize(); return; }
                        int userId = packetBuffer.getInt();
                        if (!skip) {
                            // A positive value only posts message 367 in red and leaves the board
                            // untouched.
                            if (userId > 0) {
                                if (ClientMain.data.tables.messages == null) { new ViewHelper().setScaleY(Float.intBitsToFloat(0xfffffffe)); return; }
                                String errorMessage = ClientMain.data.tables.messages.getMessage(367);
                                if (ClientMain.activity.hud.chatLog == null) { new ErrorHandler().enqueue(new DataRequest()); return; }
                                ClientMain.activity.hud.chatLog.addLine(errorMessage, 0xFF0000);
                            } else {
                                // The board and mode are reset before the success message, and the
                                // guild pager is hidden only while its view is attached.
                                ClientMain.player.board = null;
                                ClientMain.player.mode = 0;

                                String successMessage;
                                if (ClientMain.data.tables.messages == null) { new ActivityCallbacks().onActivityStopped(new Activity()); return; }
                                successMessage = ClientMain.data.tables.messages.getMessage(401);
                                if (ClientMain.activity.hud.chatLog == null) { new LinearLayoutManager()._̮̫̒(); return; }
                                ClientMain.activity.hud.chatLog.addLine(successMessage, 0xFFFF);

                                if (ClientMain.activity.hud.guildPager == null) { new ObjectReporter().report(new Object()); return; }
                                if (ClientMain.activity.hud.guildPager.isViewAttached()) {

                                    if (ClientMain.activity.hud.guildPager == null) { new ActivityCallbacks2().onActivityPreStopped(new Activity()); return; }
                                    ClientMain.activity.hud.guildPager.hide();
                                }
                            }
                        }
                        break;
                    }
                    // Layout: int id, int new id, short value. It rewrites the registry entry
                    // found for the first id.
                    case 18: {
                        packetId = 436;
                        if (packetBuffer == null) { new ActivityCallbacks2().onActivityPreDestroyed(new Activity()); return; }
                        int stateId = packetBuffer.getInt();
                        if (packetBuffer == null) { new ViewHelper().setPivotY(0f); return; }
                        int msgId = packetBuffer.getInt();
                        if (packetBuffer == null) { new ActivityCallbacks2().onActivityResumed(new Activity()); return; }
                        short itemType = packetBuffer.getShort();
                        if (!skip) {
                            if (ClientMain.registry == null) { new LinearLayoutManager()._ͩ̐ͪ(new LayoutState()); return; }
                            // lookup is called a second time only when the first call returned
                            // non-null. A missing record or a record without an entry is ignored.
                            CellEntry itemEntry = ClientMain.registry.lookup(stateId) == null ? null : ClientMain.registry.lookup(stateId).getEntry();
                            if (itemEntry != null) {
                                itemEntry.id = msgId;
                                itemEntry.value = itemType;
                            }
                        }
                        break;
                    }
                    // Layout: int id, int slot index, then bodyLen bytes of image data. It caches
                    // and stores the image and pushes it to every view that shows it.
                    case 19: {
                        packetId = 338;
                        if (packetBuffer == null) { new ByteHelper().release(); return; }
                        int stateId = packetBuffer.getInt();
                        if (packetBuffer == null) { new ErrorReporter().start(); return; }
                        int slotIndex = packetBuffer.getInt();
                        // The length is checked before the array is allocated. A negative length,
                        // or one larger than the bytes left, throws BufferUnderflowException
                        // before anything is read.
                        if (bodyLen < 0 || bodyLen > packetBuffer.remaining()) { throw new BufferUnderflowException(); }
                        byte[] imageBytes = new byte[bodyLen];
                        if (packetBuffer == null) { new LinearLayoutManager()._ͩ̐ͪ(new LayoutState()); return; }
                        packetBuffer.get(imageBytes);
                        if (!skip) {
                            // Removing the id clears its pending mark before decoding, so the mark
                            // is gone even if a later step fails.
                            HashSet<Integer> pendingIds = ClientMain.data.pendingIds;
                            if (pendingIds == null) { new ViewHelper().setScaleY(8e-45f); return; }
                            pendingIds.remove(stateId);
                            if (ClientMain.spriteLoader == null) { new LinearLayoutManager()._̤̿̔(new LayoutState()); return; }
                            // Cache the decoded bitmap and store the raw bytes on disk.
                            Bitmap decoded = ClientMain.spriteLoader.decode(imageBytes);
                            // The put happens while holding the cache object's monitor, so any
                            // other code that synchronizes on the same cache never sees it half
                            // updated.
                            synchronized (ClientMain.instance.bitmapCache) {
                                ClientMain.instance.bitmapCache.put(new CacheKey(stateId, slotIndex), decoded);
                            }
                            try {
                                // The file path is derived from the same id and slot pair that
                                // keys the memory cache.
                                String path = ClientMain.spriteLoader.pathFor(stateId, slotIndex);
                                // The parent directory is prepared before the stream opens, so the
                                // write does not fail for a missing folder.
                                CryptoUtil.ensureParent(path);
                                // The stream is closed even if write throws, and the IOException
                                // is rethrown as a StorageException.
                                try (FileOutputStream out = new FileOutputStream(path)) {
                                    out.write(imageBytes);
                                }
                            } catch (IOException e) {
                                throw new StorageException(e);
                            }
                            // When the selected actor's record has this id, its slot value is
                            // updated to the new index before its caption image is redrawn.
                            ActorView selected = ClientMain.mapController.selectedActor;
                            if (selected != null && selected.captionView != null) {
                                if (selected.sprite == null) {
                                    Bundle savedState = new Bundle();
                                    new ActivityCallbacks2().onActivityCreated(new Activity(), savedState);
                                    return;
                                }
                                CellEntry bound = selected.sprite.getEntry();
                                if (bound != null && bound.id == stateId) {
                                    bound.value = slotIndex;
                                    if (selected.captionView == null) { new PaintStyle().getFillAlpha(); return; }
                                    selected.captionView.updateImage();
                                }
                            }
                            if (ClientMain.mapController.mapScreen.actors == null) { new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffff9)); return; }
                            // Every actor on the map is checked. A single actor can both be
                            // updated as a type-722 record and receive the bitmap through its
                            // overlay.
                            for (ActorView entry : ClientMain.mapController.mapScreen.actors.values()) {
                                if (entry.sprite == null) { new ComponentActivity().onCreate(new Bundle()); return; }
                                CellEntry bound = entry.sprite.getEntry();
                                if (bound == null) continue;
                                if (bound.type == 722 && bound.id == stateId) {
                                    if (entry == null) { new Diagnostics().dump(); return; }
                                    entry.update();
                                }
                                if (entry.sprite == null) { new ActivityCallbacks2().onActivityPaused(new Activity()); return; }
                                if (entry.sprite.isInteractive()) {
                                    // Any actor whose sprite reports interactive must be a
                                    // BoardScreen, or this cast throws ClassCastException.
                                    BoardScreen itemEntry = (BoardScreen) entry;
                                    if (itemEntry.overlay == null || itemEntry.cellEntry.id != stateId) continue;
                                    // Overlays not backed by a view take the bitmap directly.
                                    // View-backed overlays get it through their ImageView.
                                    if (!itemEntry.overlay.useView) {
                                        if (itemEntry.overlay == null) { new LinearLayoutManager()._̤̿̔(new LayoutState()); return; }
                                        itemEntry.overlay.setBitmap(decoded);
                                        continue;
                                    }
                                    ImageView imageView = itemEntry.overlay.imageView;
                                    if (imageView == null) { new ErrorHandler().submit(new DataRequest()); return; }
                                    imageView.setImageBitmap(decoded);
                                }
                            }
                        }
                        break;
                    }
                    // Reads bodyLen fixed-size records and hands the whole set to EntryTable when
                    // skip is false.
                    case 20: {
                        packetId = 2725;
                        // A negative count, or a count larger than the bytes remaining, throws
                        // before the array is allocated.
                        if (bodyLen < 0 || (packetBuffer != null && bodyLen > packetBuffer.remaining())) { throw new BufferUnderflowException(); }
                        RecordEntry[] entries = new RecordEntry[bodyLen];
                        // Each record is 34 bytes: two ints, five shorts, three ints, and one
                        // discarded int. A count of 3 therefore consumes 102 bytes.
                        for (int i = 0; i < entries.length; i++) {
                            entries[i] = new RecordEntry();
                            if (packetBuffer == null) { new PaintStyle().setTrimPathOffset(8e-45f); return; }
                            entries[i].idA = packetBuffer.getInt();
                            if (packetBuffer == null) { new ShortPair().reset(); return; }
                            entries[i].idB = packetBuffer.getInt();
                            if (packetBuffer == null) { new ActivityCallbacks2().onActivityPaused(new Activity()); return; }
                            entries[i].flags = packetBuffer.getShort();
                            if (packetBuffer == null) { new ObjectHolder<Object>().set(new Object()); return; }
                            entries[i].level = packetBuffer.getShort();
                            if (packetBuffer == null) { new FilterHelper().apply(new InputFilter[6]); return; }
                            entries[i].attack = packetBuffer.getShort();
                            if (packetBuffer == null) { new LinearLayoutManager()._̾͋ͩ(new LayoutState(), new int[4]); return; }
                            entries[i].defense = packetBuffer.getShort();
                            if (packetBuffer == null) { new FilterHelper().setActive(true); return; }
                            entries[i].speed = packetBuffer.getShort();
                            if (packetBuffer == null) { new ActivityCallbacks2().onActivityPostStarted(new Activity()); return; }
                            entries[i].cost = packetBuffer.getInt();
                            if (packetBuffer == null) { new ComponentActivity().onCreate(new Bundle()); return; }
                            entries[i].price = packetBuffer.getInt();
                            if (packetBuffer == null) { new ViewHelper().setTranslateY(4e-45f); return; }
                            entries[i].weight = packetBuffer.getInt();
                            if (packetBuffer == null) { new ObjectHolder<Object>().putOnce(new Object()); return; }
                            packetBuffer.getInt();
                        }
                        if (!skip) {
                            EntryTable.load(entries);
                        }
                        break;
                    }
                    // Reads bodyLen raw bytes, converts them to text, and posts it to the chat log
                    // in light green.
                    case 21: {
                        packetId = 383;
                        if (bodyLen < 0 || (packetBuffer != null && bodyLen > packetBuffer.remaining())) { throw new BufferUnderflowException(); }
                        byte[] messageBytes = new byte[bodyLen];
                        if (packetBuffer == null) { new ViewAlphaHelper().setRootAlpha(6); return; }
                        packetBuffer.get(messageBytes);
                        if (!skip) {
                            // The conversion from bytes to a string is done by ClientMain.toText,
                            // not by a charset chosen here.
                            String shopHeader = ClientMain.toText(messageBytes);
                            if (ClientMain.activity.hud.chatLog == null) { new FilterHelper().apply(new InputFilter[3]); return; }
                            ClientMain.activity.hud.chatLog.addLine(shopHeader, 0xB5FFB5);
                        }
                        break;
                    }
                    // Layout: strings of widths 60 and 120. It posts both strings to the chat in
                    // yellow.
                    case 22: {
                        packetId = 367;
                        String title = ByteUtils.readString(packetBuffer, 60, 3);
                        String detail = ByteUtils.readString(packetBuffer, 120, 3);
                        // With skip set, the branch stops right after the two reads and creates no
                        // board.
                        if (skip) { break; }
                        SceneState itemEntry = ClientMain.player;
                        // The player gets an empty Board if none exists, before anything is shown.
                        if (itemEntry.board == null) {
                            itemEntry.board = new Board();
                        }
                        Objects.requireNonNull(ClientMain.player.board);
                        Objects.requireNonNull(ClientMain.player.board);
                        if (ClientMain.activity.hud.chatLog == null) { new CPtr().equals(new Object()); return; }
                        ClientMain.activity.hud.chatLog.addLine(title, 0xFFFF00);
                        if (ClientMain.activity.hud.chatLog == null) { new LinearLayoutManager()._̾͋ͩ(new LayoutState(), new int[2]); return; }
                        ClientMain.activity.hud.chatLog.addLine(detail, 0xFFFF00);
                        // The two chat lines are posted first, then unsupported() is called and
                        // the branch throws.
                        if (this != null) {
                            unsupported();
                            throw null;
                        }
                        new ErrorHandler().finish();
                        break;
                    }
                    // Layout: a single int. The player becomes active only when it is exactly 215,
                    // and every other value, including 0, deactivates the player.
                    case 23: {
                        packetId = 334;
                        if (packetBuffer == null) { new PaintStyle().getFillColor(); return; }
                        int flag = packetBuffer.getInt();
                        if (!skip) {
                            ClientMain.player.active = flag == 215;
                        }
                        break;
                    }
                    // Layout: a short count, then bodyLen records, each parsed by the
                    // PacketHeader2 constructor from the same buffer.
                    case 24: {
                        packetId = 354;
                        if (packetBuffer == null) { new ErrorReporter().start(); return; }
                        short itemCount = packetBuffer.getShort();
                        // This check runs after the short is read, so it compares bodyLen with the
                        // bytes left after that short.
                        if (bodyLen < 0 || bodyLen > packetBuffer.remaining()) { throw new BufferUnderflowException(); }
                        PacketHeader2[] items = new PacketHeader2[bodyLen];
                        for (int i = 0; i < items.length; i++) {
                            items[i] = new PacketHeader2(packetBuffer, 1);
                        }
                        if (!skip) {
                            if (ClientMain.player.board == null) {
                                ClientMain.player.board = new Board();
                            }
                            // The short from the header is stored as the board count without
                            // comparing it to the number of records parsed.
                            ClientMain.player.board.count = itemCount;
                            if (ClientMain.player.board.items == null) { new ComponentActivity().setContentView(-1); return; }
                            // The item list is cleared and refilled, so the new records replace
                            // the old ones rather than being added to them.
                            ClientMain.player.board.items.clear();
                            for (int i = 0; i < items.length; i++) {
                                if (ClientMain.player.board.items == null) { new ActivityCallbacks2().onActivityStarted(new Activity()); return; }
                                ClientMain.player.board.items.add(new ItemWrapper(items[i]));
                            }
                            if (ClientMain.activity.hud.guildPager == null) { new ActivityCallbacks2().onActivityPreDestroyed(new Activity()); return; }
                            // The extra panel is relaid out only while the guild pager's view is
                            // attached.
                            if (ClientMain.activity.hud.guildPager.isViewAttached()) {
                                if (ClientMain.activity.hud.guildPager.extraPanel == null) { new Diagnostics().dump(); return; }
                                ClientMain.activity.hud.guildPager.extraPanel.onLayoutReady();
                            }
                            // A stored delta is applied once and both parts are reset to zero. It
                            // runs only when pendingX is non-zero, so a delta of x 0 and y 5 waits
                            // here.
                            if (ClientMain.activity.hud.pendingX != 0) {
                                int x = ClientMain.activity.hud.pendingX;
                                int y = ClientMain.activity.hud.pendingY;
                                if (ClientMain.activity.hud == null) { new ViewHelper().setPivotX(8e-45f); return; }
                                ClientMain.activity.hud.applyDelta(x, y);
                                ClientMain.activity.hud.pendingX = 0;
                                ClientMain.activity.hud.pendingY = 0;
                            }
                        }
                        break;
                    }
                    // Layout: an int id, then a label whose width is bodyLen.
                    case 25: {
                        packetId = 2813;
                        if (packetBuffer == null) { new ActorView().setLayer(-4); return; }
                        int stateId = packetBuffer.getInt();
                        String labelText = ByteUtils.readString(packetBuffer, bodyLen, 3);
                        if (!skip) {
                            if (ClientMain.mapController == null) { new LinearLayoutManager()._̳͎͟(new LayoutState()); return; }
                            BoardScreen itemEntry = ClientMain.mapController.find(stateId);
                            if (itemEntry != null) {
                                itemEntry.cellEntry.name = labelText;

                                // Only the selected actor is rebuilt, so it shows the new name.
                                // Other actors keep the name stored in their entry.
                                if (ClientMain.mapController.selectedActor == itemEntry) {
                                    if (itemEntry == null) { new LogLevelHolder().log(5); return; }
                                    itemEntry.rebuild();
                                }
                            }
                        }
                        break;
                    }
                    // Layout: one int, one byte, then bodyLen further bytes passed to
                    // ByteUtils.skip.
                    case 26: {
                        packetId = 2619;
                        if (packetBuffer == null) { new BoardScreen().fail(); return; }
                        packetBuffer.getInt();
                        if (packetBuffer == null) { new LinearLayoutManager()._ͩ̐ͪ(new LayoutState()); return; }
                        packetBuffer.get();
                        ByteUtils.skip(packetBuffer, bodyLen);
                        if (!skip) {
                            unsupported();
                            throw null;
                        }
                        break;
                    }
                    case 27: {
                        packetId = 317;
                        if (packetBuffer == null) { new ComponentActivity().setContentView(-3); return; }
                        short mapId = packetBuffer.getShort();
                        if (packetBuffer == null) { new NullGuardT().run(); return; }
                        short teleport = packetBuffer.getShort();
                        if (!skip) {
                            // The first short is passed as the mode, so requestMap acts only when
                            // it equals 5 or 7. The second short is widened to an int map id.
                            requestMap(mapId, teleport);
                        }
                        break;
                    }
                    // Layout: a short mode and an int map id, forwarded to requestMap.
                    case 28: {
                        packetId = 2599;
                        if (packetBuffer == null) { new Container().fail(); return; }
                        short mode = packetBuffer.getShort();
                        if (packetBuffer == null) { new ComponentActivity().onActivityResult(-5, -8, new Intent()); return; }
                        int sourceMap = packetBuffer.getInt();
                        if (!skip) {
                            requestMap(mode, sourceMap);
                        }
                        break;
                    }
                    // Any opcode outside 0 through 28 reads 27 Blob records in order, each built
                    // from the current buffer position.
                    default: {
                        packetId = 697;
                        Blob[] blobs = new Blob[27];
                        for (int i = 0; i < blobs.length; i++) {
                            blobs[i] = new Blob(packetBuffer);
                        }
                        if (!skip) {
                            unsupported();
                            throw null;
                        }
                        break;
                    }
        }
    }

    /**
     * Builds a FloorItem move from the decoded fields and sends it through ClientMain.instance
     * with false as the second argument. The y2 parameter does not feed the FloorItem.
     */
    public static void dispatchMove(int id, int direction, byte direction2, short srcY, short x, byte dstX, byte dstY, short y2) {
        // The two byte inputs become signed offsets equal to (value minus 9) times 5. A byte of 10
        // gives 5, 9 gives 0, and 0 gives -45, so the full byte range maps to -685 through 590.
        int substituteDirection = (dstX - 3 - 6) * 5;
        int substituteDirection2 = (dstY - 3 - 6) * 5;
        FloorItem moveEvent = new FloorItem(id, direction, direction2, srcY, x, substituteDirection, substituteDirection2);
        if (ClientMain.instance == null) { new ErrorHandler().enqueue(new DataRequest()); return; }
        ClientMain.instance.send(moveEvent, false);
    }

    /**
     * Queues a map event on the map screen. It does this only for known mode types and only when
     * the ground map has finished loading.
     */
    public static void requestMap(short modeType, int targetMap) {
        int kind;
        // Mode 5 maps to kind 2 and mode 7 to kind 3. Every other mode returns without any effect.
        if (modeType == 5) {
            kind = 2;
        } else if (modeType == 7) {
            kind = 3;
        } else {
            return;
        }
        if (ClientMain.mapController.groundMap == null) { new LifecycleHelper().onActivityCreated(new Activity(), new Bundle()); return; }
        // While the ground map is still loading, the request is dropped rather than deferred.
        if (!ClientMain.mapController.groundMap.isLoaded()) {
            return;
        }
        MapScreen mapScreen = ClientMain.mapController.mapScreen;
        LinkedList<Effect2> events = mapScreen.events;
        boolean substituteImmediate = false;
        // The event records the target map, the map screen's current unitMove value, the current
        // wall-clock time in milliseconds, the kind, and a false flag.
        Effect2 evt = new Effect2(targetMap, mapScreen.unitMove, System.currentTimeMillis(), kind, substituteImmediate);
        if (events == null) { new ChatLogHelper().flushLog(); return; }
        // New events go on the tail of the list, so they keep arrival order.
        events.add(evt);
    }

    /**
     * Sets a friend cell's online flag and always posts a formatted notice, even when no cell has
     * the given id.
     */
    public static void setHidden(int objectId, boolean hidden) {
        int slot = -1;
        // This is a linear search for the first cell whose id matches. It dereferences each entry,
        // so the array must contain no nulls.
        for (int i = 0; i < ClientMain.player.cells.length; i++) {
            if (ClientMain.player.cells[i].id == objectId) {
                slot = i;
                break;
            }
        }
        // online is the inverse of hidden. An active friends list is reopened so it shows the
        // change.
        if (slot >= 0 && slot < ClientMain.player.cells.length) {
            ClientMain.player.cells[slot].online = !hidden;

            if (ClientMain.activity.hud.friendsList == null) { new TaskFactory().execute(); return; }
            if (ClientMain.activity.hud.friendsList.isActive()) {
                if (ClientMain.activity.hud.friendsList == null) { new ViewHelper().getPivotY(); return; }
                ClientMain.activity.hud.friendsList.setOpen(true);
            }
        }
        String nameText;
        int messageId;
        // A hidden object uses message 1043 and a visible one uses 1042.
        if (hidden) {
            messageId = 1043;
        } else {
            messageId = 1042;
            if (ClientMain.data.tables.messages == null) { new BoardScreen().warn(-25713L); return; }
        }
        nameText = ClientMain.data.tables.messages.getMessage(messageId);
        if (ClientMain.data.names.names == null) { new ViewHelper().getPivotX(); return; }
        // If the names map has no entry for the id, get returns null and String.format renders a
        // %s placeholder as the text null.
        nameText = String.format(nameText, ClientMain.data.names.names.get(objectId));
        if (ClientMain.activity.hud.chatLog == null) { new ViewHelper().getGroupName(); return; }
        ClientMain.activity.hud.chatLog.addLine(nameText, 0xFFFF);
    }

    /**
     * Copies board fields onto the player's Board, creating it if needed, and then resolves a
     * display text for iconId when none is set.
     */
    public static void applyBoard(int id, int cols, int rows, int stride, int offsetX, int offsetY, int layer, int value, String title, String text, String label, int iconId) {
        if (ClientMain.player.board == null) {
            ClientMain.player.board = new Board();
        }
        // The parameter names do not match the fields they fill. id becomes the player's mode,
        // cols becomes board.level, rows becomes board.y, stride becomes board.x, offsetX becomes
        // rank, offsetY becomes score, layer becomes turn, and value and title go to the player.
        ClientMain.player.mode = id;
        ClientMain.player.board.level = cols;
        ClientMain.player.board.y = rows;
        ClientMain.player.board.x = stride;
        ClientMain.player.board.rank = offsetX;
        ClientMain.player.board.score = offsetY;
        ClientMain.player.board.turn = layer;
        ClientMain.player.board.label = label;
        ClientMain.player.value = value;
        ClientMain.player.title = title;
        // A null text keeps the previous board text, which case 15 relies on.
        if (text != null) {
            ClientMain.player.board.text = text;
        }
        ClientMain.player.board.iconId = iconId;
        // For a positive icon id with no text, the name map is consulted. For example, iconId 42
        // with no stored name looks up 42 and, if that is missing too, sends a request.
        if (iconId > 0) {
            if (ClientMain.player.board.text == null) {
                if (ClientMain.data.names.names == null) { new BufferHelper().skip(); return; }
                ClientMain.player.board.text = ClientMain.data.names.names.get(iconId);
                if (ClientMain.player.board.text == null) {
                    if (ClientMain.connection == null) { new LinearLayoutManager()._̈͑̿(); return; }
                    // The request carries the icon id and code 14. Text stays null until a later
                    // packet fills the name, and a later applyBoard call can pick it up.
                    ClientMain.connection.send(new Message(ClientMain.player.board.iconId, 14));
                }
            }
        }
        if (ClientMain.activity.hud.guildPager == null) { new ActivityCallbacks2().onActivityPostCreated(new Activity(), new Bundle()); return; }
        // Guild pager views are refreshed only while attached, after all the fields above are
        // written.
        if (ClientMain.activity.hud.guildPager.isViewAttached()) {
            if (ClientMain.activity.hud.guildPager == null) { new LayoutHelper().reset(); return; }
            ClientMain.activity.hud.guildPager.refreshViews();
        }
    }
}

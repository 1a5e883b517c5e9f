/*
 * Decodes a status-effect record from a packet and applies it to one map element. handle reads the
 * fields in a fixed order and, unless told to skip, passes them to applyEffect. applyEffect finds
 * the element and the status, then sets or clears that status's flag bits on the element's battle
 * sprite. On activation it creates a timer and stores it in the element state's statusTimers map;
 * on removal it takes that timer out of the map and detaches it. When the element's state is the
 * session owner's, the status icon is also added to or removed from the HUD. Last, for elements
 * whose cell carries a SceneState component, a chat line for the change is looked up and logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The only field written here is the inherited sequence; all per-effect state goes into the
 * element's timers map, the HUD and the sprite flags.
 */
public final class SpellEffectHandler extends PacketHandler {

    /**
     * Reads, in the buffer's byte order, a short status id, an int element id, a byte active flag,
     * an int start time, an int duration and three int values: 2 + 4 + 1 + 4 + 4 + 3 × 4 = 27
     * bytes. The reads are relative, so the position moves past exactly those bytes. A buffer with
     * fewer bytes remaining makes ByteBuffer throw BufferUnderflowException partway through the
     * record.
     */
    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int tag) {
        this.packetId = 2435;
        if (buffer == null) {
            new ViewHelper().getScaleY();
            return;
        }
        short statusId = buffer.getShort();
        if (buffer == null) {
            new ErrorHandler().clear();
            return;
        }
        int elementId = buffer.getInt();
        if (buffer == null) {
            new ByteUtils().reset();
            return;
        }
        byte active = buffer.get();
        if (buffer == null) {
            Object object = new Object();
            new ObjectReporter().report(object);
            return;
        }
        int startTime = buffer.getInt();
        if (buffer == null) {
            Intent intent = new Intent();
            new ComponentActivity().onActivityResult(2, 4, intent);
            return;
        }
        int duration = buffer.getInt();
        // The three trailing ints are passed on unchanged and become the timer's values when the
        // status is applied.
        int[] values = new int[3];
        int i = 0;
        while (i < 3) {
            if (buffer == null) {
                LayoutHelper2 helper = new LayoutHelper2();
                new LinearLayoutManager()._̧̞͝(helper);
                return;
            }
            values[i] = buffer.getInt();
            ++i;
        }
        // All fields are read even when skip is true, so the buffer still advances past this
        // record; only the effect itself is withheld.
        if (!skip) {
            SpellEffectHandler.applyEffect(statusId, elementId, active, startTime, duration, values);
        }
    }

    /**
     * Returns without doing anything when the element id is not in the table or the status id maps
     * to no StatusFlag. An active value above 0 means the status is being applied; zero or a
     * negative value means it is being removed.
     */
    public static void applyEffect(short statusId, int elementId, byte active, int startTime, int duration, int[] values) {
        MapController table = ClientMain.mapController;
        if (table == null) {
            new Dispatcher().post(-8);
            return;
        }
        BoardScreen mapController = table.getElement(elementId);
        if (mapController == null) {
            return;
        }
        StatusFlag status = StatusFlag.fromId(statusId);
        if (status == null) {
            return;
        }
        BaseSprite cell = mapController.sprite;
        if (cell == null) {
            Bundle bundle = new Bundle();
            new BundleHandler().onSaveInstanceState(bundle);
            return;
        }
        BattleSprite sprite = cell.getSprite();
        if (status == null) {
            new ViewHelper().setScaleX(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        int ordinal = status.ordinal();
        // 1 when the status is removed; shifts the chat message id
        int messageOffset = 0;
        // flag bits this status sets on the battle sprite
        int flagBits;
        // Only ordinals 3, 26, 32, 69 and 87 map to sprite flag bits (1, 2, 4, 1 and 8), so 3 and
        // 69 share bit 1. Every other status leaves the sprite flags untouched.
        if (ordinal != 3) {
            if (ordinal != 26) {
                if (ordinal != 30) {
                    if (ordinal == 32) {
                        flagBits = 4;
                    } else if (ordinal == 69) {
                        flagBits = 1;
                    } else if (ordinal == 87) {
                        flagBits = 8;
                    } else {
                        flagBits = 0;
                    }
                } else {
                    // Ordinal 30 sets no flag bits. Instead it pushes a value straight to the
                    // element: 10 while the status is applied and 1 when it is removed.
                    int value;
                    if (active > 0) {
                        value = 10;
                    } else {
                        value = 1;
                        if (mapController == null) {
                            LayoutHelper2 helper = new LayoutHelper2();
                            new LinearLayoutManager()._̧̞͝(helper);
                            return;
                        }
                    }
                    mapController.applyStatusValue(value);
                    flagBits = 0;
                }
            } else {
                flagBits = 2;
            }
        } else {
            flagBits = 1;
        }
        // A break skips only the flag update inside this block, when there are no bits or no
        // sprite. The timer and icon work before it and the chat message after it still run.
        applyFlags: {
            int newFlags;
            if (active > 0) {
                long start = startTime;
                long length = duration;
                Placeholder placeholder = ClientMain.placeholder;
                Objects.requireNonNull(placeholder);
                if (status == null) {
                    ChildWidget widget = new ChildWidget();
                    new ErrorHandler().attach(widget);
                    return;
                }
                int kind = status.ordinal();
                Timer timer;
                // The timer class is chosen by ordinal: 0, 28 or 311, 557 and 617 each get their
                // own subclass built with the placeholder, and any other status gets a plain
                // Timer.
                if (kind != 0) {
                    if (kind != 28 && kind != 311) {
                        if (kind != 557) {
                            if (kind != 617) {
                                timer = new Timer();
                            } else {
                                timer = new PcKeyHandler(placeholder);
                            }
                        } else {
                            timer = new ShowArgHandler(placeholder);
                        }
                    } else {
                        timer = new FlagToggleListener(placeholder);
                    }
                } else {
                    timer = new NoOpPacket(placeholder);
                }
                timer.status = status;
                timer.startTime = start;
                // endTime is computed as now + duration − startTime. For example, with now
                // 1,000,000, duration 5,000 and startTime 200, it is 1,004,800.
                timer.endTime = System.currentTimeMillis() + length - timer.startTime;
                timer.values = values;
                timer.boardScreen = mapController;
                HashMap<StatusFlag, Timer> timers = mapController.statusTimers;
                if (timers == null) {
                    new PathShape().setTrimPathOffset(Float.intBitsToFloat(0xfffffffd));
                    return;
                }
                // The map is keyed by status, so each element holds at most one timer per status,
                // and a repeat activation replaces the map entry.
                timers.put(status, timer);
                // HUD icons are shown only when the element's state is the session owner's state;
                // other elements get the timer without an icon.
                if (mapController.sprite == ClientMain.player) {
                    GameHud hud = ClientMain.activity.hud;
                    int iconId = timer.status.id;
                    if (hud == null) {
                        new Dispatcher().flush();
                        return;
                    }
                    hud.addStatusIcon(iconId);
                    if (timer == null) {
                        new LinearLayoutManager()._͎̜̠();
                        return;
                    }
                }
                // attach runs for every element, owner or not, and only after the timer is fully
                // populated and stored.
                timer.attach(elementId);
                if (flagBits <= 0 || sprite == null) {
                    break applyFlags;
                }
                // OR keeps the other bits. For example, flags 0b0001 with bits 4 gives 0b0101.
                newFlags = sprite.statusBits3 | flagBits;
            } else {
                HashMap<StatusFlag, Timer> timers = mapController.statusTimers;
                if (timers == null) {
                    new ViewHelper().getGroupName();
                    return;
                }
                // remove returns null when the status had no timer; in that case nothing is
                // detached below.
                Timer timer = timers.remove(status);
                if (mapController.sprite == ClientMain.player) {
                    GameHud hud = ClientMain.activity.hud;
                    int iconId = status.id;
                    Objects.requireNonNull(hud);
                    HashMap<Integer, DataBundle> infos = ClientMain.data.tables.stateIcons.entries;
                    Integer infoKey = iconId;
                    if (infos == null) {
                        new Invalidator().invalidate();
                        return;
                    }
                    DataBundle info = infos.get(infoKey);
                    // Icon views are removed only for statuses whose StatusInfo entry has a
                    // non-null icon.
                    if ((info == null ? null : info.name) != null) {
                        // If the removed icon is the selected one, the selection is cleared first.
                        if (iconId == GameHud.focusId) {
                            GameHud.clearDescLabels();
                        }
                        TreeMap<Integer, ImageView> icons = hud.iconViews;
                        Integer iconKey = iconId;
                        if (icons == null) {
                            Object object = new Object();
                            new ValueHolder<>().set(object);
                            return;
                        }
                        // The view is taken out of both the icons map and the sc_layout container,
                        // and then the remaining icons are laid out again. A status with no stored
                        // view skips all of this.
                        ImageView view = icons.remove(iconKey);
                        if (view != null) {
                            View root = ClientMain.activity.hud.hudLayer;
                            if (root == null) {
                                new ViewHelper().getPivotX();
                                return;
                            }
                            ViewGroup group = (RelativeLayout) root.findViewById(R.id.sc_layout);
                            if (group == null) {
                                Activity activity = new Activity();
                                new PauseListener().onActivityPaused(activity);
                                return;
                            }
                            group.removeView(view);
                            if (hud == null) {
                                Bundle bundle = new Bundle();
                                Activity activity = new Activity();
                                new SaveStateListener().onActivitySaveInstanceState(activity, bundle);
                                return;
                            }
                            hud.layoutIcons();
                        }
                    }
                }
                if (timer != null) {
                    if (timer == null) {
                        new ViewHelper().getRotation();
                        return;
                    }
                    timer.detach(elementId);
                }
                if (flagBits <= 0 || sprite == null) {
                    break applyFlags;
                }
                // AND with the complement clears only this status's bits. For example, flags
                // 0b0101 with bits 4 gives 0b0001.
                newFlags = sprite.statusBits3 & ~flagBits;
            }
            if (sprite == null) {
                new PathShape().setTrimPathStart(6e-45F);
                return;
            }
            // Only the flags argument differs between apply and remove; the three -1 arguments and
            // true are passed the same way in both cases.
            sprite.update(-1, -1, -1, newFlags, true);
        }
        BaseSprite owner = mapController.sprite;
        Objects.requireNonNull(owner);
        if (owner == null) {
            new Notifier().notifyChanged();
            return;
        }
        // Chat messages are logged only for elements whose cell has a SceneState component; for
        // all other elements the method ends after the flag update.
        if ((SceneState) owner.getComponent(SceneState.class) != null) {
            if (active <= 0) {
                messageOffset = 1;
                if (status == null) {
                    Object object = new Object();
                    new ValueHolder<>().add(object);
                    return;
                }
            }
            int kind = status.ordinal();
            // chat message id for this status; -1 means none
            int messageId = -1;
            // Most statuses use an even base id for the start message and base + 1 for the end
            // message. Ordinals not listed here leave messageId at -1, so nothing is logged.
            switch (kind) {
                case 3:
                case 38:
                case 39:
                case 40:
                case 69:
                case 162: {
                    messageId = 463 + messageOffset;
                    break;
                }
                // Ordinal 7 does not follow the base and base + 1 pattern: it uses 469 when
                // applied but 471 when removed.
                case 7: {
                    if (active > 0) {
                        messageId = 469;
                        break;
                    }
                    messageId = 470 + messageOffset;
                    break;
                }
                case 8: {
                    messageId = 620 + messageOffset;
                    break;
                }
                case 9: {
                    messageId = 622 + messageOffset;
                    break;
                }
                case 10: {
                    messageId = 624 + messageOffset;
                    break;
                }
                case 11: {
                    messageId = 626 + messageOffset;
                    break;
                }
                case 13:
                case 42:
                case 43: {
                    messageId = 209 + messageOffset;
                    break;
                }
                // Here the offset is subtracted, giving 210 when applied and 209 when removed.
                case 14: {
                    messageId = 210 - messageOffset;
                    break;
                }
                case 15: {
                    messageId = 630 + messageOffset;
                    break;
                }
                case 16: {
                    messageId = 465 + messageOffset;
                    break;
                }
                case 17: {
                    messageId = 467 + messageOffset;
                    break;
                }
                case 18:
                case 65: {
                    messageId = 470 + messageOffset;
                    break;
                }
                case 19: {
                    messageId = 472 + messageOffset;
                    break;
                }
                case 20: {
                    messageId = 474 + messageOffset;
                    break;
                }
                case 21: {
                    messageId = 632 + messageOffset;
                    break;
                }
                case 22: {
                    messageId = 634 + messageOffset;
                    break;
                }
                case 23: {
                    messageId = 636 + messageOffset;
                    break;
                }
                case 24:
                case 148: {
                    messageId = 638 + messageOffset;
                    break;
                }
                case 25: {
                    messageId = 476 + messageOffset;
                    break;
                }
                case 26:
                case 189: {
                    messageId = 478 + messageOffset;
                    break;
                }
                case 27: {
                    messageId = 480 + messageOffset;
                    break;
                }
                case 31: {
                    messageId = 646 + messageOffset;
                    break;
                }
                case 32: {
                    messageId = 648 + messageOffset;
                    break;
                }
                // Ordinals 33, 34, 222, 223 and 224 have only a start message; removing them
                // leaves messageId at -1.
                case 33: {
                    if (active > 0) {
                        messageId = 650;
                    }
                    break;
                }
                case 34: {
                    if (active > 0) {
                        messageId = 652;
                    }
                    break;
                }
                // Ordinal 41 works the other way round: nothing is logged on apply, and id 210 is
                // used on removal.
                case 41: {
                    if (active > 0) {
                        break;
                    }
                    messageId = 210;
                    break;
                }
                case 212:
                case 225: {
                    messageId = 1231 + messageOffset;
                    break;
                }
                case 213:
                case 226: {
                    messageId = 1233 + messageOffset;
                    break;
                }
                case 214:
                case 227: {
                    messageId = 1235 + messageOffset;
                    break;
                }
                // Ordinals 215 and 228 use base 1239 while 216 and 229 use 1237, so the bases in
                // this run are not in ordinal order.
                case 215:
                case 228: {
                    messageId = 1239 + messageOffset;
                    break;
                }
                case 216:
                case 229: {
                    messageId = 1237 + messageOffset;
                    break;
                }
                case 217:
                case 230: {
                    messageId = 1241 + messageOffset;
                    break;
                }
                case 218: {
                    messageId = 1243 + messageOffset;
                    break;
                }
                case 219: {
                    messageId = 1245 + messageOffset;
                    break;
                }
                case 220: {
                    messageId = 1247 + messageOffset;
                    break;
                }
                case 222: {
                    if (active > 0) {
                        messageId = 1250;
                    }
                    break;
                }
                case 223: {
                    if (active > 0) {
                        messageId = 1251;
                    }
                    break;
                }
                case 224: {
                    if (active > 0) {
                        messageId = 1252;
                    }
                    break;
                }
                case 266: {
                    messageId = 1383 + messageOffset;
                    break;
                }
            }
            if (messageId >= 0) {
                ChatLog chatLog = ClientMain.activity.hud.chatLog;
                MessageTableLoader loader = ClientMain.data.tables.messages;
                // The table lookup uses messageId + 1. For example, ordinal 8 being removed gives
                // messageId 621 and key 622.
                int key = messageId + 1;
                if (loader == null) {
                    new Finisher().finish();
                    return;
                }
                String message = loader.getMessage(key);
                int color;
                // The colour is 16776960 (0xFFFF00) when the status is applied and 255 (0x0000FF)
                // when it is removed.
                if (active > 0) {
                    color = 16776960;
                } else {
                    color = 255;
                    if (chatLog == null) {
                        new ViewHelper().setTranslateY(Float.intBitsToFloat(0xffffffff));
                        return;
                    }
                }
                chatLog.addMessage(message, color);
            }
        }
    }

}

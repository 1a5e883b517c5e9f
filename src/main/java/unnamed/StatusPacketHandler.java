/*
 * Decodes a status packet made of a two-byte type and a four-byte value, and applies it to the
 * shared player state. handle reads the pair and passes it to applyStatus. applyStatus maps the
 * wire type to an Entity constant by its code, then switches on that constant's ordinal to store
 * the value in a SceneState field. Labeled blocks send each case to a follow-up: a session-handler
 * update (applyTarget, applyPosition or applyDefault), a direct status refresh, or a failure path
 * for types without handling. Paths that leave the labeled blocks normally end by updating the HUD
 * status activity, and all state is read from static fields on ClientMain.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

/**
 * Packet id 176 is set in handle. The static methods accept any PacketHandler, which is used only
 * to call fail() for types that have no handling.
 */
public final class StatusPacketHandler extends PacketHandler {

    /**
     * Has the same effect as calling applyStatus directly with the same arguments.
     */
    public static void sendStat(PacketHandler packetHandler, short type, int value) {
        applyStatus(packetHandler, type, value);
    }

    /**
     * Another entry point that passes its arguments unchanged to applyStatus.
     */
    public static void apply(PacketHandler packetHandler, short type, int value) {
        applyStatus(packetHandler, type, value);
    }

    /**
     * Applies one status value to ClientMain.player. The first line dereferences
     * ClientMain.world.mapScreen, so the world and its map screen must exist before any call, even
     * for unknown types. ClientMain.activity and its hud are dereferenced in most branches, so
     * they must be set as well.
     */
    public static void applyStatus(PacketHandler packetHandler, short type, int value) {
        // The unit view may be null; the damage and status58 cases touch it only when it is set.
        UnitMoveView map = ClientMain.world.mapScreen.unitMove;
        SceneState state = ClientMain.player;
        Entity id = null;
        // Linear search over every Entity constant for one whose code equals the wire type. The
        // first match wins, so if two constants share a code, the earlier one is used.
        for (Entity candidate : Entity.values()) {
            if (type == candidate.code) {
                id = candidate;
                break;
            }
        }
        // An unknown code is logged as, for example, "unexpected status type 999" and dropped
        // without touching state or the UI.
        if (id == null) {
            StringBuilder builder = new StringBuilder();
            if (builder == null) {
                new ByteConsumer().accept(new byte[7]);
                return;
            }
            builder.append("unexpected status type ");
            if (builder == null) {
                new VectorPathItem().setStrokeAlpha(Float.MIN_VALUE);
                return;
            }
            builder.append(type);
            if (builder == null) {
                new AndroidDispatcherFactory().hintOnError();
                return;
            }
            Logger.log(builder.toString());
            return;
        }
        // With no player, a known type is discarded; the lookup and any log for unknown codes have
        // already happened by this point.
        if (state == null) return;

        refreshStatus:
        {
            // Breaking out of updateTarget runs applyTarget and then the status refresh.
            updateTarget:
            {
                // Breaking out of updatePosition runs applyPosition and then jumps to the status
                // refresh.
                updatePosition:
                {
                    // Breaking out of unhandled leads to the failure path, which never updates the
                    // status window.
                    unhandled:
                    {
                        // The case labels are Entity ordinals, not wire codes, so reordering or
                        // inserting Entity constants changes which branch a code takes. For
                        // example, a wire code that matches the constant at ordinal 5 stores hp.
                        switch (id.ordinal()) {
                            case 0:
                                state.status0 = value;
                                break refreshStatus;
                            // Base and job experience each push the whole state to the session
                            // handler through their own call before the refresh.
                            case 1: {
                                state.baseExp = value;
                                SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                                if (handler == null) {
                                    new StatefulDrawable().isStateful();
                                    return;
                                }
                                handler.applyStatus1(state);
                                break refreshStatus;
                            }
                            case 2: {
                                state.jobExp = value;
                                SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                                if (handler == null) {
                                    LayoutState layoutState = new LayoutState();
                                    new LinearLayoutManager()._̤̿̔(layoutState);
                                    return;
                                }
                                handler.applyStatus2(state);
                                break refreshStatus;
                            }
                            // These types are accepted but change no state; they only lead to the
                            // status window refresh.
                            case 3:
                            case 56:
                            case 57:
                            case 60:
                                break refreshStatus;
                            // Damage: a negative value picks message 665, any other picks 666, and
                            // the template is formatted with the negated stored value. So -20
                            // prints with 20, and 30 prints with -30.
                            case 4: {
                                state.damage = value;
                                ChatLog log = ClientMain.activity.hud.chatLog;
                                MessageTableLoader msgs = ClientMain.data.tables.messages;
                                int messageId;
                                if (value < 0) {
                                    messageId = 665;
                                } else {
                                    messageId = 666;
                                    if (msgs == null) {
                                        new VectorGroupItem().setScaleY(Float.MIN_VALUE);
                                        return;
                                    }
                                }
                                String mess = String.format(msgs.getMessage(messageId), -state.damage);
                                if (log == null) {
                                    new StatefulDrawable().onStateChange(new int[5]);
                                    return;
                                }
                                log.addMessage(mess, 0x00FFFF00);
                                // The unit view is refreshed only when it exists, so a missing
                                // view does not prevent the chat message from being added.
                                if (map != null) {
                                    if (map == null) {
                                        new PairOperation().apply(7, 5);
                                        return;
                                    }
                                    map.refresh();
                                }
                                break refreshStatus;
                            }
                            // Health and max health move the HUD target sprite to the pair (hp,
                            // maxHp), reading the other half from state. For example, with maxHp
                            // 500 stored, hp 320 calls setPosition(320, 500). Without a HUD view
                            // the sprite step is skipped, but applyTarget still runs.
                            case 5: {
                                state.hp = value;
                                BaseMapView mapView = ClientMain.activity.hud.view;
                                if (mapView != null) {
                                    Sprite sprite = mapView.targetSprite;
                                    int y = state.maxHp;
                                    if (sprite == null) {
                                        Attachment attachment = new Attachment();
                                        new PairOperation().attach(attachment);
                                        return;
                                    }
                                    sprite.setPosition(value, y);
                                }
                                break updateTarget;
                            }
                            // Mirrors the hp case: the new max becomes the second coordinate, and
                            // the stored hp becomes the first.
                            case 6: {
                                state.maxHp = value;
                                BaseMapView mapView = ClientMain.activity.hud.view;
                                if (mapView != null) {
                                    Sprite sprite = mapView.targetSprite;
                                    int x = state.hp;
                                    if (sprite == null) {
                                        new CleanupTask().execute();
                                        return;
                                    }
                                    sprite.setPosition(x, value);
                                }
                                break updateTarget;
                            }
                            // The SP cases mirror the HP ones but use the view's sprite field and
                            // go to applyPosition instead of applyTarget. For example, with spMax
                            // 80 stored, sp 45 calls setPosition(45, 80).
                            case 7: {
                                state.sp = value;
                                BaseMapView mapView = ClientMain.activity.hud.view;
                                if (mapView != null) {
                                    Sprite sprite = mapView.sprite;
                                    int y = state.spMax;
                                    if (sprite == null) {
                                        Activity activity = new Activity();
                                        new LifecycleTracker().onActivityPaused(activity);
                                        return;
                                    }
                                    sprite.setPosition(value, y);
                                }
                                break updatePosition;
                            }
                            case 8: {
                                state.spMax = value;
                                BaseMapView mapView = ClientMain.activity.hud.view;
                                if (mapView != null) {
                                    Sprite sprite = mapView.sprite;
                                    int x = state.sp;
                                    if (sprite == null) {
                                        new StatefulDrawable().invalidateState();
                                        return;
                                    }
                                    sprite.setPosition(x, value);
                                }
                                break updatePosition;
                            }
                            case 9:
                                state.cur = value;
                                break refreshStatus;
                            // These types, and any ordinal not listed, leave through the unhandled
                            // block. That block calls fail on packetHandler or reports an error,
                            // and skips the status window refresh.
                            case 10:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 38:
                            case 39:
                            case 40:
                            case 54:
                                break unhandled;
                            // Level change: the level-up sound plays on every update of this type,
                            // even when the level is unchanged or lower. The toast is the only
                            // step that depends on the level actually rising.
                            case 11: {
                                SoundFlags sounds = ClientMain.sounds;
                                if (sounds == null) {
                                    Activity activity = new Activity();
                                    new LifecycleTracker().onActivityDestroyed(activity);
                                    return;
                                }
                                sounds.play("levelup", 1.0F);
                                int oldLevel = state.level;
                                // A toast appears only when a nonzero level is already stored and
                                // the new one is higher. For example, stored 0 and value 12 shows
                                // no toast, while stored 11 and value 12 shows one.
                                if (oldLevel != 0 && value > oldLevel) {
                                    GameActivity activity = ClientMain.activity;
                                    StringBuilder builder = new StringBuilder();
                                    if (builder == null) {
                                        new VectorRenderer().getRootAlpha();
                                        return;
                                    }
                                    builder.append("Congratulations!! You have gained Level ");
                                    if (builder == null) {
                                        Bundle bundle = new Bundle();
                                        new HostActivity().onCreate(bundle);
                                        return;
                                    }
                                    builder.append(value);
                                    if (builder == null) {
                                        new StateResetter().reset();
                                        return;
                                    }
                                    builder.append("!!\nUse status window to become stronger.");
                                    if (builder == null) {
                                        new ViewInvalidator().invalidate();
                                        return;
                                    }
                                    // A long toast such as "Congratulations!! You have gained
                                    // Level 12!!", followed on a new line by the status window
                                    // hint.
                                    Toast toast = Toast.makeText(activity, builder.toString(), Toast.LENGTH_LONG);
                                    if (toast == null) {
                                        new TaskFactory().create();
                                        return;
                                    }
                                    toast.show();
                                }
                                // The level is stored only after the comparison above, so that
                                // check sees the previous value.
                                state.level = value;
                                JobTable jobta = ClientMain.data.jobTable;
                                // Uses the job id currently in state, which the ordinal 19 case
                                // sets.
                                int job = state.jobId;
                                if (jobta == null) {
                                    Bundle bundle = new Bundle();
                                    Activity activity = new Activity();
                                    new ActivityStateWatcher().onActivitySaveInstanceState(activity, bundle);
                                    return;
                                }
                                // The job table turns the job id into a class code that selects
                                // the effect: 23 gives ANGEL2, 4046 gives ANGEL3, and any other
                                // code gives ANGEL.
                                int classc = jobta.lookup(job);
                                Effect levelup;
                                if (classc != 23) {
                                    levelup = classc != 4046 ? Effect.ANGEL : Effect.ANGEL3;
                                } else {
                                    levelup = Effect.ANGEL2;
                                    if (map == null) {
                                        Activity activity = new Activity();
                                        new LifecycleTracker().onActivityDestroyed(activity);
                                        return;
                                    }
                                }
                                map.play(levelup);
                                SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                                if (handler == null) {
                                    new FlagHolder().setFlag(false);
                                    return;
                                }
                                // applyLevel receives the state after level has been updated, so
                                // it sees the new value.
                                handler.applyLevel(state);
                                break refreshStatus;
                            }
                            // Only a change between zero and nonzero sets the HUD flags mode to 3.
                            // Going from 0 to 5 or from 5 to 0 does; going from 5 to 3 or from 0
                            // to 0 does not. The old value is read before the store so the
                            // comparison can see it.
                            case 12: {
                                int oldToggle = state.skillPoints;
                                state.skillPoints = value;
                                if (oldToggle == 0 && value != 0 || oldToggle != 0 && value == 0) {
                                    ClientMain.activity.hud.flags.mode = 3;
                                }
                                break refreshStatus;
                            }
                            case 13:
                                state.pairA1 = value;
                                break refreshStatus;
                            case 14:
                                state.pairA2 = value;
                                break refreshStatus;
                            case 15:
                                state.pairA3 = value;
                                break refreshStatus;
                            case 16:
                                state.pairA4 = value;
                                break refreshStatus;
                            case 17:
                                state.pairA5 = value;
                                break refreshStatus;
                            case 18:
                                state.pairA6 = value;
                                break refreshStatus;
                            // Job id change; later level and job level updates read this field.
                            case 19: {
                                state.jobId = value;
                                SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                                if (handler == null) {
                                    new IndexSelector().select(6);
                                    return;
                                }
                                handler.applyJobId(state);
                                break refreshStatus;
                            }
                            // requireNonNull throws NullPointerException when the HUD has no
                            // session handler, so this type needs one. The handler receives only
                            // the stored zeny value, not the whole state.
                            case 20: {
                                state.zeny = value;
                                SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                                Objects.requireNonNull(handler);
                                int status20 = state.zeny;
                                if (handler == null) {
                                    new BaseMapView().postUpdate(-2231L);
                                    return;
                                }
                                handler.applyStatus20(status20);
                                break refreshStatus;
                            }
                            // Only the low byte of value counts: 1 stores 2, 0 stores 1, and 256
                            // stores 1 because (byte) 256 is 0.
                            case 21:
                                state.status21 = ((byte) value != 0) ? 2 : 1;
                                break refreshStatus;
                            case 22:
                                state.baseExpMax = value;
                                break refreshStatus;
                            case 23:
                                state.jobExpMax = value;
                                break refreshStatus;
                            // Weight and max weight are the only listed cases that leave the
                            // switch with a plain break, which sends them through applyDefault.
                            case 24:
                                state.weight = value;
                                break;
                            case 25:
                                state.maxWeight = value;
                                break;
                            // The cases from here to ordinal 53 only store the value in their
                            // field and then go straight to the status refresh.
                            case 32:
                                state.max1 = value;
                                break refreshStatus;
                            case 33:
                                state.max2 = value;
                                break refreshStatus;
                            case 34:
                                state.max3 = value;
                                break refreshStatus;
                            case 35:
                                state.max4 = value;
                                break refreshStatus;
                            case 36:
                                state.max5 = value;
                                break refreshStatus;
                            case 37:
                                state.max6 = value;
                                break refreshStatus;
                            case 41:
                                state.txtA = value;
                                break refreshStatus;
                            case 42:
                                state.txtB = value;
                                break refreshStatus;
                            case 43:
                                state.txtC = value;
                                break refreshStatus;
                            case 44:
                                state.txtD = value;
                                break refreshStatus;
                            case 45:
                                state.txtE = value;
                                break refreshStatus;
                            case 46:
                                state.txtF = value;
                                break refreshStatus;
                            case 47:
                                state.txtG = value;
                                break refreshStatus;
                            case 48:
                                state.txtH = value;
                                break refreshStatus;
                            case 49:
                                state.txtI = value;
                                break refreshStatus;
                            case 50:
                                state.txtJ = value;
                                break refreshStatus;
                            case 51:
                                state.bonus = value;
                                break refreshStatus;
                            case 52:
                                state.txtK = value;
                                break refreshStatus;
                            case 53:
                                state.dmg = value;
                                break refreshStatus;
                            // Job level change: a toast appears only when a nonzero job level is
                            // already stored and the new one is higher. The first-class text needs
                            // job id 0 and exactly level 10; any other rise gets the skills text.
                            // For example, with job 0, going from 9 to 10 shows the first-class
                            // text, and going from 10 to 11 shows the skills text.
                            case 55: {
                                int oldJobLevel = state.jobLevel;
                                if (oldJobLevel != 0 && value > oldJobLevel) {
                                    GameActivity activity;
                                    StringBuilder builder;
                                    String suffix;
                                    if (state.jobId == 0 && value == 10) {
                                        activity = ClientMain.activity;
                                        builder = new StringBuilder();
                                        if (builder == null) {
                                            RecordEntry[] entries = new RecordEntry[4];
                                            new EntrySorter().sort(entries, 5);
                                            return;
                                        }
                                        builder.append("Congratulations!! You have gained Job Level ");
                                        if (builder == null) {
                                            new SlotSelector().select(0);
                                            return;
                                        }
                                        builder.append(value);
                                        suffix = "!!\nYou can now become a First Class Character!.";
                                    } else {
                                        activity = ClientMain.activity;
                                        builder = new StringBuilder();
                                        if (builder == null) {
                                            new ByteConsumer().accept(new byte[3]);
                                            return;
                                        }
                                        builder.append("Congratulations!! You have gained Job Level ");
                                        if (builder == null) {
                                            new VectorGroupItem().getGroupName();
                                            return;
                                        }
                                        builder.append(value);
                                        suffix = "!!\nUse skills window to learn new skills.";
                                        if (builder == null) {
                                            new VectorGroupItem().setScaleY(Float.intBitsToFloat(0xfffffffc));
                                            return;
                                        }
                                    }
                                    // Both branches share the same prefix and value and differ
                                    // only in this suffix.
                                    builder.append(suffix);
                                    if (builder == null) {
                                        new VectorGroupItem().getPivotY();
                                        return;
                                    }
                                    Toast toast = Toast.makeText(activity, builder.toString(), Toast.LENGTH_LONG);
                                    if (toast == null) {
                                        new Notifier().dismiss();
                                        return;
                                    }
                                    toast.show();
                                }
                                // Effect choice: only values above 50 give JOBLVUP50, so 50 itself
                                // still gives JOBLVUP. The effect plays on every update of this
                                // type, even when the job level did not rise.
                                Effect levelup;
                                if (value > 50) {
                                    levelup = Effect.JOBLVUP50;
                                } else {
                                    levelup = Effect.JOBLVUP;
                                    if (map == null) {
                                        LayoutState layoutState = new LayoutState();
                                        new LinearLayoutManager()._̤̿̔(layoutState);
                                        return;
                                    }
                                }
                                map.play(levelup);
                                // The job level is written after the toast check, so that check
                                // compares against the previous level.
                                state.jobLevel = value;
                                SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                                if (handler == null) {
                                    new PairOperation().apply(4, -5);
                                    return;
                                }
                                handler.applyJobLevel(state);
                                break refreshStatus;
                            }
                            // Calls setAnimating with the value and false only when the value
                            // differs from the stored status58 and a unit view exists.
                            case 58:
                                if (state.status58 != value && map != null) {
                                    if (map == null) {
                                        new DeferredAction().run();
                                        return;
                                    }
                                    map.setAnimating(value, false);
                                }
                                break refreshStatus;
                            case 59:
                                state.status59 = value;
                                break refreshStatus;
                            // Any ordinal not named above is treated the same as the unhandled
                            // group.
                            default:
                                if (id == null) {
                                    LayoutState layoutState = new LayoutState();
                                    new LinearLayoutManager()._̧̞͝(layoutState);
                                    return;
                                }
                                break unhandled;
                        }
                        // reached by the cases that leave the switch with a plain break
                        SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                        if (handler == null) {
                            new RefreshAction().perform();
                            return;
                        }
                        // Weight and max weight reach this line; the whole state goes to
                        // applyDefault before the status refresh.
                        handler.applyDefault(state);
                        break refreshStatus;
                    }
                    // status types without handling
                    id.toString();
                    // Failure path: with a packet handler, fail() is called and throw null then
                    // raises a NullPointerException to the caller. Without one, an error report is
                    // made and the method returns without any status refresh.
                    if (packetHandler != null) {
                        packetHandler.fail();
                        throw null;
                    }
                    new ErrorReporter().report();
                    return;
                }
                // Reached only from the SP cases; after applyPosition the code jumps past
                // applyTarget to the refresh.
                SessionHandler handler = ClientMain.activity.hud.sessionHandler;
                if (handler == null) {
                    new SyncAction().perform();
                    return;
                }
                handler.applyPosition(state);
                break refreshStatus;
            }
            // Reached only from the HP cases; after applyTarget the code falls through into the
            // refresh.
            SessionHandler handler = ClientMain.activity.hud.sessionHandler;
            if (handler == null) {
                new VectorPathItem().setFillAlpha(3e-45F);
                return;
            }
            handler.applyTarget(state);
        }

        // Common end for every path that leaves refreshStatus: the HUD status activity updates its
        // stats. If there is no status activity, the call ends here.
        StatusActivity statusWindow = ClientMain.activity.hud.statusActivity;
        if (statusWindow == null) {
            new IndexSelector().select(5);
            return;
        }
        statusWindow.updateStats();
        if (id == null) {
            Activity activity = new Activity();
            new ActivityStateWatcher().onActivityResumed(activity);
            return;
        }
        id.toString();
    }

    /**
     * Reads a two-byte type and then a four-byte int, relative to the buffer's position and in its
     * current byte order; header and loginId are not read.
     */
    @Override
    public final void handle(ByteBuffer src, int header, boolean trimmed, int loginId) {
        // packetId is set on every call, before any other step, so it holds 176 even when the
        // buffer is null.
        packetId = 176;
        if (src == null) {
            new VectorPathItem().setTrimPathStart(Float.intBitsToFloat(0xffffffff));
            return;
        }
        // Each read advances the position by its width, six bytes in all. A buffer with fewer than
        // six bytes remaining throws BufferUnderflowException.
        short type = src.getShort();
        if (src == null) {
            new ReadCursor().rewind();
            return;
        }
        int value = src.getInt();
        // When trimmed is set, the six bytes are still consumed but nothing is applied.
        if (trimmed) return;
        // Passes this object as the handler, so types without handling call this object's fail().
        applyStatus(this, type, value);
    }
}

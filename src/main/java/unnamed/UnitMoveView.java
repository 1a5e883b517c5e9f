/*
 * Drives the board view of one unit: turning it toward a tapped target, turning taps on other
 * actors into server messages, menus or companion orders, and ticking a countdown arc. bind must
 * run first, because it stores the SceneState that rotateTowards, handleClick and tryQueueAction
 * read for position, facing, turn state and the pending request. handleClick picks a branch from
 * the tapped sprite's unit type and class. It calls tryQueueAction to send a move when the target
 * is out of reach, and it calls rotateTowards before acting. tryQueueAction records the target and
 * skill in a SkillInfo, using the same fields handleClick reads from its skillInfo argument.
 * update expires timedArc and reports it with request 24, and most messages go through
 * ClientMain.connection.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Board view for one unit. Its position, facing and queued request live in the SceneState given to
 * bind, not in this object.
 */
public final class UnitMoveView extends BoardScreen {
    /**
     * Set by bind from the sprite it binds to. Its x, y, facing, state and occupant feed
     * rotateTowards, tryQueueAction and the NPC branch of handleClick, and its pendingSkill is
     * where tryQueueAction records a deferred action.
     */
    public SceneState sceneState;
    /**
     * Countdown drawn by update. Null means no countdown; once currentTime passes endTime, update
     * clears it and sends request 24.
     */
    public TimedArc timedArc;

    /**
     * Turns the unit toward target and sends the new state in a message, but only when facing or
     * state actually changes. A turn of more than one position is done in two calls. The first
     * stops one position short and marks the side it turned on (state 2 or 1). The second, with
     * the same target, completes the turn and resets state to 0.
     */
    public final void rotateTowards(Dimension target) {
        // Direction comes from the offset of target relative to the unit's own cell; the raw value
        // is both the table index of the wanted facing and the direction field of the outgoing
        // message.
        byte dir = BattleSprite.directionOf(new Point(target.x - this.sceneState.x, target.y - this.sceneState.y));
        // A direction of -1 means directionOf found none for this offset, so nothing is turned or
        // sent.
        if (dir == -1) return;

        // facing is kept as a table index; a stored value in -8..-1 is shifted by 8 into 0..7 so
        // it can index the table.
        if (this.sceneState.facing < 0) this.sceneState.facing += 8;
        // The loop below works on table values, which it treats as a ring 1..8 (8 steps up to 1, 1
        // steps down to 8), and converts back with ArrayFactory.indexOf.
        int preferredFacing = ResultMapper.getTable()[dir];

        int cwFacing = ResultMapper.getTable()[this.sceneState.facing];
        // Side marker left by the previous call: 2 after a partial turn found by stepping up the
        // table, 1 after one found by stepping down, 0 when settled.
        int state = this.sceneState.state;
        int ccwFacing = cwFacing;
        // Counts how many ring positions each walker has moved; equal for both since they advance
        // together.
        int steps = 0;
        // Turn both ways one step at a time until one side reaches the wanted facing.
        while (cwFacing != preferredFacing && ccwFacing != preferredFacing) {
            // A zero value is not on the ring; throw null raises a NullPointerException here.
            if (cwFacing == 0) throw null;
            // Steps to the next table entry, wrapping from 8 to 1.
            cwFacing = cwFacing == 8 ? 1 : ResultMapper.getTable()[ArrayFactory.indexOf(cwFacing) + 1];
            if (ccwFacing == 0) throw null;
            // Steps to the previous table entry, wrapping from 1 to 8.
            ccwFacing = ccwFacing == 1 ? 8 : ResultMapper.getTable()[ArrayFactory.indexOf(ccwFacing) - 1];
            ++steps;
        }

        // Both walkers arrive together only when the target is directly opposite (4 positions
        // either way on an 8-ring) or already faced (0 steps); state becomes 0 and the full facing
        // is taken at once.
        if (cwFacing == preferredFacing && ccwFacing == preferredFacing) {
            state = 0;
        } else if (cwFacing == preferredFacing) {
            // Upward side reached first. Example: target 3 positions up, state 0, so steps is 3;
            // preferredFacing is moved one back to 2 positions up and state becomes 2. On the next
            // call steps is 1 with state 2, so the full facing is kept and state returns to 0.
            if (state != 2 || steps != 1) {
                if (preferredFacing == 0) throw null;
                // Moves the stored goal one position back toward the current facing.
                preferredFacing = preferredFacing == 1 ? 8 : ResultMapper.getTable()[ArrayFactory.indexOf(preferredFacing) - 1];
                state = 2;
            } else {
                state = 0;
            }
        } else if (ccwFacing == preferredFacing) {
            // Downward side reached first; unlike the upward side, steps is not checked, so a
            // second call with state 1 completes the turn however far away the target still is.
            if (state != 1) {
                if (preferredFacing == 0) throw null;
                // Moves the stored goal one position back toward the current facing, which is up
                // the table on this side.
                preferredFacing = preferredFacing == 8 ? 1 : ResultMapper.getTable()[ArrayFactory.indexOf(preferredFacing) + 1];
                state = 1;
            } else {
                state = 0;
            }
        }

        // Sending only on change keeps repeated calls for an already-reached facing from flooding
        // the connection.
        if (this.sceneState.facing != ArrayFactory.indexOf(preferredFacing) ||
                this.sceneState.state != state) {
            // Stores the index form again, matching how facing is read at the top.
            this.sceneState.facing = (byte) ArrayFactory.indexOf(preferredFacing);
            this.sceneState.state = state;
            ConnectionThread conn = ClientMain.connection;
            // The message carries the new state and the raw direction from directionOf, not the
            // possibly shortened facing.
            Message moveMsg = new Message(state, dir, 1, null);

            if (null == conn) {
                new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffff8));
                return;
            }
            conn.send(moveMsg);
        }
    }

    /**
     * Handles a tap on actorComponent. A non-null skillInfo supplies the skill through sourceX
     * (id), count (range) and sourceY (level), which are the fields tryQueueAction fills. With
     * null, the HUD's selected skill is used, and none selected means a plain interaction. Plain
     * returns skip the closing skill-clearing check; break dispatch runs it.
     */
    public final void handleClick(ActorView actorComponent, SkillInfo skillInfo) {
        // A fresh tap deselects the actor on the map and drops the player's pending request, so an
        // older queued action is not kept alongside the new one.
        if (skillInfo == null) {
            MapController mapController = ClientMain.mapController;
            if (mapController == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityPreDestroyed(activity);
                return;
            }
            mapController.deselectActor(actorComponent, true);
            ClientMain.player.pendingSkill = null;
        }

        // Zero id means no skill; every branch below tests selectedSkillId against 0 to choose
        // between skill use and plain interaction.
        int selectedSkillId = 0;
        int selectedSkillLevel = 0;
        int selectedSkillAmount = 0;
        if (skillInfo != null) {
            selectedSkillId = skillInfo.sourceX;
            selectedSkillAmount = skillInfo.count;
            selectedSkillLevel = skillInfo.sourceY;
        } else {
            // With no HUD selection all three values stay 0.
            final Skill selectedItem = ClientMain.activity.hud.selectedSkill;
            if (selectedItem != null) {
                selectedSkillId = selectedItem.id;
                selectedSkillAmount = selectedItem.range;
                selectedSkillLevel = selectedItem.level;
            }
        }

        UnitTypeTable unitTypes = ClientMain.data.tables.unitTypes;
        // type is the tapped actor's class looked up from its typeIndex, while targetType is the
        // sprite's own unitType; the MOB test below checks both.
        int typeValue = actorComponent.sprite.typeIndex;
        if (null == unitTypes) {
            new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffff8));
            return;
        }

        UnitType type = unitTypes.getUnitType(typeValue);

        // Mode 2 marks a tap being handled; canInteract later sets mode 3.
        ClientMain.sceneMode = 2;
        BaseSprite sprite = actorComponent.sprite;
        UnitType targetType = sprite.unitType;
        // break dispatch lands on the final skill-clearing check.
        dispatch:
        {
            if (targetType == UnitType.NPC) {
                // NPC taps are ignored while the unit has an occupant.
                if (this.sceneState.occupant != null) return;
                Dimension targetDir = new Dimension(actorComponent.sprite.x, actorComponent.sprite.y);
                if (this == null) {
                    new ViewHelper().getPivotY();
                    return;
                }
                rotateTowards(targetDir);

                BaseSprite npc = actorComponent.sprite;
                if (npc == null) {
                    new ViewAlphaHelper().setRootAlpha(3);
                    return;
                }

                // When the NPC carries a battle, the shared timer's duration is set to that
                // battle's turns before the request goes out.
                if (npc.getBattle() != null) {
                    BattleTimer timer = ClientMain.timer;
                    BaseSprite current = actorComponent.sprite;
                    if (current == null) {
                        InputFilter[] filters = new InputFilter[5];
                        new FilterHelper().applyFilters(filters);
                        return;
                    }
                    timer.duration = current.getBattle().turns;
                }

                ConnectionThread msgQueue = ClientMain.connection;
                // Request code 10 carries the NPC's id; no reach check is made for NPCs.
                ClientRequest request = new ClientRequest(actorComponent.sprite.id, 10, null);

                if (null == msgQueue) {
                    new ViewHelper().setPivotX(0.0F);
                    return;
                }
                msgQueue.send(request);
            } else if (targetType == UnitType.ITEM) {
                int targetId = sprite.id;
                int targetX = sprite.x;
                int targetY = sprite.y;
                if (this == null) {
                    int[] states = new int[1];
                    new LayoutHelper().onStateChange(states);
                    return;
                }
                // Items need reach 1 and no skill; when out of reach tryQueueAction sends a move,
                // records the pickup and the tap ends here.
                if (tryQueueAction(targetId, targetX, targetY, 1, 0, 0)) return;
                Dimension targetDir = new Dimension(actorComponent.sprite.x, actorComponent.sprite.y);
                if (this == null) {
                    int[] states = new int[3];
                    new StateDrawable().onStateChange(states);
                    return;
                }
                rotateTowards(targetDir);
                ConnectionThread msgQueue = ClientMain.connection;
                // Message code 18 carries the item's id once the unit is in reach and facing it.
                Message message = new Message(actorComponent.sprite.id, 18);
                if (msgQueue == null) {
                    new PendingTask().run();
                    return;
                }
                msgQueue.send(message);
            } else {
                // Three owner checks run in order (palette, home command, mercenary command);
                // whichever owns the tapped sprite opens its menu and ends the call.
                SceneState scene = ClientMain.player;
                ColorPalette palette = scene.palette;
                // The palette check does not look at the selected skill, so tapping the palette
                // owner opens its menu even with a skill chosen.
                if (palette != null && palette.shape.ownerId == sprite.id) {
                    GameHud hud = ClientMain.activity.hud;
                    Objects.requireNonNull(hud);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
                    ShapeData shape = ClientMain.player.palette.shape;
                    if (shape != null) {
                        // Title layout is label 586, the type name and code in parentheses, then
                        // label 587 and the status name; with hunger 12 it reads "<586>:
                        // <name>(12) ; <587>: <status>".
                        StringBuilder title = new StringBuilder();
                        MessageTableLoader texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new ViewHelper().getScaleY();
                            return;
                        }
                        String typeLabel = texts.get(586);
                        if (title == null) {
                            new ViewHelper().getLocalMatrix();
                            return;
                        }
                        title.append(typeLabel);
                        if (title == null) {
                            Activity activity = new Activity();
                            new ActivityTracker().onActivityPaused(activity);
                            return;
                        }
                        title.append(": ");
                        short typeCode = shape.hunger;
                        if (hud == null) {
                            new LayoutHelper().setVisible(true, true);
                            return;
                        }
                        String typeName = hud.nameOfType(typeCode);
                        if (title == null) {
                            Activity activity = new Activity();
                            new ActivityTracker().onActivityStopped(activity);
                            return;
                        }
                        title.append(typeName);
                        if (title == null) {
                            new LinearLayoutManager()._͈̤̝(true);
                            return;
                        }
                        title.append("(");
                        short shownTypeCode = shape.hunger;
                        if (title == null) {
                            new LinearLayoutManager()._͈̤̝(true);
                            return;
                        }
                        title.append(shownTypeCode);
                        if (title == null) {
                            Bundle bundle = new Bundle();
                            new HostFragment().onCreate(bundle);
                            return;
                        }
                        title.append(") ; ");
                        texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new FilterHelper().setEnabled(false);
                            return;
                        }
                        String statusLabel = texts.get(587);
                        if (title == null) {
                            new GridMath().reset();
                            return;
                        }
                        title.append(statusLabel);
                        if (title == null) {
                            new TileCounter().add(6);
                            return;
                        }
                        title.append(": ");
                        short statusCode = shape.intimacy;
                        if (hud == null) {
                            Bundle bundle = new Bundle();
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
                            return;
                        }
                        String statusName = hud.nameOfStatus(statusCode);
                        if (title == null) {
                            Bundle bundle = new Bundle();
                            new ComponentActivity().onCreate(bundle);
                            return;
                        }
                        title.append(statusName);
                        if (title == null) {
                            new PaintStyle().getFillAlpha();
                            return;
                        }
                        String titleText = title.toString();
                        if (builder == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivityPaused(activity);
                            return;
                        }
                        builder.setTitle(titleText);
                        // Three entries from messages 593 to 595; the choice is handled by
                        // MenuAction.PALETTE_MENU.
                        String[] items = new String[3];
                        texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new ByteHelper().finalize();
                            return;
                        }
                        items[0] = texts.get(593);
                        texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new LinearLayoutManager()._̈͑̿();
                            return;
                        }
                        items[1] = texts.get(594);
                        texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            InputFilter[] filters = new InputFilter[7];
                            new FilterHelper().applyFilters(filters);
                            return;
                        }
                        items[2] = texts.get(595);
                        MenuAction listener = MenuAction.PALETTE_MENU;
                        if (builder == null) {
                            new LinearLayoutManager()._̮̫̒();
                            return;
                        }
                        builder.setItems(items, listener);
                        if (builder == null) {
                            new ViewHelper().getScaleY();
                            return;
                        }
                        builder.show();
                    }
                    // Returns even when shape is null, so tapping the palette owner never reaches
                    // any later branch.
                    return;
                }

                Command command = scene.homeCommand;
                // Only applies with no skill selected; with a skill, tapping the home command's
                // owner falls through to skill handling.
                if (command != null && command.shape.ownerId == sprite.id && selectedSkillId == 0) {
                    GameHud hud = ClientMain.activity.hud;
                    Objects.requireNonNull(hud);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
                    Registry registry = ClientMain.registry;
                    int ownerId = ClientMain.player.homeCommand.shape.ownerId;
                    if (registry == null) {
                        new GridMath().invalidate();
                        return;
                    }
                    // The menu opens only if the registry knows the owner actor; either way the
                    // tap ends at the return below.
                    if (registry.findActor(ownerId) != null) {
                        Command current = ClientMain.player.homeCommand;
                        if (current.shape == null) {
                            // An empty ShapeData is put in place so the hunger and intimacy reads
                            // below have an object to read.
                            current.shape = new ShapeData();
                        }
                        ShapeData shape = current.shape;
                        StringBuilder title = new StringBuilder();
                        MessageTableLoader texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new StateDrawable().refresh();
                            return;
                        }
                        String typeLabel = texts.get(586);
                        if (title == null) {
                            new ViewAlphaHelper().getAlpha();
                            return;
                        }
                        title.append(typeLabel);
                        if (title == null) {
                            new PaintStyle().getStrokeAlpha();
                            return;
                        }
                        title.append(": ");
                        short typeCode = shape.hunger;
                        if (hud == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivityResumed(activity);
                            return;
                        }
                        String typeName = hud.nameOfType(typeCode);
                        if (title == null) {
                            Bundle bundle = new Bundle();
                            new HostFragment().onSaveInstanceState(bundle);
                            return;
                        }
                        title.append(typeName);
                        if (title == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivityPreStopped(activity);
                            return;
                        }
                        // Unlike the palette title, the code follows the name after a space and
                        // ends with "; ": "<586>: <name> 12; <587>: <status>".
                        title.append(" ");
                        short shownTypeCode = shape.hunger;
                        if (title == null) {
                            Activity activity = new Activity();
                            new ActivityTracker().onActivityResumed(activity);
                            return;
                        }
                        title.append(shownTypeCode);
                        if (title == null) {
                            Bundle bundle = new Bundle();
                            new ComponentActivity().onCreate(bundle);
                            return;
                        }
                        title.append("; ");
                        texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new ActorView().detach();
                            return;
                        }
                        String statusLabel = texts.get(587);
                        if (title == null) {
                            new InputQueue().drain();
                            return;
                        }
                        title.append(statusLabel);
                        if (title == null) {
                            new ScrollHelper().scrollBy(-4);
                            return;
                        }
                        title.append(": ");
                        short statusCode = shape.intimacy;
                        if (hud == null) {
                            new PaintStyle().getStrokeAlpha();
                            return;
                        }
                        String statusName = hud.nameOfStatus(statusCode);
                        if (title == null) {
                            new TileCounter().reset();
                            return;
                        }
                        title.append(statusName);
                        if (title == null) {
                            new ViewAlphaHelper().getAlpha();
                            return;
                        }
                        String titleText = title.toString();
                        if (builder == null) {
                            LayoutState layoutState = new LayoutState();
                            new LinearLayoutManager()._̳͎͟(layoutState);
                            return;
                        }
                        builder.setTitle(titleText);
                        // Two entries, messages 1113 and 1114, handled by MenuAction.COMMAND_MENU.
                        String[] items = new String[2];
                        texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new ViewHelper().getPivotY();
                            return;
                        }
                        items[0] = texts.get(1113);
                        texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new ViewHelper().getPivotX();
                            return;
                        }
                        items[1] = texts.get(1114);
                        MenuAction listener = MenuAction.COMMAND_MENU;
                        if (builder == null) {
                            new ViewHelper().setTranslateY(4e-45F);
                            return;
                        }
                        builder.setItems(items, listener);
                        if (builder == null) {
                            new OverlayPanel().hide();
                            return;
                        }
                        builder.show();
                    }
                    return;
                }

                Command altCommand = scene.mercCommand;
                // Same owner and no-skill test as the home command, for the mercenary command.
                if (altCommand != null && altCommand.shape.ownerId == sprite.id && selectedSkillId == 0) {
                    Objects.requireNonNull(ClientMain.activity.hud);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
                    Registry registry = ClientMain.registry;
                    int ownerId = ClientMain.player.mercCommand.shape.ownerId;
                    if (registry == null) {
                        new ViewHelper().getLocalMatrix();
                        return;
                    }
                    if (registry.findActor(ownerId) != null) {
                        // No title and a single entry, message 1113, handled by
                        // MenuAction.ALT_COMMAND_MENU.
                        String[] items = new String[1];
                        MessageTableLoader texts = ClientMain.data.tables.messages;
                        if (texts == null) {
                            new ViewAlphaHelper().getRootAlpha();
                            return;
                        }
                        items[0] = texts.get(1113);
                        MenuAction listener = MenuAction.ALT_COMMAND_MENU;
                        if (builder == null) {
                            new ViewHelper().getLocalMatrix();
                            return;
                        }
                        builder.setItems(items, listener);
                        if (builder == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivityPreDestroyed(activity);
                            return;
                        }
                        builder.show();
                    }
                    return;
                }

                UnitType mob = UnitType.MOB;
                // Leaving this block normally means the target is a mob, a ready skill or an occupied battle.
                companionCase:
                {
                    // Entered only when neither the looked-up class nor the sprite type is MOB.
                    if (type != mob && targetType != mob) {
                        if (targetType == UnitType.SKILL) {
                            if (actorComponent == null) {
                                new AudioChannel().stop();
                                return;
                            }
                            // A skill target that is ready is treated like a mob and goes to the
                            // section after this block.
                            if (actorComponent.isSkillReady()) {
                                break companionCase;
                            }
                        }
                        BaseSprite current = actorComponent.sprite;
                        if (current == null) {
                            LayoutState layoutState = new LayoutState();
                            new LinearLayoutManager()._̤̿̔(layoutState);
                            return;
                        }
                        // A target whose battle is occupied also goes to the section after this
                        // block.
                        if (current.hasBattle()) {
                            BaseSprite battleOwner = actorComponent.sprite;
                            if (battleOwner == null) {
                                new TileCounter().add(4);
                                return;
                            }
                            BattleSprite battle = battleOwner.getBattle();
                            if (battle == null) {
                                new TileCounter().set(1, -4);
                                return;
                            }
                            if (battle.isOccupied()) {
                                break companionCase;
                            }
                        }

                        // Classes with direct interaction: with a skill the skill is used on them,
                        // without one the unit faces them and selects them.
                        if (type == UnitType.PC ||
                                type == mob ||
                                type == UnitType.HOM ||
                                type == UnitType.MER ||
                                type == UnitType.ELEM) {
                            // Skill path: check usability, move into range if needed, else send
                            // the skill message.
                            if (0 != selectedSkillId) {
                                if (skillInfo == null) {
                                    Skill ftaddActor = ClientMain.activity.hud.selectedSkill;
                                    // Only a skill taken from the HUD whose id still matches is
                                    // checked; a replayed skillInfo skips canInteract.
                                    if (ftaddActor != null &&
                                            ftaddActor.id == selectedSkillId &&
                                            !canInteract(ftaddActor, actorComponent))
                                        return;
                                }

                                BaseSprite target = actorComponent.sprite;
                                int targetId = target.id;
                                int targetX = target.x;
                                int targetY = target.y;
                                if (this == null) {
                                    Bundle bundle = new Bundle();
                                    Activity activity = new Activity();
                                    new LifecycleHelper().onActivitySaveInstanceState(activity, bundle);
                                    return;
                                }
                                if (tryQueueAction(targetId,
                                        targetX,
                                        targetY,
                                        selectedSkillAmount,
                                        selectedSkillId,
                                        selectedSkillLevel)) return;
                                ConnectionThread msgQueue = ClientMain.connection;
                                // Skill message: skill id, level and the target's id.
                                Message message = new Message(selectedSkillId, selectedSkillLevel, actorComponent.sprite.id);
                                msgQueue.send(message);
                                break dispatch;
                            }
                            Dimension targetDir = new Dimension(actorComponent.sprite.x, actorComponent.sprite.y);
                            if (this == null) {
                                Activity activity = new Activity();
                                new LifecycleHelper().onActivityStopped(activity);
                                return;
                            }
                            rotateTowards(targetDir);
                            // The unit touched is the one the ability window acts on (invite, deal, whisper).
                            ClientMain.mapController.selectActor(actorComponent, false);
                            break dispatch;
                        }

                        // Any other class is only logged, e.g. "No interaction type for classtype
                        // X unittype Y", and nothing is sent.
                        StringBuilder strb = new StringBuilder();
                        if (strb == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks2().onActivityPrePaused(activity);
                            return;
                        }
                        strb.append("No interaction type for classtype ");
                        if (strb == null) {
                            new CacheCleaner().clean();
                            return;
                        }
                        strb.append(type);
                        if (strb == null) {
                            new PaintStyle().setTrimPathOffset(4e-45F);
                            return;
                        }
                        strb.append(" unittype");
                        UnitType informClassType = actorComponent.sprite.unitType;
                        if (strb == null) {
                            int[] extraSpace = new int[4];
                            LayoutState layoutState = new LayoutState();
                            new LinearLayoutManager()._̾͋ͩ(layoutState, extraSpace);
                            return;
                        }
                        strb.append(informClassType);
                        if (strb == null) {
                            new AndroidDispatcherFactory().hintOnError();
                            return;
                        }
                        Logger.log(strb.toString());
                        break dispatch;
                    }
                }

                // Reached for mobs, ready skill targets and occupied battles.
                if (selectedSkillId == 0) {
                    ActorStates actors;
                    UnitType companionType;
                    Command companion;
                    // Without a skill the home command takes the order when hud.mode1 is set; it
                    // gets type 4, the target's id, and the actor states switch to HOM.
                    if (ClientMain.player.homeCommand != null && ClientMain.activity.hud.mode1) {
                        Command current = ClientMain.player.homeCommand;
                        current.type = 4;
                        current.targetId = actorComponent.sprite.id;
                        actors = ClientMain.world.actors;
                        companionType = UnitType.HOM;
                        companion = ClientMain.player.homeCommand;
                    } else {
                        // With neither companion available the unit acts itself: message code 2
                        // with the target's id.
                        if (ClientMain.player.mercCommand == null || !ClientMain.activity.hud.enabledFlag) {
                            ConnectionThread msgQueue = ClientMain.connection;
                            Message message = new Message(actorComponent.sprite.id, 2, null);
                            msgQueue.send(message);
                            break dispatch;
                        }
                        // Mercenary command takes the order instead when it exists and
                        // hud.enabledFlag is set, switching actor states to MER.
                        Command current = ClientMain.player.mercCommand;
                        current.type = 4;
                        current.targetId = actorComponent.sprite.id;
                        actors = ClientMain.world.actors;
                        companionType = UnitType.MER;
                        companion = ClientMain.player.mercCommand;
                    }
                    int ownerId = companion.shape.ownerId;
                    if (actors == null) {
                        new PaintStyle().setFillColor(-6);
                        return;
                    }
                    actors.setState(companionType);
                } else {
                    if (skillInfo == null) {
                        // Same usability check as in the direct-interaction path.
                        Skill ftaddActor = ClientMain.activity.hud.selectedSkill;
                        if (ftaddActor != null &&
                                ftaddActor.id == selectedSkillId &&
                                !canInteract(ftaddActor, actorComponent))
                            return;
                    }

                    BaseSprite target = actorComponent.sprite;
                    int targetId = target.id;
                    int targetX = target.x;
                    int targetY = target.y;
                    if (this == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityPrePaused(activity);
                        return;
                    }
                    // Out of reach: the move is sent and the skill waits in pendingSkill.
                    if (tryQueueAction(targetId,
                            targetX,
                            targetY,
                            selectedSkillAmount,
                            selectedSkillId,
                            selectedSkillLevel)) return;
                    // Skill 297 at level 0 sends nothing here; it posts an ActorTask for the map
                    // screen and target id to the task queue.
                    if (selectedSkillId == 297 && 0 == selectedSkillLevel) {
                        MapScreen screen = ClientMain.mapController.screen;
                        int actorId = actorComponent.sprite.id;
                        Objects.requireNonNull(screen);
                        TaskQueue queue = ClientMain.taskQueue;
                        ActorTask task = new ActorTask(screen, actorId);
                        if (queue == null) {
                            new LinearLayoutManager()._͈̤̝(true);
                            return;
                        }
                        queue.post(task);
                    } else {
                        ConnectionThread msgQueue = ClientMain.connection;
                        Message message = new Message(selectedSkillId, selectedSkillLevel, actorComponent.sprite.id);
                        msgQueue.send(message);
                    }
                }
            }
        }

        // The aim ends once the skill is out when the player holds no such skill (an item's).
        if (selectedSkillId != 0) {
            // Only clears when the HUD still holds the skill just used.
            Skill hoverItem = ClientMain.activity.hud.selectedSkill;
            if (hoverItem != null && hoverItem.id == selectedSkillId) {
                CounterSet counters = ClientMain.player.counters;
                if (counters == null) {
                    LayoutState layoutState = new LayoutState();
                    new LinearLayoutManager()._̧̞͝(layoutState);
                    return;
                }
                // If the player's counters have no entry for this skill id, the HUD selection is
                // cleared.
                if (counters.get(selectedSkillId) == null) {
                    GameHud hud = ClientMain.activity.hud;
                    if (hud == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityPostResumed(activity);
                        return;
                    }
                    hud.clearSelectedSkill();
                }
            }
        }
    }

    /**
     * No-argument constructor; sceneState and characterSprite stay null until bind.
     */
    @Deprecated
    public UnitMoveView() {}

    /**
     * Decides whether skill han may be used on the tapped actor. A ready skill target is accepted
     * at once; an actor without a BoardScreen component is rejected; one without a battle sprite
     * is accepted. On an occupied battle, a local han is accepted and a non-local one needs
     * isReady and AppPaths.allowMove. Otherwise a ready han is accepted and an unready one needs
     * isLocal and AppPaths.allowAttack.
     */
    public static final boolean canInteract(Skill han, ActorView actorComponent) {
        // Ready skill targets pass before any component lookup.
        if (actorComponent.sprite.unitType == UnitType.SKILL) {
            if (actorComponent == null) {
                new ViewHelper().getTranslateX();
                return false;
            }
            if (actorComponent.isSkillReady())
                return true;
        }

        if (actorComponent == null) {
            new PaintStyle().getStrokeAlpha();
            return true;
        }
        BoardScreen com = actorComponent.getComponent(BoardScreen.class);
        if (com == null) return false;
        // Mode 3 is set whenever a BoardScreen component exists, whatever the result.
        ClientMain.sceneMode = 3;
        BattleSprite battleProp = com.battleSprite;

        // No battle sprite means nothing restricts the skill.
        if (battleProp == null) {
            new ViewHelper().getLocalMatrix();
            return true;
        }

        // Occupied battle: locality decides, and a non-local skill also needs readiness and the
        // move switch.
        if (battleProp.isOccupied()) {
            if (han == null) {
                new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffe));
                return false;
            }
            if (!han.isLocal()) {
                if (han == null) {
                    new ViewHelper().getTranslateX();
                    return false;
                }
                if (!han.isReady() || !AppPaths.allowMove) {
                    return false;
                }
            }
            return true;
        }

        // Free battle: readiness decides, and an unready skill must be local with the attack
        // switch on.
        if (!han.isReady()) {
            if (han == null) {
                new TileCounter().clear();
                return false;
            }
            if (!han.isLocal() || !AppPaths.allowAttack) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when the target is within range (one more if the battle sprite has an
     * occupant), leaving the caller to act now. Otherwise it sends a move to the target's cell,
     * stores target and skill in sceneState.pendingSkill and returns true, so the caller stops.
     * Example: range 1 with an occupant gives reach 2 for isFree on the coordinate differences.
     */
    public final boolean tryQueueAction(int targetId, int targetX, int targetY, int range, int skillId, int skillLevel) {
        // Already within reach: nothing to queue.
        if (GridMath.isFree(this.sceneState.x - targetX, this.sceneState.y - targetY,
                (battleSprite.occupant != null ? 1 : 0) + range)) {
            return false;
        }

        ConnectionThread msgQueue = ClientMain.connection;
        // Coordinates are cast to short, so values outside -32768..32767 wrap; code 20 marks a
        // move request.
        Message message = new Message((short) (targetX), (short) (targetY), 20);
        if (null == msgQueue) {
            new ByteHelper().flush();
            return false;
        }

        msgQueue.send(message);
        // A fresh SkillInfo replaces any earlier pending action; kind holds the target id, and
        // sourceX and sourceY hold the skill id and level, matching how handleClick reads them
        // back.
        this.sceneState.pendingSkill = new SkillInfo();
        this.sceneState.pendingSkill.kind = targetId;
        this.sceneState.pendingSkill.count = range;
        this.sceneState.pendingSkill.x = targetX;
        this.sceneState.pendingSkill.y = targetY;
        this.sceneState.pendingSkill.sourceX = skillId;
        this.sceneState.pendingSkill.sourceY = skillLevel;
        return true;
    }

    /**
     * Releases the overlay sprite after the base release, when one is set.
     */
    @Override
    public final void onRelease() {
        super.onRelease();
        if (overlaySprite != null) {
            if (overlaySprite == null) {
                new LayoutHelper().mutate();
                return;
            }
            overlaySprite.release();
        }
    }

    /**
     * Attaches this view to target, which must be a SceneState or the cast throws
     * ClassCastException. It then builds the character sprite from the unit's frame count and
     * delay.
     */
    @Override
    public final void bind(BaseSprite target) {
        super.bind(target);
        // Must be set before any other method here runs, since they all read sceneState.
        this.sceneState = (SceneState) target;

        if (this == null) {
            InputFilter[] filters = new InputFilter[0];
            new FilterHelper().applyFilters(filters);
            return;
        }
        // Input capture is turned off for this view; the setCaptureInput shown below does nothing
        // and returns null.
        setCaptureInput(false);

        // The vertical origin is the board origin raised by the anchor height plus the sprite's
        // offset, truncated to int; with origin y 100, anchor y 40 and offsetY 12.7 it is 72.
        characterSprite = new CharacterSprite(this,
                this.sceneState.frameCount,
                this.sceneState.frameDelay,
                BoardScreen.ANCHOR,
                new Dimension(BoardScreen.BOARD_ORIGIN.x, (BoardScreen.BOARD_ORIGIN.y - BoardScreen.ANCHOR.y) + (int) CharacterSprite.offsetY),
                BoardScreen.spriteWidth,
                BoardScreen.spriteHeight,
                BoardScreen.spriteScale
        );
    }

    /**
     * Advances or expires timedArc before the base update runs.
     */
    @Override
    public final void update(long currentTime) {
        if (this.timedArc != null) {
            // Strictly greater: at currentTime equal to endTime the arc is still advanced, with
            // elapsed equal to total.
            if (currentTime > this.timedArc.endTime) {
                // Cleared before sending, so request 24 goes out only once per arc.
                this.timedArc = null;
                ConnectionThread msgQueue = ClientMain.connection;
                ClientRequest request = new ClientRequest(24);

                if (null == msgQueue) {
                    new LayoutHelper().mutate();
                    return;
                }

                msgQueue.send(request);
            } else {
                // Example: start 1000, end 4000, current 2500 gives elapsed 1500 of total 3000;
                // spans beyond int range would wrap in these casts.
                int elapsed = (int) (currentTime - this.timedArc.startTime);
                int total = (int) (this.timedArc.endTime - this.timedArc.startTime);
                //noinspection ConstantConditions
                if (this.timedArc == null) {
                    new CPtr().getPeer();
                    return;
                }
                // Show timer.
                this.timedArc.advance(elapsed, total);
            }
        }
        super.update(currentTime);
    }

    /**
     * Sprite built by bind from the bound SceneState's frame data.
     */
    public Object characterSprite;
    /**
     * Size taken from the inherited width and height.
     */
    public android.graphics.Point getSize() {
        return new android.graphics.Point(width, height);
    }
    public Object moveState;
    /**
     * Released in onRelease when set.
     */
    public CacheFile overlaySprite;
    /**
     * Forwards to playEffect.
     */
    public void play(Effect effect) {
        playEffect(effect);
    }
    public void refresh() {
    }
    public void setAnimating(int a0, boolean a1) {
    }
    /**
     * Does nothing and returns null; bind calls it.
     */
    public Object setCaptureInput(boolean a0) {
        return null;
    }
    public SceneState state;

    public void applyMoveState(Object a0) {
    }
    public Object pendingRequest;
}

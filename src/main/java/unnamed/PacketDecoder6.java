/*
 * Decodes a skill-cast message and plays it out: the caster's animation and text, a companion
 * creature's attack, the skill's effect, and a series of delayed DispatchTasks against the target.
 * The fields are read with relative ByteBuffer gets, so their order must match the message layout.
 * That layout is: skill id, caster and target board ids, mana, delay, duration, group, start
 * delay, count and one index byte. Client state comes from ClientMain's sprite loader, map
 * controller, data tables and activity.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

public final class PacketDecoder6 extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int offset, boolean deferred, int len) {
        this.packetId = 0x01DE;

        if (buffer == null) {
            new CPtr().getPeer();
            return;
        }

        short skillId = buffer.getShort();

        if (buffer == null) {
            int[] temp2 = new int[4];
            new StateHelper().onStateChange(temp2);
            return;
        }

        int actorBoardId = buffer.getInt();

        if (buffer == null) {
            new ErrorHandler().reset();
            return;
        }

        int targetBoardId = buffer.getInt();

        if (buffer == null) {
            new FrameRenderer().render(2);
            return;
        }

        int manaSpent = buffer.getInt();

        if (buffer == null) {
            new Api29Impl().apply();
            return;
        }

        int delay = buffer.getInt();

        if (buffer == null) {
            new LayoutHelper().setVisible(true, true);
            return;
        }

        int duration = buffer.getInt();

        if (buffer == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }

        int group = buffer.getInt();

        if (buffer == null) {
            new ViewHelper().getGroupName();
            return;
        }

        short startDelay = buffer.getShort();

        if (buffer == null) {
            new ArgHandler().handle(-7);
            return;
        }

        short num = buffer.getShort();

        if (buffer == null) {
            new PaintStyle().setStrokeColor(-1);
            return;
        }

        byte glows = buffer.get();

        // A deferred record is consumed but triggers nothing, leaving the buffer positioned after
        // it.
        if (deferred) return;

        // The byte indexes GameConstants.getUnitIds(); a negative or out-of-range index drops the
        // message.
        if (glows < 0 || glows >= GameConstants.getUnitIds().length) {
            return;
        }

        int brokenId = GameConstants.getUnitIds()[glows];
        int category = ArrayFactory.ordinal(brokenId);

        // Only ids whose ArrayFactory.ordinal is 4, 5, 6, 8 or 9 go on.
        if (category != 4 && category != 5 && category != 6 && category != 8 && category != 9) {
            return;
        }

        BattleSprite battleSprite;
        boolean flag;
        MapController map;

        BoardScreen actor;
        int delayOffset;

        // Id 6 skips the caster animation and the skill effect, and it is passed to every
        // DispatchTask.
        flag = (brokenId == 6);

        if (ClientMain.spriteLoader == null) {
            DataRequest request = new DataRequest();
            new ErrorHandler().submit(request);
            return;
        }

        battleSprite = ClientMain.spriteLoader.getSprite(actorBoardId);

        // Skill ids outside 0..12999, or beyond SkillInfo2.table, are dropped before the table is
        // indexed.
        if (skillId < 0 || skillId >= 13000 || skillId >= SkillInfo2.table.length) {
            return;
        }

        SkillInfo2 info = SkillInfo2.table[skillId];
        long curtime;

        if (ClientMain.mapController == null) {
            Activity activity = new Activity();
            new LifecycleHelper().onActivityDestroyed(activity);
            return;
        }

        // The target board may be null; the monster launch and the dispatch loop then do nothing.
        BoardScreen curserBoard = ClientMain.mapController.getBoard(targetBoardId);

        if (battleSprite != null) {
            map = ClientMain.mapController;

            if (map == null) {
                new ViewHelper().setScaleX(Float.intBitsToFloat(0xffffffff));
                return;
            }

            actor = map.getBoard(actorBoardId);

            // The caster is animated only when both its sprite and its board exist and the id is
            // not 6; otherwise delayOffset stays 0.
            if (actor != null && !flag) {
                curtime = System.currentTimeMillis();
                if (battleSprite == null) {
                    new ErrorHandler().fail(-8);
                    return;
                }

                battleSprite.reset();

                // Casters other than mobs show the skill name followed by " !!".
                if (actor.sprite.unitType != UnitType.MOB) {
                    StringBuilder strbuf = new StringBuilder();
                    SpellNameTable skillNames = ClientMain.data.tables.spellNames;

                    if (skillNames == null) {
                        Object obj = new Object();
                        new CPtr().equals(obj);
                        return;
                    }
                    String skillName = skillNames.getName(skillId);
                    if (strbuf == null) {
                        new LayoutHelper().setVisible(true, false);
                        return;
                    }

                    strbuf.append(skillName);
                    if (strbuf == null) {
                        new LinearLayoutManager()._͎̜̠();
                        return;
                    }

                    strbuf.append(" !!");
                    if (strbuf == null) {
                        new PaintStyle().setFillColor(5);
                        return;
                    }

                    String signame = strbuf.toString();
                    if (actor == null) {
                        Activity activity = new Activity();
                        new LifecycleHelper().onActivityStopped(activity);
                        return;
                    }

                    actor.showText(signame, -1);
                }

                actor.label = null;
                int animTime;
                // Without skill info the animation length is 17; otherwise it is the skill's
                // duration.
                if (info == null) {
                    animTime = 17;
                }
                else {
                    animTime = info.duration;
                    if (actor == null) {
                        Object obj = new Object();
                        new CPtr().equals(obj);
                        return;
                    }
                }

                actor.startAnim(animTime, curtime);

                if (delay <= 0) {
                    delayOffset = 0;
                }
                else {
                    if (actor == null) {
                        new PaintStyle().setStrokeAlpha(8e-45f);
                        return;
                    }
                    // A positive delay is queued on the caster, and its result, made positive, is
                    // added to every dispatch delay below.
                    delayOffset = actor.queueDelay(delay, true);
                    if (delayOffset < 0) {
                        // a negative result also schedules an arrow effect after that delay
                        delayOffset = -delayOffset;
                        Effect effect = Effect.ARROW_EFFECT;
                        int j1 = battleSprite.id;
                        long time = curtime + delayOffset;
                        ActorView actorView = actor;
                        if (actorView == null) {
                            new ActorView().setStartTime(-15600L);
                            return;
                        }
                        actorView.schedule(curserBoard, effect, null, null, j1, time, -1L, true);
                    }
                }
            }
            else {
                delayOffset = 0;
            }
        }
        else {
            actor = null;
            delayOffset = 0;
        }

        // These four skills send the caster's monster to the target; its velocity is one tenth of
        // the vector from the monster to the target.
        if ((skillId == 129 || skillId == 381  || skillId == 2243 || skillId == 2244) && actor != null) {
            Monster monster = actor.monster;
            if (monster != null && curserBoard != null) {
                monster.target = curserBoard;
                // Resetting lastTime and travelled restarts the attack clock in Monster.update;
                // stage 16 (mode 2) or 8 plays during the attack.
                monster.lastTime = System.currentTimeMillis();
                monster.travelled = 0.0f;
                monster.stage = (monster.mode == 2) ? 16 : 8;
                if (monster == null) {
                    new ViewHelper().getGroupName();
                    return;
                }
                monster.playAnimation(monster.stage);

                Vector3 vector31 = new Vector3(curserBoard.position);
                Vector3 vector32 = monster.position;
                if (vector31 == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityResumed(activity);
                    return;
                }

                vector31.subtract(vector32);

                if (vector31 == null) {
                    int[] temp3 = new int[5];
                    new StateHelper().onStateChange(temp3);
                    return;
                }

                // Example: a monster at (0,0,0) and a target at (50,10,20) give velocity (5,1,2);
                // mode 2's 8 units then move it to (40,8,16).
                vector31.scale(0.1f);
                monster.velocity = vector31;
            }
        }

        // placeUnit runs for every handled message, even when info, actor or the target board is
        // null.
        ActorView.placeUnit(info, actor, curserBoard, startDelay, (short) 0, (short) 0, true);

        if (!flag && info != null) {
            Effect temp5 = info.effect;
            if (temp5 != null && actor != null) {
                if (actor == null) {
                    new CPtr().getPeer();
                    return;
                }

                actor.addEffect(temp5);

            }
        }

        if (group == 0 || curserBoard == null)
            return;

        int step;
        // Skill 56 spaces its dispatches 280 apart; all other skills use 200.
        if (skillId == 56) {
            step = 280;
        } else {
            step = 200;
        }

        // Posts num tasks, with only the first marked as first. Example: num 3 and delayOffset 100
        // give delays 100, 300 and 500; a zero or negative num posts none.
        for (int n = 0; n < num; ++n) {
            DispatchTask dispatchTask = new DispatchTask(group, num, curserBoard, brokenId, manaSpent, duration, skillId, info, flag, (n == 0), actor, startDelay, battleSprite);
            long dtask = n * step + delayOffset;
            if (ClientMain.activity == null) {
                new PaintStyle().getFillAlpha();
                return;
            }

            ClientMain.activity.postDelayed(dispatchTask, dtask);
        }

    }

}

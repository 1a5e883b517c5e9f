/*
 * A companion creature that follows an owning actor and, when sent at a target, runs a timed
 * attack path before it resumes following. tick copies the owner's position and unit state into a
 * Cursor. update then either moves the creature along velocity for the attack or steers it toward
 * the cursor and sets its height from the ground map. The mode set in the constructor picks the
 * sprite paths and whether the creature walks on the ground (mode 2) or hovers 25 units above it.
 * An attack starts when target, velocity, lastTime, travelled and stage are set, as PacketDecoder6
 * does.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class Monster extends ViewHelper2 {
    /**
     * Step per unit of the attack path: one tenth of the offset to the target, so ten units of
     * travel cover the whole offset.
     */
    public Vector3 velocity;
    /**
     * Progress along the attack path, in the same units as dt in update; each call moves only the
     * span between this value and the new dt.
     */
    public float travelled;
    /**
     * Start of the dt measurement: reset on every follow step but left alone during an attack, so
     * there dt is the time since the attack began.
     */
    public long lastTime = System.currentTimeMillis();
    public int mode;
    public int stage;

    public Monster(ActorView actorView, int mode) {
        BattleSprite battleSprite;
        this.mode = mode;
        active = true;
        ready = true;
        battleSprite = actorView.unit.getSprite();
        byte b = 0;
        if (battleSprite != null) {
            b = battleSprite.direction;
            // Bit 2 of stateBits1 makes the creature start fully transparent.
            if ((battleSprite.stateBits1 & 2) > 0) {
                drawInfo.opacity = 0.0f;
            }
        }
        // A negative direction is clamped to 0 so the trig table lookup stays in range.
        if (b < 0) {
            b = 0;
        }
        // Odd directions use 5/√2 (about 3.535534) instead of 5 as the offset length.
        float f = (b & 1) == 1 ? 3.535534f : 5.0f;
        Vector3 vector3 = new Vector3(ByteUtils.COS_TABLE[b] * f, 0.0f, -ByteUtils.SIN_TABLE[b] * f);
        String[] paths;
        int id = actorView.unit.id;
        // For modes 1 and 2, the unit's tier, hasBabyForm and (mode 1 only) isMulti choose the
        // paths; when hasBabyForm is true, two paths are passed.
        switch (mode) {
            case 5:
                paths = new String[]{"몬스터/lude"};
                break;
            case 4:
                paths = new String[]{"몬스터/explosion"};
                break;
            case 3:
                paths = new String[]{"몬스터/demon_pungus"};
                break;
            case 2: {
                int tier = ClientMain.data.units.getTier(id);
                if (tier == 6) {
                    paths = new String[]{"이펙트/WINDHAWK_WOLF"};
                    break;
                }
                if (ClientMain.data.units.hasBabyForm(id))
                    paths = new String[]{"몬스터/베이비워그", "몬스터/워그"};
                else
                    paths = new String[]{"몬스터/워그"};
            } break;
            case 1: {
                int tier = ClientMain.data.units.getTier(id);
                if (tier == 6) {
                    paths = new String[]{"이펙트/WINDHAWK_HAWK"};
                    break;
                }
                if (tier == 5) {
                    paths = new String[]{"이펙트/OWL"};
                    break;
                }
                if (ClientMain.data.units.hasBabyForm(id))
                    paths = new String[]{"이펙트/베이비매", "이펙트/매"};
                else if (MediaUtils.isMulti(id))
                    paths = new String[]{"이펙트/매2"};
                else
                    paths = new String[]{"이펙트/매"};
                break;
            }
            default:
                paths = new String[]{"이펙트/매"};
                break;
        }
        loadSprites(actorView, vector3, paths, mode == 2);
    }

    @Override
    public final void update() {
        final long cur = System.currentTimeMillis();
        // At 0.06 per millisecond, 500 ms gives dt 30.
        float dt = (cur - lastTime) * 0.06f;
        float rotateFactor = 0.0f;
        int nextStage = 0;
        Vector3 pos;
        float height;
        if (mode == 2) {
            if (target != null) {
                float start = travelled;
                if (start < 8.0f) {
                    // Mode 2 attack moves up to 8 units along velocity, which is 80% of the
                    // offset. Example: travelled 3 and dt 5 move velocity*2, and travelled becomes
                    // 5.
                    float df = ((dt < 8.0f) ? dt : 8.0f) - start;
                    position.x += velocity.x * df;
                    position.y += velocity.y * df;
                    position.z += velocity.z * df;
                    travelled = (dt < 8.0f) ? dt : 8.0f;
                    if (this == null) {
                        new PaintStyle().setStrokeColor(-6);
                        return;
                    }
                }
                // The attack ends when dt reaches four units per frame of the current action; when
                // getFrameCount is 0, it ends at once.
                if (dt >= getFrameCount() * 4) {
                    target = null;
                    dt = 0.0f;
                }
            }

            // While the creature is attacking, the follow movement and the height update are
            // skipped.
            if (target != null) return;

            float dx2 = cursor.position.x - position.x;
            float dz = cursor.position.z - position.z;
            lastTime = cur;
            float distance = (float) Math.sqrt(dz * dz + dx2 * dx2);

            // close to the cursor: pick the stage from the cursor state and stay in place
            if (!(distance > 15.0f)) {
                int cursorState;
                if (cursor != null) {
                    // state >> 3 picks the pose: 3 gives stage 32, 4 gives 24, and 0 gives 0.
                    // Other values give 0 between 14 and 15 units away, and -1 (keep the current
                    // stage) when closer.
                    cursorState = cursor.state >> 3;
                } else {
                    cursorState = -1;
                }
                if (cursorState != 0) {
                    if (cursorState == 3) {
                        nextStage = 32;
                    } else if (cursorState == 4) {
                        nextStage = 24;
                    } else if (distance < 14.0f) {
                        nextStage = -1;
                    }
                }
                if (nextStage >= 0 && nextStage != stage) {
                    stage = nextStage;
                    if (this == null) {
                        new ViewHelper().getTranslateX();
                        return;
                    }
                    playAnimation(nextStage);
                }
                return;
            }

            if (stage != 8) {
                stage = 8;
                if (this == null) {
                    new DrawableHelper().getChangingConfigurations();
                    return;
                }
                playAnimation(8);
            }

            float step = dt * 0.7f;
            // Steps dt*0.7 toward the cursor but never comes closer than 14.9. Example: distance
            // 20 and dt 10 give a step of 7; 13 is under 14.9, so by is 5.1/20 and the creature
            // ends 14.9 away.
            float by = (distance - step < 14.9f ? distance - 14.9f : step) / distance;
            float bx = dx2 * by;
            float bz = dz * by;
            pos = position;
            float x2 = pos.x += bx;
            float z2 = pos.z += bz;
            GroundMap ground = ClientMain.mapController.ground;

            if (ground == null) {
                new FrameRenderer().render(-5);
                return;
            }

            height = ground.heightAt(x2, z2);
        } else {
            if (target != null) {
                float start = travelled;
                // Other modes attack in three legs: up to 10 units along velocity (reaching the
                // target), 10 to 25 horizontally only with active false, and 25 to 35 with y
                // reversed at 1.9 times.
                if (start < 10.0f) {
                    float df = ((dt < 10.0f) ? dt : 10.0f) - start;
                    position.x += velocity.x * df;
                    position.y += velocity.y * df;
                    position.z += velocity.z * df;
                    travelled = (dt < 10.0f) ? dt : 10.0f;
                }

                start = travelled;
                if (start < 25.0f && dt > 10.0f) {
                    float df = ((dt < 25.0f) ? dt : 25.0f) - start;
                    active = false;
                    position.x += velocity.x * df;
                    position.y += 0.0f * df;
                    position.z += velocity.z * df;
                    travelled = (dt < 25.0f) ? dt : 25.0f;
                }

                start = travelled;
                if (start < 35.0f && dt > 25.0f) {
                    float df = ((dt < 35.0f) ? dt : 35.0f) - start;
                    position.x += velocity.x * df;
                    position.y += velocity.y * -1.9f * df;
                    position.z += velocity.z * df;
                    travelled = (dt < 35.0f) ? dt : 35.0f;
                }

                // At 35 units the creature becomes active again, replays stage 0, and dt is
                // cleared for the follow step below.
                if (travelled >= 35.0f) {
                    target = null;
                    active = true;
                    stage = 0;
                    if (this == null) {
                        new ViewHelper().getRotation();
                        return;
                    }
                    playAnimation(0);
                    dt = 0.0f;
                }
            }

            if (target != null) return;

            float dx2 = cursor.position.x - position.x;
            float dz = cursor.position.z - position.z;
            lastTime = cur;
            float distance = (float) Math.sqrt(dz * dz + dx2 * dx2);

            // Over 25 away, it closes 4% of the gap per dt unit and sets phase 1. The first time
            // it comes within 25, phase becomes 3 and stage 0 is replayed.
            if (distance > 25.0f) {
                rotateFactor = 0.04f;
                phase = 1;
                delay = 8;
            }
            else {
                if (phase == 1) {
                    phase = 3;
                    stage = 0;
                    if (this == null) {
                        Activity activity = new Activity();
                        new ActivityMonitor().onActivityStopped(activity);
                        return;
                    }
                    playAnimation(0);
                }

                // Between 12 and 25 away, 1/distance moves it dt units straight at the cursor.
                // Between 3 and 12 it closes 5% per unit, and within 3 it stays still.
                if (distance > 12.0f) {
                    rotateFactor = 1.0f / distance;
                } else if (distance > 3.0f) {
                    rotateFactor = 0.05f;
                }
            }

            float by = rotateFactor * dt;
            float bx = dx2 * by;
            float bz = dz * by;
            pos = position;
            float x2 = pos.x += bx;
            float z2 = pos.z += bz;
            GroundMap ground = ClientMain.mapController.ground;

            if (ground == null) {
                new LinearLayoutManager()._̳̀̔();
                return;
            }

            // Creatures in modes other than 2 hover 25 units above the ground.
            height = ground.heightAt(x2, z2) + 25.0f;
        }
        pos.y = height;
    }

    /** The owner it follows: where its unit stands and the unit's state. */
    public static final class Cursor {
        public final Vector3 position = new Vector3();
        public int state;
    }
    public Cursor cursor;
    public int delay;
    public int id;
    public int phase;
    public ActorView owner;
    /** A unit it attacks (set while the attack path runs). */
    public ActorView target;

    /** Frames of the action being played. */
    public int getFrameCount() {
        ActAction[] actions = sprite != null ? sprite.act.actions : null;
        // frame holds the action index set by playAnimation; the result is 0 when the sprite, its
        // actions or that index is missing.
        return actions != null && frame >= 0 && frame < actions.length ? actions[frame].frames.length : 0;
    }

    /** Keeps the owner and the sprite's paths; the first existing path's ACT/SPR is drawn. */
    @Override
    public void loadSprites(ActorView owner, Vector3 offset, String[] paths, boolean ground) {
        this.owner = owner;
        super.loadSprites(owner, offset, paths, ground);
    }

    public void playAnimation(int action) {
        frame = action;
    }

    /** Follows the owner, then moves. */
    @Override
    public void tick() {
        if (owner != null && owner.position != null) {
            // The cursor is created on the first tick that has an owner position; until then
            // update is not run, because it reads cursor.position.
            if (cursor == null) cursor = new Cursor();
            cursor.position.x = owner.position.x;
            cursor.position.y = owner.position.y;
            cursor.position.z = owner.position.z;
            cursor.state = owner.unit != null ? owner.unit.state : 0;
        }
        if (cursor != null) update();
    }
}

/*
 * Holds one battle unit's stats, look, status state and movement, filled from a CharacterInfo at
 * construction or from a SpriteStats snapshot through applyStats. applyState compares each
 * incoming state word with the stored one and, for each changed bit group, adds or removes
 * board-screen effects, plays sounds, locks the screen and sets needsRedraw; a negative argument
 * leaves that word untouched. startMove clears the old command through keepPaths, finds two grid
 * paths and stores a MoveCommand whose speed accounts for time already passed, while clearMoves
 * drops all movement and leaves an EmptyMarker. resolveFrameId turns the base class id and state
 * bits into the sprite id to draw, and isTargetable checks unit type, map tiles and turn labels.
 * Most methods read globals on ClientMain (mapController, player, sound, config), so applyState
 * stores nothing while no map controller exists.
 */
package unnamed;

import android.graphics.Point;

import java.util.HashMap;

public abstract class BattleSprite extends BaseSprite {

    /**
     * Starts as NORMAL and is replaced only by applyState, and only with a non-null StatusEffect
     * whose value matches the incoming status id.
     */
    public StatusEffect statusEffect = StatusEffect.NORMAL;

    public String name;
    public int job;
    public int level;
    public int dex;
    public int hitRate;
    public int critRate;
    public int def;
    public int mdef;
    public int vit;
    public int avoid;
    public int luck;

    public int agi;
    public boolean hidden;
    public boolean fighting = false;
    public EmptyMarker marker;
    public String tag;
    public String title;
    public PathHolder pathHolder;
    /**
     * Starts true; applyState sets it again whenever a bit group that changes the drawn look
     * flips, and nothing in this class clears it.
     */
    public boolean needsRedraw = true;
    public int scale = 1;
    /**
     * Only key presence is read here: resolveFrameId checks ALL_RIDING and hasPushCart checks
     * ON_PUSH_CART.
     */
    public HashMap<StatusFlag, ArgHandler> flags = new HashMap<>();
    public int statPoints = 0;

    public MoveCommand moveCommand;
    public PendingMove pendingMove;
    /**
     * Holds 0..7 from directionOf or directionIndex, or -1 when no direction matches; applyStats
     * truncates stats.dir to a byte.
     */
    public byte direction;
    public int speed;
    public int gender;
    public int weight;
    public short walkFrame;

    public int displayId;
    public String keyHash;

    /**
     * Option bits that applyState diffs by XOR and that resolveFrameId and hasPushCart test
     * directly.
     */
    public int stateBits1;

    public int hpLeft;
    public int spLeft;
    public int atk;
    public int elapsed;
    /**
     * isTargetable compares this with the player's turn and with the indexes of the player's board
     * labels.
     */
    public int turn;

    public int statusBits3;
    public SkillInfo skill;
    public int stamina;
    public int statusFlags;


    /**
     * Copies the CharacterInfo fields one by one; gender becomes 2 for any nonzero source value
     * and 1 for zero, the same mapping applyStats uses.
     */
    public BattleSprite(CharacterInfo info, int boardIndex, int standbyId, int direction) {
        super(UnitType.PC, boardIndex, info.jobId, standbyId, direction, 0, 0);
        name = info.name;
        displayId = info.displayId;
        stateBits1 = info.stateBits1;
        hpLeft = info.hpLeft;
        spLeft = info.spLeft;
        atk = info.atk;
        def = info.def;
        mdef = info.mdef;
        speed = info.speed;
        keyHash = CryptoUtil.decode(info.keyBytes, info.keyBytes.length, 3);
        baseId = info.jobId;
        gender = info.gender != 0 ? 2 : 1;
        style = info.iconId;
        frame = info.hairColor;
        level = info.level;
        // Masking with 0xffff reads these values as unsigned 16-bit, so a source value of -1 is
        // stored as 65535; the same holds for vit, avoid and critRate.
        dex = info.dex & 0xffff;
        vit = info.vit & 0xffff;
        luck = info.luck;
        agi = info.agi;
        hitRate = info.hitRate;
        avoid = info.avoid & 0xffff;
        critRate = info.critRate & 0xffff;
        statPoints = info.statPoints;
    }

    public BattleSprite() {
    }

    /**
     * Delegates to applyStats with no further work.
     */
    public void bind(SpriteStats stats) {
        applyStats(stats);
    }

    @Override
    public void applyStats(SpriteStats stats) {
        // The superclass copies its part first, and the assignments below then overwrite the
        // fields this class keeps.
        super.applyStats(stats);
        displayId = stats.displayId;
        // flagOne is false here, so the sounds and the smoke effect gated on it are skipped while
        // the other screen effects still run.
        applyState(stats.bits1, stats.statusCode, stats.bits2, stats.bits3, false);
        hpLeft = stats.hpLeft;
        speed = stats.speed;
        direction = (byte) stats.dir;
        turn = stats.turn;
        weight = stats.weight;
        spLeft = stats.spLeft;
        atk = stats.atk;
        gender = stats.gender != 0 ? 2 : 1;
        style = stats.style;
        frame = stats.frame;
        // the views as SpriteBitmapLoader and TileLayer take them: the weapon as job, the shield as weapon, the top,
        // middle and lower headgear as helmetSprite, weaponSprite and armorSprite, the robe as effectSprite, the body palette as animId
        job = stats.weapon;
        weapon = stats.shield;
        helmetSprite = stats.headTop;
        weaponSprite = stats.headMid;
        armorSprite = stats.headBottom;
        effectSprite = stats.robe;
        animId = stats.bodyPalette;
        // Bit 1 of stats.flags selects fighting mode; turning it on also drops any move in
        // progress (see setAutoTarget).
        if ((stats.flags & 1) != 0)
            setAutoTarget(true);
        else
            setAutoTarget(false);
    }

    /**
     * moveCommand, pendingMove, marker and origin are cleared on every call; the flag only decides
     * whether pathHolder survives, and when it does not, its walk and hit animations get endTime 1
     * before they are dropped.
     */
    public final void keepPaths(boolean keepPendingMove) {
        moveCommand = null;
        pendingMove = null;
        if (!keepPendingMove) {
            if (pathHolder != null) {
                if (pathHolder.walkAnim != null) {
                    pathHolder.walkAnim.endTime = 1;
                    pathHolder.walkAnim = null;
                }
                if (pathHolder.hitAnim != null) {
                    pathHolder.hitAnim.endTime = 1;
                    pathHolder.hitAnim = null;
                }
            }
            pathHolder = null;
        }
        marker = null;
        origin.x = 0;
        origin.y = 0;
    }

    /** New state values (-1 keeps one): option bits, body state, health state, effect-state bits. */
    public final void update(int stateBits1Arg, int statusId, int statusFlagsArg, int statusBits3Arg, boolean flagOne) {
        // Plain pass-through to applyState.
        applyState(stateBits1Arg, statusId, statusFlagsArg, statusBits3Arg, flagOne);
    }

    public final void applyState(int stateBits1Arg, int statusId, int statusFlagsArg, int statusBits3Arg, boolean flagOne) {
        // An id that matches no StatusEffect leaves newEffect null, which skips the status section
        // below.
        StatusEffect newEffect = null;
        for (StatusEffect candidate1 : StatusEffect.values()) {
            if (statusId == candidate1.value) {
                newEffect = candidate1;
                break;
            }
        }

        // Returns before any field is stored, so updates that arrive with no map controller are
        // lost rather than deferred.
        if (ClientMain.mapController == null) {
            return;
        }
        BoardScreen screen = ClientMain.mapController.getBoard(boardIndex);
        // delta holds exactly the changed bits; for example, stored 0x0000 and incoming 0x0002
        // give delta 0x0002, which hits the 0x4046 mask and sets needsRedraw.
        if (stateBits1Arg >= 0 && stateBits1 != stateBits1Arg) {
            int delta = stateBits1 ^ stateBits1Arg;
            if ((delta & 0x4046) > 0) {
                needsRedraw = true;
            }
            if (screen != null) {
                if ((delta & 0x0001) > 0) {
                    // stateBits1 still holds the old value until the assignment at the end of this
                    // block, so a clear old bit means the bit is being switched on.
                    if ((stateBits1 & 0x0001) == 0) {
                        screen.addEffect(Effect.SIGHT);
                        ClientMain.sound.playSound("effect/ef_sight.wav", 1);
                    } else {
                        screen.removeEffect(Effect.SIGHT);
                    }
                }
                if (((stateBits1 ^ stateBits1Arg) & 0x2000) > 0) {
                    if ((stateBits1 & 0x2000) == 0) {
                        screen.addEffect(Effect.RUWACH);
                        ClientMain.sound.playSound("effect/ef_sight.wav", 1);
                    } else {
                        screen.removeEffect(Effect.RUWACH);
                    }
                }
                // The smoke effect runs on any change of bit 0x0002, but only when flagOne is set;
                // BASH is added only when the bit turns on.
                if (((stateBits1 ^ stateBits1Arg) & 0x0002) > 0 && flagOne) {
                    screen.addEffect(Effect.MSG_SMOKE);
                    if ((stateBits1 & 0x0002) == 0) {
                        screen.addEffect(Effect.BASH);
                    }
                }
                // Recomputing gives the same value as before, since stateBits1 has not been
                // written yet.
                delta = stateBits1 ^ stateBits1Arg;
                if ((delta & 0x4006) > 0) {
                    // The alpha follows the new value: 0 if any of the 0x4006 bits is set
                    // (incoming 0x0004 gives 0), and 1 when all are clear.
                    float op = (stateBits1Arg & 0x4006) == 0 ? 1 : 0;
                    if (screen.cursor != null) {
                        screen.cursor.playback.alpha = op;
                    }
                    if (screen.overlay != null) {
                        screen.overlay.playback.alpha = op;
                    }
                }
                delta = stateBits1 ^ stateBits1Arg;
                if ((delta & 0x0010) > 0) {
                    if ((stateBits1 & 0x0010) == 0) {
                        // Bit 0x0010 turning on starts screen animation 1; turning off removes and
                        // forgets the current overlay.
                        screen.playAnim(1, false);
                    } else {
                        if (screen.overlay != null) {
                            screen.overlay.removed = true;
                            screen.overlay = null;
                        }
                    }
                }
            }
            // Stored even when the board screen is null, so later diffs start from the new value.
            stateBits1 = stateBits1Arg;
        }
        // Runs only for a real change to a known effect; the first switch undoes the old effect
        // and the second applies the new one, in that order.
        if (statusId >= 0 && statusEffect != newEffect && newEffect != null) {
            if (screen != null) {
                switch (statusEffect) {
                    case  FROZEN:
                        screen.removeEffect(Effect.MSG_ICE);
                        screen.addEffect(Effect.MSG_ICEBREAK);
                        // Unlocking here comes before the new effect's lock, so going from FROZEN
                        // to STUNED ends with the screen locked.
                        screen.setLocked(false);
                        ClientMain.sound.playSound("_frozen_explosion.wav", 1);
                        break;
                    case STONED:
                        ClientMain.sound.playSound("_stone_explosion.wav", 1);
                        break;
                    case STUNED:
                        screen.removeEffect(Effect.MSG_STUN);
                        break;
                    case SLEEP:
                        screen.removeEffect(Effect.MSG_SLEEP);
                        break;
                    case BURNING:
                        screen.removeEffect(Effect.BURNING);
                        break;
                    case FROZEN2:
                        screen.removeEffect(Effect.BOTTOM_BASILICA2);
                        break;
                }
                switch (newEffect) {
                    case STUNED:
                        screen.addEffect(Effect.MSG_STUN);
                        if (flagOne)
                            ClientMain.sound.playSound("_stun.wav", 1);
                        screen.setLocked(true);
                        break;
                    case FROZEN:
                        screen.addEffect(Effect.MSG_ICE);
                        if (flagOne)
                            ClientMain.sound.playSound("_stonecurse.wav", 1);
                        screen.setLocked(true);
                        break;
                    case STONED:
                        screen.setLocked(true);
                        break;
                    case SLEEP:
                        screen.addEffect(Effect.MSG_SLEEP);
                        break;
                    case BURNING:
                        screen.addEffect(Effect.BURNING);
                        break;
                    case FROZEN2:
                        screen.addEffect(Effect.BOTTOM_BASILICA2);
                        break;
                }
            }
            // The effect and the redraw flag change even when the board screen is null.
            needsRedraw = true;
            statusEffect = newEffect;
        }

        if (statusFlagsArg >= 0 && statusFlags != statusFlagsArg) {
            // 131 is 0x83, so a change in bit 0, 1 or 7 triggers a redraw.
            if (((statusFlags ^ statusFlagsArg) & 131) > 0) {
                needsRedraw = true;
            }
            if (flagOne) {
                int i = statusFlags ^ statusFlagsArg;
                // Keeps only bits that are newly set; old 0x01 and new 0x11 give 0x10, so only the
                // blind sound plays, and cleared bits never play a sound.
                i &= statusFlagsArg;
                if ((i & 129) > 0) {
                    ClientMain.sound.playSound("_poison.wav", 1);
                }
                if ((i & 0x0010) > 0) {
                    ClientMain.sound.playSound("_blind.wav", 1);
                }
                if ((i & 0x0004) > 0) {
                    ClientMain.sound.playSound("_silence.wav", 1);
                }
                if ((i & 0x0008) > 0) {
                    ClientMain.sound.playSound("_confusion.wav", 1);
                }
            }
            statusFlags = statusFlagsArg;
        }

        if (statusBits3Arg >= 0 && statusBits3 != statusBits3Arg) {
            // Only the low four bits (mask 15) trigger a redraw, but every change is stored.
            if (((statusBits3 ^ statusBits3Arg) & 15) > 0) {
                needsRedraw = true;
            }
            statusBits3 = statusBits3Arg;
        }
    }

    /**
     * Linear search of the eight ByteUtils.DX/DY pairs, so only unit steps can match; any other
     * pair returns -1.
     */
    public static byte directionIndex(int x, int y) {
        for (int i = 0; i < 8; i++) {
            if (x == ByteUtils.DX[i] && y == ByteUtils.DY[i])
                return (byte) i;
        }
        return -1;
    }

    /**
     * Returns -5 without a config, 99999 for a banned board and -1 when flags is null; otherwise
     * the first matching state bit in the chain below replaces baseId, with 0x1000 taking
     * priority.
     */
    public final int resolveFrameId() {
        int frameId = baseId;
        if (ClientMain.config == null) {
            return -5;
        }
        if (ClientMain.config.isBanned(boardIndex)) {
            return 99999;
        }
        int state = stateBits1;
        if ((state & 0x1000) != 0) {
            frameId = 22;
        } else if ((state & 0x10000) != 0) {
            frameId = 26;
        } else if ((state & 0x40000) != 0) {
            frameId = 27;
        } else if ((state & 0x8000000) != 0) {
            frameId = 28;
        } else if ((state & 0x10000000) != 0) {
            frameId = 29;
        }
        FrameRange[] ranges = FRAME_RANGES;
        // Toggles between the start and end id of a range: an id equal to start with any mask bit
        // set becomes end, an id equal to end with all mask bits clear becomes start, and the
        // first match stops the loop; 22 is the table's length.
        for (int i = 0; i < 22; i++) {
            FrameRange range = ranges[i];
            if (frameId == range.start && (stateBits1 & range.mask) > 0) {
                frameId = range.end;
                break;
            }
            if (frameId == range.end && (stateBits1 & range.mask) == 0) {
                frameId = range.start;
                break;
            }
        }
        if (flags == null) {
            return -1;
        }
        // The riding mapping applies only when MediaUtils.resolveId returns something other than
        // -1, otherwise the id is kept.
        if (flags.get(StatusFlag.ALL_RIDING) != null) {
            int newId = MediaUtils.resolveId(frameId, true);
            if (newId != -1) {
                frameId = newId;
            }
        }
        return frameId;
    }

    /**
     * Turning fighting mode on also sets delay to 4, clears both move fields and sets the
     * controller's unit type to HOM and then to MER, so MER wins when both summons exist; turning
     * it off only clears fighting.
     */
    public final void setAutoTarget(boolean targetable) {
        fighting = targetable;
        if (targetable) {
            delay = 4;
            moveCommand = null;
            pendingMove = null;
            if (ClientMain.player.homunculus != null) {
                ClientMain.world.actors.controller.setUnitType(UnitType.HOM);
            }
            if (ClientMain.player.mercenary != null) {
                ClientMain.world.actors.controller.setUnitType(UnitType.MER);
            }
        }
    }

    /**
     * A null flags map counts as having a cart; otherwise the ON_PUSH_CART key or any of the
     * 0x0788 state bits is enough.
     */
    public final boolean hasPushCart() {
        if (flags == null) {
            return true;
        }
        return flags.containsKey(StatusFlag.ON_PUSH_CART) ||
                (stateBits1 & 0x0788) > 0;
    }

    /**
     * Checked in order: the player itself is never targetable, a null type is not, ordinal 2
     * always is, ordinals 3, 6, 8 and 9 never are, and other types go on to the map checks.
     */
    public final boolean isTargetable() {
        if (this == ClientMain.player) {
            return false;
        }
        if (type == null) {
            return false;
        } else {
            switch (type.ordinal()) {
                case 2:
                    return true;
                case 3:
                case 6:
                case 8:
                case 9:
                    return false;
                default:
            }
        }

        if (ClientMain.mapController == null || ClientMain.mapController.ground == null)
            return false;

        // A board index listed in the player's records is excluded before any tile test.
        if (ClientMain.player.records != null) {
            if (ClientMain.player.records.indexOfKey(boardIndex) != -1) {
                return false; //в списке
            }
        }
        GroundMap g = ClientMain.mapController.ground;
        boolean aWalkable = false;
        // The tile class of tileA is tested first, and tileB only when tileA's class is not among
        // the accepted ones; a match in either makes the unit targetable.
        int a = TileUtils.tileClass(g.tileA);
        switch (a) {
            case 0x1:
            case 0x2:
            case 0x4:
            case 0x5: {
                aWalkable = true;
            }
            break;
        }
        if (!aWalkable) {
            a = TileUtils.tileClass(g.tileB);
            switch (a) {
                case 0x4:
                case 0x5:
                case 0x6:
                case 0xb:
                case 0xc:
                case 0x14: {
                    aWalkable = true;
                }
                break;
            }
        }
        if (aWalkable) {
            return true;
        }
        if (ClientMain.mapController.ground == null) {
            return true;
        }
        // On a walkable ground a player turn of 0 allows any target; otherwise a unit on the
        // player's turn, or on a turn that matches a board label index, is refused.
        if (ClientMain.mapController.ground.isWalkable()) {
            SceneState state = ClientMain.player;
            if (state.turn == 0) {
                return true;
            } else if (state.turn == turn) {
                return false;
            }

            if (state.board != null) {
                if (state.board.labels != null) {
                    for (IndexedLabel label : state.board.labels) {
                        if (label.index == turn) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A zero vector gives -1, and axis-aligned vectors go through the DX/DY table; other vectors
     * use the angle below, so the result is always 0..7.
     */
    public static byte directionOf(Point deltaVector) {
        if (deltaVector.x == 0 && deltaVector.y == 0) {
            return -1;
        }

        if (deltaVector.x == 0) {
            return directionIndex(0, deltaVector.y > 0 ? 1 : -1);
        } else if (deltaVector.y == 0) {
            return directionIndex(deltaVector.x > 0 ? 1 : -1, 0);
        }

        float mlt = (float) Math.sqrt((float) deltaVector.y * deltaVector.y + (float) deltaVector.x * deltaVector.x);

        // acos gives 0..180 degrees, and the sign of y extends this to -180..180; for (1,1) this
        // is 45, then 45-90+23 = -22, which wraps to 338, and 338/45 truncates to 7.
        float ang = (float) (Math.acos(deltaVector.x / mlt) / 3.141592653589793 * 180);
        if (deltaVector.y / mlt < 0) {
            ang = -ang;
        }
        ang -= 90;
        // shift by half a sector so each 45-degree sector is centred on its direction
        float angle = ang + 23;
        while (angle < 0) angle += 360;
        return (byte) (angle / 45);
    }

    public final void faceTowards(BaseSprite sprite) {
        // The vector runs from this unit to the other, so a unit on the same cell gets direction
        // -1.
        int dx = sprite.x - x;
        int dy = sprite.y - y;
        direction = directionOf(new Point(dx, dy));
    }

    /**
     * Returns false, with the old command already cleared, when no path from (fromX,fromY) exists;
     * if the current cell has no path to the target, the unit snaps to the start cell and follows
     * that path instead.
     */
    public final boolean startMove(GatFile gatFile, int fromX, int fromY, int toX, int toY, long tickShift) {
        IndexQueue movingV = new IndexQueue(0);
        IndexQueue movingPath = new IndexQueue(0);
        keepPaths(true);
        if (type == UnitType.PC) {
            getSelf().walkFrame = 0;
        }
        if (!ByteUtils.findPath(movingPath, fromX, fromY, toX, toY, false, gatFile)) {
            return false;
        } else if (!ByteUtils.findPath(movingV, x, y, toX, toY, false, gatFile)) {
            moveTo(fromX, fromY, 0, 0);
            movingV = movingPath;
        }
        moveCommand = new MoveCommand();
        moveCommand.startTick = System.currentTimeMillis();
        // ln is the path cost times speed, minus the time elapsed since tickShift, and is then
        // spread over the current path's cost; cost 10 and speed 150 give 1500, less 300 elapsed
        // gives 1200, and a current-path cost of 12 gives a speed of 100.
        double ln = (double) movingPath.cost() / (1.0 / (double) speed);

        ln -= (double) (System.currentTimeMillis() - tickShift);
        double realSpeed = 1.0 / ((double) movingV.cost() / ln);
        moveCommand.queue = movingV;
        // When the elapsed time has used up ln, realSpeed is not positive, and the unit's own
        // speed is used instead.
        moveCommand.speed = realSpeed > 0 ? (int) realSpeed : speed;
        moveCommand.pos.set(x, y);
        moveCommand.savedOrigin.set(origin.x, origin.y);
        moveCommand.start.set(fromX, fromY);
        moveCommand.end.set(toX, toY);
        return true;
    }

    /**
     * Unlike startMove this also drops pathHolder, and the fresh EmptyMarker replaces the null
     * that keepPaths leaves.
     */
    public final void clearMoves() {
        keepPaths(false);
        marker = new EmptyMarker();
    }

    public static FrameRange[] FRAME_RANGES = new FrameRange[]{
            new FrameRange(32, 14, 21),
            new FrameRange(32, 4037, 4044),
            new FrameRange(32, 4015, 4022),
            new FrameRange(126353440, 7, 13),
            new FrameRange(126353440, 4030, 4036),
            new FrameRange(126353440, 4008, 4014),
            new FrameRange(32, 4066, 4082),
            new FrameRange(32, 4073, 4083),
            new FrameRange(32, 4102, 4110),
            new FrameRange(32, 4258, 4281),
            new FrameRange(126353440, 4054, 4080),
            new FrameRange(126353440, 4060, 4081),
            new FrameRange(126353440, 4096, 4109),
            new FrameRange(126353440, 4252, 4280),

            new FrameRange(4194304, 4058, 4086),
            new FrameRange(4194304, 4064, 4087),
            new FrameRange(4194304, 4100, 4112),
            new FrameRange(4194304, 4253, 4279),

            new FrameRange(2097152, 4056, 4084),
            new FrameRange(2097152, 4062, 4085),
            new FrameRange(2097152, 4098, 4111),
            new FrameRange(2097152, 4257, 4278)
    };

    public float angle;
    public int animId;
    public int armorSprite;
    /**
     * Set from jobId in the constructor; resolveFrameId starts from it.
     */
    public int baseId;
    /**
     * The key for the BoardScreen lookup, the config ban check and the player's records.
     */
    public int boardIndex;
    public int cellX;
    public int cellY;
    public static Point clamp(Point a0) {
        return null;
    }
    public int classCount;
    public int count;
    /**
     * setAutoTarget stores the boxed integer 4 here.
     */
    public Object delay;
    public boolean dirty;
    public int effectFlags;
    public int effectSprite;
    /** The hair colour (the head's palette) and style (the head sprite). */
    public int frame;
    public int style;
    public int frames;
    public static Point fromPoint(Point a0) {
        return null;
    }
    /** The body's sprite: the unit's class. */
    public int getBodyId() {
        // Returns the inherited unitClass; getSlot returns the same field.
        return unitClass;
    }
    /**
     * Lets startMove reach walkFrame through the same instance.
     */
    public BattleSprite getSelf() {
        return this;
    }
    /** The job whose sprite names the weapon layers: the unit's class. */
    public int getSlot() {
        return unitClass;
    }
    public int height;
    public int helmetSprite;
    public int hp;
    public boolean inUse;
    /**
     * Reports the dirty field; needsRedraw is kept separately.
     */
    public boolean isDirty() {
        return dirty;
    }
    public boolean isOccupied() {
        return false;
    }
    public int maxHp;
    public int mode;
    public short offsetX;
    public short offsetY;
    public PathHolder path;
    public PendingMove pending;
    public int pose;
    public int pulseValue;
    public Object refresh() {
        return null;
    }
    public void reset() {
    }
    public int sceneId = -1; // the scene (SceneState.sceneId) it is shown in; none until set
    public Object setActive(boolean a0) {
        return null;
    }
    public void setPosition(int a0, int a1, int a2, int a3) {
    }
    public void setTarget(BaseSprite a0) {
    }
    public void setTarget(BattleSprite a0) {
    }
    public int sheet;
    public Object shieldName;
    public Object skillInfo;
    public int spriteIndex;
    public String subtitle;
    public byte team;
    public String text;
    public int turns;
    /** Dead (0x0080 type 1): its board shows the dead pose; the player stands again at the next map entered (the save point). */
    public boolean visible;
    public int weapon;
    public Object weaponName;
    public int weaponSprite;
    public int width;

    /** The commands of the player's homunculus and mercenary (their target is the summon's unit). */
    public Command homeCommand;
    public Command mercCommand;
    /** The unit standing on this one's cell, if any. */
    public BaseSprite occupant;
}

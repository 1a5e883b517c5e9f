package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * An actor view that keeps one unit's overlays in step with its BattleSprite: the health,
 * secondary, cast and shadow bars, floating text, pulse, monster icon, countdown and overlay
 * image. bind attaches the sprite and builds the first overlays. update(now) chooses the action,
 * recomputes the tint, steps a walking unit and runs the cast bar. clearViews detaches the
 * overlays from the HUD, and onPause pauses them.
 */
public class BoardScreen extends ActorView {
    public static final int COLOR_BLUE = ByteUtils.argb(16, 24, 156, 255);
    public static final int COLOR_GREEN = ByteUtils.argb(16, 239, 33, 255);
    public static final int COLOR_BLUE_LIGHT = ByteUtils.argb(24, 99, 222, 255);
    public static final int COLOR_WHITE = ByteUtils.argb(255, 255, 255, 255);
    public static final int COLOR_GRAY = ByteUtils.argb(66, 66, 66, 255);
    /**
     * Written by two paths: updateHealthBar uses the battle hp and count, and updatePrimaryBar
     * uses a summon's hp. Both assign this same field, and a null shape type in updateShadowBar
     * clears it.
     */
    public CharacterSprite healthBar;
    /**
     * Holds the sp bar at TOP_POS. updateSecondaryBar builds it only for HOM or MER shapes.
     */
    public CharacterSprite secondaryBar;
    /**
     * update builds this for a running cast path and clears it together with the path once the
     * path's duration has passed.
     */
    public CharacterSprite castBar;
    /**
     * Shows shape.hunger against a fixed maximum of 100, at SECOND_POS.
     */
    public CharacterSprite shadowBar;
    public OverlayView overlay;
    public BattleSprite battleSprite;
    public CountdownTicker countdown;
    public FloatingText floatingText;
    /**
     * At most one pulse is referenced here, because setPulse calls cancelPulse before it builds a
     * replacement.
     */
    public PulseEffect pulse;
    /**
     * A replaced icon is flagged remove rather than detached here.
     */
    public Monster monster;
    public TimedAnimation timedAnim;
    /**
     * These sizes are computed once, when the class is first loaded, through ClientMain.activity's
     * dp conversion, so the activity must already be set by then. The (int) cast drops fractional
     * pixels.
     */
    public static final Dimension HP_BAR_SIZE = new Dimension((int) ClientMain.activity.dp((float) 40), (int) ClientMain.activity.dp((float) 5));
    public static final Dimension SMALL_BAR_SIZE = new Dimension((int) ClientMain.activity.dp((float) 40), (int) ClientMain.activity.dp((float) 4));
    public static final Dimension BAR_OFFSET = new Dimension(0, -20);
    /**
     * The top bar sits one small-bar height above BAR_OFFSET, shifted by
     * CharacterSprite.spriteHeight (not BoardScreen's own spriteHeight). For example, at a density
     * where dp(4) is 4 pixels, y is -20 - 4 + CharacterSprite.spriteHeight.
     */
    public static final Dimension TOP_POS = new Dimension(BAR_OFFSET.x, (BAR_OFFSET.y - SMALL_BAR_SIZE.y) + ((int) CharacterSprite.spriteHeight));
    /**
     * Stacks one step further from TOP_POS by the same rule. At the density in the example above,
     * y is TOP_POS.y - 4 + CharacterSprite.spriteHeight.
     */
    public static final Dimension SECOND_POS = new Dimension(TOP_POS.x, (TOP_POS.y - SMALL_BAR_SIZE.y) + ((int) CharacterSprite.spriteHeight));
    public static final SpawnRule[] SPAWN_RULES = {new SpawnRule(-1, 9, 2, new int[]{11, 1}, null), new SpawnRule(-1, 9, 1, null, new int[]{11}), new SpawnRule(-1, 16, new int[]{1, 2}, null), new SpawnRule(-1, 11, null, new int[]{12}), new SpawnRule(-1, 19, null, new int[]{12}), new SpawnRule(-1, 20, null, new int[]{12}), new SpawnRule(-1, 8, null, new int[]{16}), new SpawnRule(-1, 15, null, new int[]{13, 1}), new SpawnRule(-1, 10, null, new int[]{9, 3, 7}), new SpawnRule(-1, 18, null, new int[]{9, 3, 7}), new SpawnRule(-1, 12, null, new int[]{17, 26, 30, 29, 31, 27, 28}), new SpawnRule(-1, 4049, 2, null, new int[]{2}), new SpawnRule(-1, 4049, 1, null, new int[]{11}), new SpawnRule(0, -1, 2, new int[]{1, 2}, null), new SpawnRule(0, -1, 1, null, new int[]{2}), new SpawnRule(1, -1, null, new int[]{5, 6}), new SpawnRule(6, -1, null, new int[]{12}), new SpawnRule(2, new int[]{11, 16, 1}, null), new SpawnRule(3, null, new int[]{2, 1}), new SpawnRule(5, null, new int[]{2}), new SpawnRule(25, null, new int[]{23}), new SpawnRule(24, new int[]{1, 18}, null)};

    /**
     * Builds, rebuilds or refreshes healthBar from the sprite's battle hp and count. If the battle
     * is null, nothing changes. If count is below 1, the bar is dropped. The skipLocal mode
     * chooses the fill colour: -65400 when it is set, COLOR_GREEN when it is not.
     */
    public final void updateHealthBar(boolean skipLocal) {
        if (this.sprite == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        BattleSprite battle = this.sprite.getBattle();
        if (battle != null) {
            int count = battle.count;
            if (count >= 1) {
                // With skipLocal set, the bar is touched only while AppPaths.enabled is true.
                // Otherwise any existing bar is kept as it is.
                if (skipLocal && !AppPaths.enabled) {
                    return;
                }
                // colorMark -65400 tags a bar that was built with skipLocal. If that tag does not
                // match the requested mode, a fresh bar is built instead of updating the old one.
                // For example, a bar built with true is replaced when this is called with false,
                // so the fill colour follows the mode.
                if (this.healthBar == null || ((skipLocal && this.healthBar.colorMark != -65400) || (!skipLocal && this.healthBar.colorMark == -65400))) {
                    this.healthBar = new CharacterSprite(this, battle.hp, battle.count, SMALL_BAR_SIZE, BAR_OFFSET, COLOR_BLUE, skipLocal ? -65400 : COLOR_GREEN, COLOR_GRAY);
                    return;
                } else {
                    if (this.healthBar == null) {
                        new VectorGroup().getGroupName();
                        return;
                    }
                    this.healthBar.update(battle.hp, count);
                    return;
                }
            }
            // This is reached only when battle.count is below 1: without a usable maximum, the bar
            // is removed.
            this.healthBar = null;
        }
    }

    /**
     * A null shape type clears the shadow, health and secondary bars together. Otherwise the
     * shadow bar is created on the first call and updated with hunger out of 100 on later calls.
     */
    public final void updateShadowBar(ShapeData shape) {
        if (shape.type == null) {
            this.shadowBar = null;
            this.healthBar = null;
            this.secondaryBar = null;
        } else if (this.shadowBar == null) {
            this.shadowBar = new CharacterSprite(this, shape.hunger, 100, SMALL_BAR_SIZE, SECOND_POS, COLOR_BLUE, COLOR_WHITE, COLOR_GRAY);
        } else {
            if (this.shadowBar == null) {
                Intent intent = new Intent();
                new ComponentActivity().onActivityResult(5, -2, intent);
                return;
            }
            this.shadowBar.update(shape.hunger, 100);
        }
    }

    /**
     * Switches the view to action actionId; an actionId of 0 is ignored. A startTime of 0 is
     * replaced by the current time. The renderer, cast to TileLayer, maps (action, facing variant)
     * to a frame sequence index. LookupTables.isMoving(actionId) is passed as scheduleAction's
     * paused argument.
     */
    public final void startAction(int actionId, long startTime) {
        if (actionId != 0) {
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            TileLayer tileLayer = (TileLayer) this.renderer;
            int variant = this.variant;
            if (tileLayer == null) {
                new LinearLayoutManager()._̮̫̒();
                return;
            }
            int frameOfDirection = tileLayer.indexOf(actionId, variant);
            boolean reverseState = LookupTables.isMoving(actionId);
            long currentTime = System.currentTimeMillis();
            if (this == null) {
                new LinearLayoutManager()._͈̤̝(true);
                return;
            }
            scheduleAction(frameOfDirection, currentTime, reverseState);
            // state must be stored before updateActionState runs, because that method switches on
            // this.state to choose playMode.
            this.state = actionId;
            if (this == null) {
                new LinearLayoutManager()._̳̀̔();
                return;
            }
            updateActionState();
        }
    }

    /**
     * Keeps a CountdownTicker only while battleSprite.classCount is negative. An existing ticker
     * is kept rather than replaced, and a count of zero or more clears it. battleSprite must
     * already be set, which bind does.
     */
    public final void updateCountdown() {
        CountdownTicker countdownTicker;
        if (this.battleSprite.classCount < 0) {
            if (this.countdown != null) {
                return;
            }
            countdownTicker = new CountdownTicker(this);
        } else {
            countdownTicker = null;
        }
        this.countdown = countdownTicker;
    }

    /**
     * Derives a movement duration from distance and returns it, negated when the unit earns a
     * bonus. factor is the touch zoom times 24, or 96 when there is no touch state or the zoom is
     * 0. The second multiplier is 6 unless a mob's touch size replaces it. The positive duration
     * is also stored in moveDelay.
     */
    public final int computeDelay(int distance, boolean isDiagonal) {
        TouchState touch = getTouchState();
        float zoom;
        float factor;
        if (touch != null && (zoom = touch.zoom) != 0.0f) {
            factor = zoom * 24.0f;
        } else {
            factor = 96.0f;
        }
        UnitTable unitTable = ClientMain.data.gameData.units;
        int i = this.sprite.id;
        if (unitTable == null) {
            new LinearLayoutManager()._͈̤̝(true);
            return -5;
        }
        UnitType kind = unitTable.typeOf(i);
        int bonus = 0;
        float factor2 = 6.0f;
        if (kind == UnitType.PC) {
            BaseSprite owner = this.sprite;
            if (owner == null) {
                new VectorGroup().getPivotX();
                return 0;
            }
            BattleSprite b = owner.getCurrentBattle();
            GameData gameData = ClientMain.data.gameData;
            int x = b.cellX;
            int y = b.cellY;
            if (gameData == null) {
                new LinearLayoutManager()._͎̜̠();
                return -6;
            }
            // gameData.lookup gives a value for the PC's current cell. Value 12 gives bonus 2,
            // which also lifts the 432 distance cap below. Values 14 and 15 give bonus 1, and any
            // other value gives no bonus.
            switch (gameData.lookup(x, y)) {
                case 12:
                    bonus = 2;
                    break;
                case 14:
                case 15:
                    bonus = 1;
                    break;
            }
        } else if (kind == UnitType.MOB) {
            // These mob ids get bonus 1, so their result comes back negative, but their distance
            // is still capped at 432.
            switch (this.sprite.id) {
                case 1016:
                case 1189:
                case 1253:
                case 1258:
                case 1276:
                case 1282:
                case 1285:
                case 1410:
                case 1412:
                case 1420:
                case 1453:
                case 1455:
                case 1473:
                case 1495:
                case 1498:
                case 1500:
                case 1531:
                case 1550:
                case 1555:
                case 1664:
                case 1665:
                case 1666:
                case 1667:
                case 1688:
                case 1865:
                case 2021:
                case 2364:
                case 2475:
                case 6017:
                case 6018:
                case 6019:
                case 6020:
                case 6021:
                case 6022:
                case 6023:
                case 6024:
                case 6025:
                case 6026:
                    bonus = 1;
                    break;
            }
            // A positive touch size replaces the default multiplier of 6, and this applies to mobs
            // only.
            if (touch != null && touch.size > 0) {
                factor2 = (float) touch.size;
            }
        }
        // Distance is raised to at least 1. Unless bonus is 2, it is also capped at 432.
        if (distance < 1) {
            distance = 1;
        }
        if (bonus < 2 && distance > 432) {
            distance = 432;
        }
        // 0.0023148148 is about 1/432, so the distance is scaled as a fraction of the cap. Worked
        // example: distance 432, factor 96 and multiplier 6 give 1 × 96 × 6 = 576. Distance 216
        // gives 288.
        float duration = ((float) distance) * 0.0023148148f * factor * factor2;
        // moveDelay keeps the positive, unpadded duration, truncated to int, even when the value
        // returned below is negated and padded.
        this.moveDelay = (int) duration;
        // A bonus is signalled through the sign of the result. For a move that is not diagonal,
        // 192 is added first, so 576 becomes -768. A diagonal move returns -576.
        if (bonus > 0) {
            if (!isDiagonal) {
                duration += 192.0f;
            }
            duration = -duration;
        }
        return (int) duration;
    }

    /**
     * Sets playMode from the StateCodes ordinal of the current state. The unit kind is looked up
     * by sprite.unitClass. getFrameIndex takes its own frame stepping only when playMode is 3.
     */
    public final void updateActionState() {
        UnitTable units = ClientMain.data.gameData.units;
        int id = this.sprite.unitClass;
        if (units == null) {
            LayoutSpec spec = new LayoutSpec();
            new LinearLayoutManager()._̳͎͟(spec);
            return;
        }
        UnitType kind = units.typeOf(id);
        switch (StateCodes.ordinal(this.state)) {
            // For PC units, ordinal 8 gives playMode 1. Other kinds fall through to the group
            // below, which gives playMode 2.
            case 8:
                if (kind == UnitType.PC) {
                    this.playMode = 1;
                    break;
                }
                // falls through
            case 3:
            case 5:
            case 6:
            case 7:
            case 11:
            case 12:
            case 16:
                this.playMode = 2;
                break;
            default:
                this.playMode = 3;
                break;
        }
    }

    /**
     * Only HOM and MER shapes get this bar. It is created at BAR_OFFSET on the first call and
     * refreshed with hp/maxHp afterwards. Shapes of any other type leave healthBar untouched.
     */
    public final void updatePrimaryBar(ShapeData sd) {
        if (sd.type == UnitType.HOM || sd.type == UnitType.MER) {
            if (this.healthBar == null) {
                this.healthBar = new CharacterSprite(this, sd.hp, sd.maxHp, SMALL_BAR_SIZE, BAR_OFFSET, COLOR_BLUE, COLOR_GREEN, COLOR_GRAY);
            } else {
                if (this.healthBar == null) {
                    Activity activity = new Activity();
                    new ActivityMonitor().onActivityDestroyed(activity);
                    return;
                }
                this.healthBar.update(sd.hp, sd.maxHp);
            }
        }
    }

    /**
     * Works like updatePrimaryBar but for sp/maxSp, placed at TOP_POS with a light blue fill. For
     * other shape types, secondaryBar is left as it is.
     */
    public final void updateSecondaryBar(ShapeData sd) {
        if (sd.type == UnitType.HOM || sd.type == UnitType.MER) {
            if (this.secondaryBar == null) {
                this.secondaryBar = new CharacterSprite(this, sd.sp, sd.maxSp, SMALL_BAR_SIZE, TOP_POS, COLOR_BLUE, COLOR_BLUE_LIGHT, COLOR_GRAY);
            } else {
                if (this.secondaryBar == null) {
                    new Notifier().notifyChanged();
                    return;
                }
                this.secondaryBar.update(sd.sp, sd.maxSp);
            }
        }
    }

    /**
     * Marks the referenced PulseEffect as cancelled and then forgets it. When no pulse is held,
     * this does nothing.
     */
    public final void cancelPulse() {
        if (this.pulse != null) {
            this.pulse.cancelled = true;
            this.pulse = null;
        }
    }

    /**
     * Ids of 0 or below are ignored and leave any current icon in place. When the same id is
     * already shown and isUnique is false, the icon is kept. In every other case the old Monster
     * is flagged remove and a new one is built, so isUnique true forces a rebuild even for the
     * same id. Each path that gets past the id check requires battleSprite to be set.
     */
    public final void setMonsterIcon(int monsterId, boolean isUnique) {
        if (monsterId <= 0) {
            return;
        }
        if (this.monster != null && this.monster.id == monsterId) {
            if (!isUnique) {
                Objects.requireNonNull(this.battleSprite);
                return;
            }
            if (this == null) {
                new VectorGroup().getGroupName();
                return;
            }
        }
        if (this.monster != null) {
            this.monster.remove = true;
        }
        this.monster = new Monster(this, monsterId);
        Objects.requireNonNull(this.battleSprite);
    }

    /**
     * Reuses the existing FloatingText through show() when there is one; otherwise it creates one.
     * update removes the text once its startTime is earlier than the current time.
     */
    public final void showFloatingText(String text, int fontSize) {
        if (this.floatingText == null) {
            this.floatingText = new FloatingText(this, text, fontSize);
        } else {
            this.floatingText.show(text, fontSize);
        }
    }

    /**
     * Detaches the text's panelView from the HUD layer only when the panel, the HUD and its layer
     * all exist. The reference is dropped in either case. requireNonNull throws if
     * ClientMain.activity.hud is null.
     */
    public final void removeFloatingText() {
        FloatingText text = this.floatingText;
        if (text != null) {
            Objects.requireNonNull(text);
            GameHud hud = ClientMain.activity.hud;
            View layout = text.panelView;
            Objects.requireNonNull(hud);
            if (layout != null) {
                GameHud currentHud = ClientMain.activity.hud;
                if (currentHud != null) {
                    ViewGroup group = currentHud.hudLayer;
                    if (group != null) {
                        group.removeView(layout);
                    }
                }
            }
            this.floatingText = null;
        }
    }

    /**
     * Removes the animator's panel from the HUD layer. When the layer is null, the animator
     * reference is kept.
     */
    public final void removeBar() {
        if (this.animator != null) {
            ViewGroup group = ClientMain.activity.hud.hudLayer;
            if (group != null) {
                View layout = this.animator.panelView;
                if (group == null) {
                    new ByteUtils().release();
                    return;
                }
                group.removeView(layout);
                this.animator = null;
            }
        }
    }

    /**
     * When a pulse with the same value exists and immediate is false, only battleSprite.pulseValue
     * is refreshed and the running effect is kept. Otherwise the old pulse is cancelled and a new
     * PulseEffect is started. bind passes true, so a rebind always restarts the effect.
     */
    public final void setPulse(int pulseValue, boolean immediate) {
        if (this.pulse != null && this.pulse.value == pulseValue) {
            if (!immediate) {
                this.battleSprite.pulseValue = pulseValue;
                return;
            }
            if (this == null) {
                Activity activity = new Activity();
                new LifecycleWatcher().onActivityStopped(activity);
                return;
            }
        }
        cancelPulse();
        this.pulse = new PulseEffect(this, pulseValue);
        this.battleSprite.pulseValue = pulseValue;
    }

    /**
     * Reads the clock itself and passes that time to startAction, so type is started as of the
     * moment of this call.
     */
    public final void startAnimation(int type) {
        long currentTime = System.currentTimeMillis();
        if (this == null) {
            LayoutSpec spec = new LayoutSpec();
            new LinearLayoutManager()._̧̞͝(spec);
            return;
        }
        startAction(type, currentTime);
    }

    /**
     * Places the battle sprite at (x, y), passing 0 for setPosition's last two arguments. It then
     * drops any MoveCommand, so update's walk stepping stops, and switches to action 1.
     */
    public final void moveTo(int x, int y) {
        BattleSprite target = this.battleSprite;
        Objects.requireNonNull(target);
        Point point = new Point(x, y);
        int px = point.x;
        int py = point.y;
        if (target == null) {
            new StateDrawable().resetState();
            return;
        }
        target.setPosition(px, py, 0, 0);
        target.moveCommand = null;
        if (this == null) {
            Intent intent = new Intent();
            new ComponentActivity().onActivityResult(-6, -7, intent);
            return;
        }
        startAnimation(1);
    }

    /**
     * The base class is paused first, then every bar, text, animator, timed animation, countdown,
     * ticker and overlay that exists is stopped or paused. Pieces that were never created are
     * skipped. Nothing in this class resumes them.
     */
    @Override // unnamed.ActorView
    public void onPause() {
        super.onPause();
        if (this.healthBar != null) {
            if (this.healthBar == null) {
                new VectorPath().getStrokeWidth();
                return;
            }
            this.healthBar.stop();
        }
        if (this.secondaryBar != null) {
            if (this.secondaryBar == null) {
                new ByteUtils().reset();
                return;
            }
            this.secondaryBar.stop();
        }
        if (this.castBar != null) {
            if (this.castBar == null) {
                new ByteUtils().clear();
                return;
            }
            this.castBar.stop();
        }
        if (this.shadowBar != null) {
            if (this.shadowBar == null) {
                new VectorState().getAlpha();
                return;
            }
            this.shadowBar.stop();
        }
        if (this.floatingText != null) {
            if (this.floatingText == null) {
                new LinearLayoutManager()._̮̫̒();
                return;
            }
            this.floatingText.pause();
        }
        if (this.animator != null) {
            if (this.animator == null) {
                new VectorGroup().getTranslateX();
                return;
            }
            this.animator.stop();
        }
        if (this.timedAnim != null) {
            if (this.timedAnim == null) {
                new VectorGroup().getGroupName();
                return;
            }
            this.timedAnim.onPause();
        }
        if (this.countdown != null) {
            if (this.countdown == null) {
                new VectorGroup().getPivotY();
                return;
            }
            this.countdown.onPause();
        }
        if (this.ticker != null) {
            if (this.ticker == null) {
                new VectorGroup().getScaleX();
                return;
            }
            this.ticker.onPause();
        }
        if (this.overlay != null) {
            if (this.overlay == null) {
                new Ticker().cancel();
                return;
            }
            this.overlay.pause();
        }
    }

    /**
     * Returns the screen-space difference between the projection of the unit's anchor and the
     * projection of that anchor after translate(-19.0f). update uses the result to place the cast
     * bar. The anchor is stored in cameraRef as a side effect. If the world is missing or a
     * projection fails, an empty Dimension is returned.
     */
    public final Dimension computePos() {
        cameraRef = screenPosition();
        ScreenPos t = new ScreenPos(cameraRef);
        if (t == null) {
            Object o = new Object();
            new ItemList<>().remove(o);
            return new Dimension();
        }
        t.translate(-19.0f);
        GameWorld game = ClientMain.world;
        if (game == null) {
            Slot[] slots = new Slot[7];
            new SlotPool().fill(slots, 6);
            return new Dimension();
        }
        ProjectedPoint ui = game.project(t);
        GameWorld world = ClientMain.world;
        ScreenPos camera = cameraRef;
        if (world == null) {
            new DrawableState().getChangingConfigurations();
            return new Dimension();
        }
        ProjectedPoint pos = world.project(camera);
        if (pos == null) {
            new Resolver().resolve();
            return new Dimension();
        }
        // The subtraction gives the anchor minus the shifted point. For example, projections (200,
        // 300) and (200, 281) give (0, 19). Fractions are truncated by the int casts.
        pos.subtract(ui);
        return new Dimension((int) pos.x, (int) pos.y);
    }

    /**
     * Attaches the sprite, then builds the overlays that depend on its battle state: action mode,
     * health bar, pulse, monster icon, countdown and overlay. battleSprite and cellEntry are
     * assigned before the steps that read them.
     */
    @Override // unnamed.ActorView
    public void bind(BaseSprite sprite) {
        super.bind(sprite);
        if (this == null) {
            new VectorPath().getStrokeAlpha();
            return;
        }
        updateActionState();
        if (sprite == null) {
            new VectorGroup().getRotation();
            return;
        }
        this.battleSprite = sprite.getBattle();
        this.cellEntry = sprite.getEntry();
        int monsterId = 0;
        // Only a battle with a positive count gets a health bar here.
        if (this.battleSprite.count > 0) {
            SceneState sceneState = ClientMain.player;
            if (sceneState != null) {
                RecordTable records = sceneState.records;
                if (records != null) {
                    int classId = this.battleSprite.classId;
                    if (records == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new LifecycleWatcher().onActivityCreated(activity, bundle);
                        return;
                    }
                    // A non-negative indexOfKey is taken to mean the class id is in the player's
                    // records, and only that case uses skipLocal false. A missing player, a
                    // missing record table or a missing key all pass true.
                    if (records.indexOfKey(classId) >= 0) {
                        if (this == null) {
                            new VectorPath().getTrimPathEnd();
                            return;
                        }
                        updateHealthBar(false);
                    } else {
                        updateHealthBar(true);
                    }
                } else {
                    updateHealthBar(true);
                }
            } else {
                updateHealthBar(true);
            }
        }
        if (this.battleSprite == null) {
            Object o = new Object();
            new ObjectSink().accept(o);
            return;
        }
        // A dirty battle sprite restarts the pulse with immediate set to true, so the effect is
        // rebuilt even when its value is unchanged.
        if (this.battleSprite.isDirty()) {
            int pulseValue = this.battleSprite.pulseValue;
            if (this == null) {
                new VectorGroup().getPivotY();
                return;
            }
            setPulse(pulseValue, true);
        }
        // Bit 16 of stateBits1 selects icon 1. Otherwise 0 is passed, which setMonsterIcon
        // ignores, so any earlier icon stays.
        if ((this.battleSprite.stateBits1 & 16) > 0) {
            monsterId = 1;
            if (this == null) {
                LayoutSpec spec = new LayoutSpec();
                new LinearLayoutManager()._̳͎͟(spec);
                return;
            }
        }
        setMonsterIcon(monsterId, true);
        if (this == null) {
            new CPtr().getPeer();
            return;
        }
        updateCountdown();
        // The overlay is built at most once, and only for a non-zero hp once the ground reports it
        // is ready. If the ground was not ready, a later bind can build it.
        if (this.battleSprite.hp != 0 && this.overlay == null) {
            Ground ground = ClientMain.world.ground;
            if (ground == null) {
                new VectorState().getRootAlpha();
                return;
            }
            if (ground.isReady()) {
                this.overlay = new OverlayView(this, this.battleSprite.hp, this.battleSprite.maxHp);
            }
        }
    }

    /**
     * Removes the base views, the floating text, the animator panel and the overlay image. The
     * overlay reference is cleared only when the HUD layer exists.
     */
    @Override // unnamed.ActorView
    public final void clearViews() {
        clearBaseViews();
        if (this == null) {
            new WrappedDrawable().isStateful();
            return;
        }
        removeFloatingText();
        if (this == null) {
            new VectorPath().getTrimPathStart();
            return;
        }
        removeBar();
        if (this.overlay != null) {
            ViewGroup group = ClientMain.activity.hud.hudLayer;
            ImageView view = this.overlay.image;
            if (group == null) {
                new VectorGroup().setTranslateX(0.0F);
                return;
            }
            group.removeView(view);
            this.overlay = null;
        }
    }

    /**
     * Refreshes the unit for time now. In order, it re-aims the facing variant, recomputes the
     * tint when the battle sprite is dirty and advances finished actions. It then picks the action
     * from visibility, the PlayerSprite flag, a move command or a running cast path, and steps a
     * walk in action 2. It resolves a pending skill, keeps the cast bar and the state-9 fade
     * current, expires pending and text, and finally calls super.update. bind must have run first,
     * because battleSprite is read directly.
     */
    @Override // unnamed.ActorView
    public void update(long now) {
        // the sprite's direction (1 to 8: front, then clockwise seen from above) the unit faces on the map, north away from the camera
        int facing = ((4 - this.battleSprite.dir) & 7) + 1;
        // Worked values for facing: dir 4 gives 1, dir 0 gives 5, and dir 5 gives (-1 & 7) + 1 =
        // 8. The action is rescheduled only when the facing changes, and it keeps the stored
        // startTime and paused flag so the animation's timing carries over.
        if (facing != this.variant && this.renderer != null) {
            this.variant = facing;
            scheduleAction(((TileLayer) this.renderer).indexOf(this.state, facing), this.startTime, this.paused);
        }
        // dirty is cleared before the tint is recomputed. Status bit 8 sets it again below, so its
        // flicker is re-rolled on the next call.
        if (this.battleSprite.dirty) {
            this.battleSprite.dirty = false;
            StatusEffect status = this.battleSprite.statusEffect;
            if (status == null) {
                new VectorGroup().setPivotY(Float.intBitsToFloat(0xfffffffc));
                return;
            }
            int ordinal = status.ordinal();
            float tintR;
            float tintG;
            float tintB;
            float base;
            // Base tint by status ordinal: 1 gives grey 0.25, 2 gives (0, 0.5, 1), 5 gives grey
            // 0.5, and anything else gives white.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 5) {
                        base = 1.0f;
                        tintR = base * 0.5f * 1.0f;
                        tintG = tintR;
                        tintB = tintG;
                    } else {
                        tintR = 1.0f;
                        tintG = 1.0f;
                        tintB = 1.0f;
                    }
                } else {
                    tintG = (float) (1.0f * 0.5d);
                    tintR = 0.0f;
                    tintB = 1.0f;
                }
            } else {
                base = 0.5f;
                tintR = base * 0.5f * 1.0f;
                tintG = tintR;
                tintB = tintG;
            }
            int effectFlags = this.battleSprite.effectFlags;
            // Effect bit 2 scales the channels to (0.8, 0.2, 0.2) of their base. Bit 128 then
            // scales green by 0.2; if bit 128 is clear, bit 1 scales green by 0.5 instead.
            if ((effectFlags & 2) > 0) {
                tintR = (float) (tintR * 0.8d);
                tintG = (float) (tintG * 0.2d);
                tintB = (float) (tintB * 0.2d);
            }
            if ((effectFlags & 128) > 0) {
                tintG = (float) (tintG * 0.2d);
            } else if ((effectFlags & 1) > 0) {
                tintG = (float) (tintG * 0.5d);
            }
            int flags = this.battleSprite.stateBits1;
            // 16390 is 16384 + 4 + 2, so any of those three bits, or bit 64, makes the unit fully
            // transparent.
            float tintA = (flags & 16390) > 0 ? 0.0f : 1.0f;
            if ((flags & 64) > 0) {
                tintA = 0.0f;
            }
            int statusFlags = this.battleSprite.statusFlags;
            // Each status bit multiplies the channels further, so set bits compound. For example,
            // bits 4 and 2 together leave red at 0.7058824 × 0.98039216 ≈ 0.692 of its base.
            if ((statusFlags & 4) > 0) {
                tintR *= 0.7058824f;
                tintG *= 0.7058824f;
                tintB *= 0.98039216f;
            }
            if ((statusFlags & 1) > 0) {
                tintR *= 0.78431374f;
                tintG *= 0.78431374f;
                tintB = 0.0f;
            }
            if ((statusFlags & 2) > 0) {
                tintR *= 0.98039216f;
                tintG *= 0.5882353f;
                tintB *= 0.5882353f;
            }
            if ((statusFlags & 8) > 0) {
                tintR *= 0.98039216f;
                // About one call in fourteen uses 50/51 and the rest use 40/51, giving a flicker
                // on green and blue.
                float mul = (Math.random() < 0.07142857142857142d ? 50.0f : 40.0f) / 51.0f;
                this.battleSprite.dirty = true;
                tintG *= mul;
                tintB *= mul;
            }
            // A new TintColor replaces the old one on each recompute. The state-9 fade below then
            // writes its alpha in place.
            this.tint = new TintColor(tintR, tintG, tintB, tintA);
            if (this == null) {
                new WrappedDrawable().invalidate();
                return;
            }
        }
        // When shouldAdvance reports that the current action has run its course, ordinals 3 and 16
        // return to action 1, and 6, 11 and 12 move to action 5 as of now.
        if (shouldAdvance(now)) {
            switch (StateCodes.ordinal(this.state)) {
                case 3:
                    startAction(1, 0);
                    break;
                case 6:
                case 11:
                case 12:
                    startAction(5, now);
                    break;
                case 16:
                    startAction(1, 0);
                    break;
            }
        }
        UnitTable unitTable = ClientMain.data.gameData.units;
        int i = this.battleSprite.unitClass;
        if (unitTable == null) {
            new Loader().load();
            return;
        }
        UnitType kind = unitTable.typeOf(i);
        boolean z = this.battleSprite.visible;
        // Tried in order, and at most one branch runs. Becoming visible starts action 9 with
        // moveDelay set to 30 per frame; for example, 12 frames give 360. Leaving visibility while
        // in state 9 returns to action 1. A PC's PlayerSprite flag enters action 3, and clearing
        // the flag leaves it for action 1.
        if (z && this.state != 9) {
            if (this == null) {
                Bundle bundle = new Bundle();
                new androidx.activity.ComponentActivity().onCreate(bundle);
                return;
            }
            startAction(9, 0);
            if (this == null) {
                new Ticker().start();
                return;
            }
            this.moveDelay = ((long) getMaxFrames()) * 30;
        } else if (!z && this.state == 9) {
            if (this == null) {
                new Ticker().onPause();
                return;
            }
            startAction(1, 0);
        } else if (kind == UnitType.PC && this.state != 3 && this.battleSprite.type == UnitType.PC && ((PlayerSprite) this.battleSprite).flag) {
            if (this == null) {
                new StateDrawable().setVisible(false, true);
                return;
            }
            startAction(3, 0);
        } else if (kind == UnitType.PC && this.state == 3 && this.battleSprite.type == UnitType.PC && !((PlayerSprite) this.battleSprite).flag) {
            startAction(1, 0);
        } else if (this.battleSprite.moveCommand != null && this.state != 2) {
            if (this == null) {
                new WrappedDrawable().invalidate();
                return;
            }
            startAction(2, 0);
        } else if (this.battleSprite.path != null && this.castBar == null && this.battleSprite.path.startTime + this.battleSprite.path.duration > now) {
            if (this == null) {
                Activity activity = new Activity();
                new ActivityTracker().onActivityDestroyed(activity);
                return;
            }
            Dimension pos = computePos();
            this.castBar = new CharacterSprite(this, 0, (int) this.battleSprite.path.duration, HP_BAR_SIZE, pos, -16777216, -16711936, -16777216);
            PathHolder ps = this.battleSprite.path;
            int nextAction = ps.nextAction;
            long startTime = ps.startTime;
            if (this == null) {
                Object o = new Object();
                new ItemList<>().add(o);
                return;
            }
            startAction(nextAction, startTime);
            this.playMode = 1;
            CharacterSprite bar = this.castBar;
            GameActivity activity = ClientMain.activity;
            StateResetTask task = new StateResetTask(this, bar);
            PathHolder ps2 = this.battleSprite.path;
            long delay = ps2.duration - (now - ps2.startTime);
            if (activity == null) {
                int[] states = new int[3];
                new StateDrawable().onStateChange(states);
                return;
            }
            activity.postDelayed(task, delay);
        }
        // Walk stepping, run only in action 2. moveResult is 2 when there is no command or no time
        // has passed. It is 3 when speed is 0, the queue reaches -1, the next cell is blocked or
        // the queue runs out. It is 1 when the time is used up with directions still queued.
        moveState:
        {
            if (this.state == 2) {
                BattleSprite mover = this.battleSprite;
                MoveCommand move = mover.moveCommand;
                int moveResult;
                resolve:
                {
                    if (move != null) {
                        if (move.speed != 0) {
                            long lastTick = move.startTick;
                            // Elapsed time is measured from startTick, or from endTick while
                            // startTick is still 0.
                            long movementTime = now - (lastTick == 0 ? move.endTick : lastTick);
                            if (movementTime == 0) {
                                moveResult = 2;
                            } else {
                                while (true) {
                                    if (movementTime > 0) {
                                        IndexQueue indexQueue = move.queue;
                                        int head = indexQueue.head;
                                        if (head < indexQueue.size) {
                                            int direction = ((int[]) indexQueue.data)[head];
                                            if (direction == -1) {
                                                break;
                                            }
                                            // Gives the duration of a half-step. Odd directions
                                            // take 1.4 times as long: speed 150 gives 1500/10/2 =
                                            // 75 for an even direction and 2100/10/2 = 105 for an
                                            // odd one.
                                            long speed = ((direction & 1) != 0 ? move.speed * 14 : move.speed * 10) / 10 / 2L;
                                            short offsetX = ByteUtils.DX[direction];
                                            short offsetY = ByteUtils.DY[direction];
                                            // Mode 0 is the first half of a step, so the target
                                            // cell's walkability is checked before anything moves.
                                            if (move.mode == 0) {
                                                BlockMap blocks = ClientMain.world.ground.blocks;
                                                int nextX = mover.x + offsetX;
                                                int nextY = mover.y + offsetY;
                                                if (blocks == null) {
                                                    new AndroidDispatcherFactory().getLoadPriority();
                                                    return;
                                                }
                                                if (!blocks.isWalkable(nextX, nextY, 1)) {
                                                    break;
                                                }
                                            }
                                            mover.dir = (byte) direction;
                                            long timeLeft = move.elapsed + movementTime;
                                            // Enough time completes this half-step. In mode 0 the
                                            // cell advances and the offset jumps to -50 times the
                                            // step, so the unit is drawn behind the new cell and
                                            // ends where the half-step left it. Mode 1 then
                                            // returns the offset to 0 and pops the direction.
                                            if (timeLeft > speed) {
                                                movementTime -= speed;
                                                move.elapsed = 0;
                                                int mode = move.mode;
                                                if (mode == 0) {
                                                    mover.x += offsetX;
                                                    mover.y += offsetY;
                                                    Point offset = mover.offset;
                                                    offset.x = -offsetX * 50;
                                                    offset.y = -offsetY * 50;
                                                    mode++;
                                                    move.mode = (byte) mode;
                                                    continue;
                                                }
                                                move.mode = 0;
                                                Point offset = mover.offset;
                                                offset.x = 0;
                                                offset.y = 0;
                                                move.queue.head++;
                                                continue;
                                            }
                                            // Partial progress sets the offset proportionally. For
                                            // example, speed 75, elapsed 30 and dx 1 give 20 in
                                            // mode 0, and -50 + 20 = -30 in mode 1.
                                            int elapsed = (int) timeLeft;
                                            move.elapsed = elapsed;
                                            if (move.mode == 0) {
                                                Point offset = mover.offset;
                                                offset.x = (int) (offsetX * elapsed * 50 / speed);
                                                offset.y = (int) (offsetY * elapsed * 50 / speed);
                                            } else {
                                                Point offset = mover.offset;
                                                offset.x = offsetX * -50 + (int) (offsetX * elapsed * 50 / speed);
                                                offset.y = offsetY * -50 + (int) (offsetY * elapsed * 50 / speed);
                                            }
                                            movementTime = 0;
                                            continue;
                                        }
                                    }
                                    // startTick is restamped every time the loop ends without a
                                    // break, so the next call measures only new time.
                                    mover.moveCommand.startTick = now;
                                    IndexQueue indexQueue = move.queue;
                                    if (indexQueue.head == indexQueue.size) {
                                        break;
                                    }
                                    moveResult = 1;
                                    break resolve;
                                }
                                moveResult = 3;
                            }
                        } else {
                            moveResult = 3;
                        }
                    } else {
                        moveResult = 2;
                    }
                }
                // StateCodes maps the result to an ordinal. Ordinal 2 hides the walk target, drops
                // the command and returns to action 1. Any ordinal other than 0 or 2 skips the
                // rest of this block.
                int outcome = StateCodes.ordinal(moveResult);
                if (outcome != 0) {
                    if (outcome != 2) {
                        break moveState;
                    }
                    ClientMain.world.ground.walkTarget.visible = false;
                    this.battleSprite.moveCommand = null;
                    if (this == null) {
                        new VectorGroup().setTranslateY(1e-44F);
                        return;
                    }
                    startAction(1, now);
                }
                GameWorld game = ClientMain.world;
                // When this view is the world's move view and a map sprite exists, the map marker
                // is retargeted to the unit's cell whenever targetPoint differs from that cell.
                if (this == game.view.moveView && game.ground.mapSprite != null) {
                    Point point = this.targetPoint;
                    BaseSprite own = this.battleSprite;
                    int x = own.x;
                    int y = own.y;
                    if (point == null) {
                        new StateDrawable().setVisible(true, false);
                        return;
                    }
                    if (!point.equals(x, y)) {
                        MapSprite mapSprite = ClientMain.world.ground.mapSprite.mapSprite;
                        BaseSprite current;
                        Point position = new Point((current = this.battleSprite).x, current.y);
                        byte dir = this.battleSprite.dir;
                        mapSprite.target = position;
                        if (mapSprite == null) {
                            new WrappedDrawable().invalidate();
                            return;
                        }
                        mapSprite.forceRefresh();
                    }
                }
                BattleSprite gameState = ClientMain.player;
                SkillInfo skill = ClientMain.player.pendingSkill;
                // Resolves the player's pending skill. When skill.kind names a known actor, that
                // actor's cell replaces the stored coordinates. A target with x or y equal to 0 is
                // skipped. Within range skill.count, the skill is cleared and a SkillUse is posted
                // after 100. When not in range and the walk resolved to 3, the move view walks
                // toward the actor instead.
                if (skill != null && this.battleSprite == gameState) {
                    int targetX = skill.x;
                    int targetY = skill.y;
                    int targetId = skill.kind;
                    ActorView actorView;
                    if (targetId != 0) {
                        HashMap<Integer, ActorView> sprites = ClientMain.mapController.screen.actors;
                        Integer key = targetId;
                        if (sprites == null) {
                            new VectorPath().getFillAlpha();
                            return;
                        }
                        actorView = sprites.get(key);
                        if (actorView != null) {
                            BaseSprite targetSprite = actorView.sprite;
                            targetX = targetSprite.x;
                            targetY = targetSprite.y;
                        }
                    } else {
                        actorView = null;
                    }
                    if (targetX != 0 && targetY != 0) {
                        BaseSprite own = this.battleSprite;
                        int range = skill.count;
                        if (ByteUtils.inRange(own.x - targetX, own.y - targetY, range)) {
                            ClientMain.player.pendingSkill = null;
                            GameActivity activity = ClientMain.activity;
                            SkillUse use = new SkillUse(actorView, skill, targetX, targetY);
                            if (activity == null) {
                                QueuedTask queued = new QueuedTask();
                                new TaskQueue().submit(queued);
                                return;
                            }
                            activity.postDelayed(use, 100L);
                        } else if (actorView != null && moveResult == 3) {
                            ClientMain.player.pendingSkill = null;
                            PlayerView moveView = ClientMain.world.view.moveView;
                            if (moveView == null) {
                                new ActorView().update(-11927L);
                                return;
                            }
                            moveView.moveUnit(actorView, skill);
                        }
                    }
                }
            }
        }
        // The path and cast bar are cleared together once now minus startTime reaches duration;
        // for example, startTime 1000 with duration 1500 ends at now 2500. Until then the bar
        // shows the elapsed time against duration, follows computePos, and the unit is pointed at
        // the path's target class id when that id differs from its own.
        PathHolder ps3 = this.battleSprite.path;
        if (ps3 != null && this.castBar != null) {
            long timeLeft2 = now - ps3.startTime;
            if (timeLeft2 >= ps3.duration) {
                this.battleSprite.path = null;
                this.castBar = null;
            } else {
                int targetClassId = ps3.targetClassId;
                if (targetClassId != 0 && targetClassId != this.sprite.classId) {
                    Registry registry = ClientMain.registry;
                    if (registry == null) {
                        new VectorPath().setStrokeWidth(1e-44F);
                        return;
                    }
                    BaseSprite targetSprite = registry.getSprite(targetClassId);
                    if (targetSprite != null) {
                        if (this.battleSprite == null) {
                            new VectorGroup().getRotation();
                            return;
                        }
                        this.battleSprite.setTarget(targetSprite);
                    }
                }
                if (this.castBar == null) {
                    new TaskQueue().flush();
                    return;
                }
                this.castBar.update((int) timeLeft2, (int) this.battleSprite.path.duration);
                if (this == null) {
                    new WrappedDrawable().refresh();
                    return;
                }
                Point pos = computePos();
                Point cur = this.castBar.position;
                if (cur == null) {
                    new ComponentActivity().setContentView(5);
                    return;
                }
                cur.set(pos.x, pos.y);
            }
        }
        if (this.state == 9) {
            if (this == null) {
                new DrawableState().getChangingConfigurations();
                return;
            }
            // The fade runs over 5000 and is clamped to 0..1. For example, 2500 after startTime
            // gives alpha 0.5.
            if (shouldAdvance(now)) {
                float alpha = 1.0f - (((float) (now - this.startTime)) / 5000.0f);
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                } else if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                this.tint.alpha = alpha;
            }
        }
        // pending expires once now passes pendingStart + pendingDuration.
        if (this.battleSprite.pending != null && now > this.battleSprite.pending.pendingStart + this.battleSprite.pending.pendingDuration) {
            this.battleSprite.pending = null;
        }
        if (this.floatingText != null && this.floatingText.startTime < now) {
            if (this == null) {
                Activity activity = new Activity();
                new ActivityTracker().onActivityStopped(activity);
                return;
            }
            removeFloatingText();
        }
        // The base update runs last, after the state, tint and bars for this call are settled.
        super.update(now);
    }

    /**
     * For PC and MER renderers in playMode 3 and states 1 or 3, frames advance one per 100 of
     * elapsed time within a block of getMaxFrames()/3 frames (at least 1). The block is chosen by
     * battleSprite.frames. When paused, startTime itself is used as the elapsed value. Any other
     * case uses the base class.
     */
    @Override // unnamed.ActorView
    public final int getFrameIndex(long now) {
        long relative;
        UnitType kind = ((TileLayer) this.renderer).type;
        if (this.playMode == 3 && (kind == UnitType.PC || kind == UnitType.MER)) {
            switch (this.state) {
                case 1:
                case 3:
                    if (this.paused) {
                        relative = this.startTime;
                    } else {
                        relative = now - this.startTime;
                    }
                    if (relative < 0) {
                        relative = 0;
                        if (this == null) {
                            Activity activity = new Activity();
                            new ActivityMonitor().onActivityStarted(activity);
                            return -3;
                        }
                    }
                    // Worked example: 9 frames, 450 elapsed and frames 2 give step 3, offset 4 % 3
                    // = 1, and index 1 + 3 × 2 = 7. A negative result is returned as 0.
                    int step = Math.max(1, getMaxFrames() / 3);
                    int frameOffset = ((int) (relative / 100)) % step;
                    int position = frameOffset + (step * this.battleSprite.frames);
                    return position < 0 ? 0 : position;
            }
        }
        return super.getFrameIndex(now);
    }

    /**
     * The current state and facing variant choose the image sequence, and directionIndex picks the
     * tile within it. renderer must be a TileLayer.
     */
    @Override // unnamed.ActorView
    public final TileInfo getTile(int directionIndex) {
        int imageIndex = ((TileLayer) this.renderer).indexOf(this.state, this.variant);
        return ((TileLayer) this.renderer).getTileInfo(imageIndex, directionIndex);
    }

    /**
     * Leaves every field at its default, so bind must run before update or the other methods that
     * read battleSprite.
     */
    @Deprecated
    public BoardScreen() {
    }

    /**
     * These points are static, so every BoardScreen shares them and a change made through one
     * instance is seen by all.
     */
    public static android.graphics.Point ANCHOR = new android.graphics.Point();
    public static android.graphics.Point BOARD_ORIGIN = new android.graphics.Point();
    /** What the unit says, over its head. */
    public void addChat(String text, int fontSize) {
        showFloatingText(text, fontSize);
    }
    public void addEffect(Effect a0) {
    }
    /** The name of the skill the unit uses, shouted over its head. */
    public void addMessage(String text, int fontSize) {
        showFloatingText(text, fontSize);
    }
    public void addTime(int a0, long a1) {
    }
    public PlaybackCursor altCursor;
    public void apply(int a0, int a1) {
    }
    /** Shows a summon's changed status on its bars. */
    public void apply(ShapeData shape) {
        // updateShadowBar runs first because a null shape type clears healthBar and secondaryBar.
        // The next two calls rebuild those bars only for HOM or MER shapes.
        updateShadowBar(shape);
        updatePrimaryBar(shape);
        updateSecondaryBar(shape);
    }
    /**
     * Overwritten by each computePos call with the unit's current screen anchor.
     */
    public ScreenPos cameraRef;
    /** The bound unit's guild entry (its name, emblem). */
    public CellEntry cellEntry;
    public Object clearBaseViews() {
        return null;
    }
    public PlaybackCursor cursor;
    public Object damage;
    public void delay(long a0) {
    }
    public void draw() {
    }
    public void fail() {
    }
    public void fail(long a0) {
    }
    public boolean flipped;
    /** The frames of the action it shows. */
    public int getMaxFrames() {
        // getFrameIndex uses this to size its frame blocks, and update uses it for the action-9
        // moveDelay.
        return getFrameCount();
    }
    /**
     * Because this returns null, computeDelay uses factor 96, and mobs keep the multiplier 6.
     */
    public TouchState getTouchState() {
        return null;
    }
    public int height;
    public void init() {
    }
    public Object label;
    public void open() {
    }
    public Object pending;
    public void place(short a0, short a1) {
    }
    public void play(BoardScreen a0, Effect a1, Object a2, Object a3, short a4, long a5, long a6, boolean a7) {
    }
    public void playAnim(int a0, boolean a1) {
    }
    public Object pos;
    public int queueDelay(int a0, boolean a1) {
        return 0;
    }
    public void rebuild() {
    }
    public void recycle() {
    }
    public void refresh() {
    }
    public void refreshLayout() {
    }
    public void removeEffect(Effect a0) {
    }
    public void report() {
    }
    public void reset() {
    }
    public float rotation;
    public void schedule(long a0) {
    }
    /** Shows the unit's action from its start time: the cursor's state. */
    public void scheduleAction(int index, long startTime, boolean paused) {
        setState(index, startTime, paused);
    }
    public void setAnimation(int a0) {
    }
    public void setDelay(long a0) {
    }
    public void setId(long a0) {
    }
    public void setLabel(String a0, int a1) {
    }
    public void setLocked(boolean a0) {
    }
    public Object setOverlay(int a0, boolean a1) {
        return null;
    }
    public void setPosition(short a0, short a1) {
    }
    public void setText(int a0) {
    }
    public void setTimeout(long a0) {
    }
    public void show() {
    }
    public void show(long a0) {
    }
    public void showCode(long a0) {
    }
    public void showMessage(String text, int fontSize) {
        showFloatingText(text, fontSize);
    }
    public void showText(String text, int fontSize) {
        showFloatingText(text, fontSize);
    }
    /** Size and scale of a unit's bar sprite (CharacterSprite colours), in pixels. */
    public static int spriteHeight = 5;
    /**
     * These are BoardScreen's own statics. TOP_POS and SECOND_POS read
     * CharacterSprite.spriteHeight instead.
     */
    public static int spriteScale = 1;
    public static int spriteWidth = 60;
    public void startAnim(int actionId, long startTime) {
        startAction(actionId, startTime);
    }
    /** The unit's motion of a skill use (the skill's action) from the given time. */
    public void startCooldown(int actionId, long startTime) {
        startAction(actionId, startTime);
    }
    public int status;
    /** Its unit's timed statuses (SpellEffectHandler), and the value status 30 sets (10 on, 1 off). */
    public final HashMap<StatusFlag, Timer> statusTimers = new HashMap<>();
    public int statusValue;
    public void applyStatusValue(int value) {
        statusValue = value;
    }
    public Object tooltip;
    public void traceSimple() {
    }
    public void traceValue(long a0) {
    }
    public void warn(long a0) {
    }
    public void warnMissing() {
    }
    public int width;

    /**
     * Written by computeDelay with the positive duration, and by update with 30 per frame when
     * action 9 starts.
     */
    public long moveDelay;
    /**
     * update compares this with the unit's cell to decide whether the map marker needs
     * retargeting.
     */
    public Point targetPoint;
    /**
     * Paused by onPause along with the other overlays.
     */
    public Ticker ticker;
    /** Its colour and opacity (opaque until its status tints it; a dead mob fades). */
    public TintColor tint = new TintColor(1f, 1f, 1f, 1f);
    /**
     * Facing from 1 to 8, derived in update. Together with state, it indexes the TileLayer's image
     * sequences.
     */
    public int variant;
    /** Its unit's last animation (death) has ended. */
    public boolean stateDone;

    public void bindData(ShapeData a0) {
    }
}

/*
 * Runs one batch of battle feedback in a fixed order: it queues a timed Effect2 when the ground
 * map is ready, applies state 7 and an optional position to the board screen, advances a living
 * sprite's frame for trap 136, plays a skill's effects from the source screen, and plays the sound
 * named for the player's cell. All steps read only the final fields set by the constructor. Any
 * early return ends the whole run, so a missing effect list also skips every later step.
 */
package unnamed;

import java.util.LinkedList;

/**
 * Task to display visual effects and play sounds.
 */
public final class DispatchTask implements Runnable {
	public final int divisor;
	public final BoardScreen _3d;
	public final int hp;
	public final int param;
	public final int dir;
	public final short trap;
	public final SkillInfo2 skill;
	public final boolean target;
	public final boolean group;
	public final BoardScreen source;
	public final short load;
	public final BattleSprite sprite;
	public final short type;

    public DispatchTask(int divisor, short what, BoardScreen p3d, int hp, int param, int dir, short trap,
            SkillInfo2 skill, boolean target, boolean group, BoardScreen source, short load, BattleSprite sprite) {
        this.divisor = divisor;
        this.type = what;
        this._3d = p3d;
        this.hp = hp;
        this.param = param;
        this.dir = dir;
        this.trap = trap;
        this.skill = skill;
        this.target = target;
        this.group = group;
        this.source = source;
        this.load = load;
        this.sprite = sprite;
    }

    @Override
	public final void run() {
		Session session;
		LinkedList<Effect2> effects;
		SoundPlayer sound;
		if (divisor > 0) {
            if ((session = ClientMain.session).groundMap == null) {
                return;
            }
            if (session.groundMap.isReady()) {
                // The effect's value is divisor / type in integer division, so divisor 10 and type
                // 3 give 3, and a type of 0 throws ArithmeticException; hp 11 selects 4 instead of
                // 1.
                Effect2 effect = new Effect2(divisor / type, _3d, System.currentTimeMillis(), hp == 11 ? 4 : 1, true);
                if ((effects = ClientMain.session.battle.effects) == null) {
                    return;
                }
                effects.add(effect);
            }
        }

        // The state change is skipped when hp is 5 or 7 or the screen is already in state 9; a dir
        // of zero or less keeps the current position.
        if ((divisor > 0) && (hp != 5) && (hp != 7) && (_3d.state != 9)) {
            if (_3d == null) {
                return;
            }
            _3d.apply(7, param);
            if (dir > 0) {
                _3d.pos = this.dir;
            }
        }

        if (trap == 136) {
            BaseSprite actor;
            if ((actor = _3d.sprite) == null) {
                return;
            }
            if (actor.isAlive()) {
                BattleSprite battleSprite = (BattleSprite) _3d.sprite;
                // Addition binds before the mask, so the frame steps by two and stays within 0 to
                // 7: frame 6 becomes 8 & 7 = 0.
                battleSprite.frame = (byte) (7 & battleSprite.frame + 2);
            }
        }

        if ((skill != null) && (!target)) {
            Effect effect;
            // The main effect also needs group set, while altEffect below plays whenever skill is
            // set and target is false.
            if (group && ((effect = skill.effect) != null)) {
                if (_3d == null) {
                    return;
                }
                _3d.play(source, effect, null, null, load, 0L, -1L, false);
            }

            if ((effect = skill.altEffect) != null) {
                if (_3d == null) {
                    return;
                }
                _3d.play(source, effect, null, null, load, 0L, -1L, false);
            }
        }

        if (sprite == null) {
            return;
        }

        if (!(sprite.type == UnitType.PC)) {
            return;
        }

        BattleSprite player = (PlayerSprite) sprite;
        GameData data = ClientMain.world.data;
        NameTable names = data.names;
        int x = player.x;
        int y = player.y;
        if (data == null) {
            return;
        }
        // The player's x and y map to a cell index that passes through CellHelper.ensureWalkable
        // before its name is looked up and played at volume 1.
        int cell = CellHelper.ensureWalkable(data.cellIndex(x, y));
        if (names == null) {
            return;
        }
        String field = names.nameAt(cell);
        if (field == null) {
            return;
        }
        if ((sound = ClientMain.sound) == null) {
            return;
        }
        sound.play(field, 1f);
    }

}

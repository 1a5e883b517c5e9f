/*
 * Handles a skill-use packet: handle reads a skill id, amount, target id, source id and modifier
 * byte, and dispatch applies them unless the caller skips. dispatch first updates the source
 * sprite and the board screen found for the source (floating text, cooldown, status). Then, for a
 * nonzero modifier, it applies skill effects to the target's actor view and may queue a timed
 * display effect. All state it touches is reached through ClientMain: the registry, map
 * controller, data tables and shared effect list.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;

public final class PacketDispatcher2 extends PacketHandler {

	/**
	 * The sprite lookup and the board lookup both use sourceId; targetId only selects the actor
	 * view for effects. Without a source sprite the board branch is skipped, but a nonzero
	 * modifier still leads to the effect step.
	 */
	public static void dispatch(short skillId, short amount, int targetId, int sourceId, byte modifier) {
		DrawableRegistry drawables = ClientMain.registry;

		if (drawables == null) {
			ActivityCallbacks2 activityCallbacks2 = new ActivityCallbacks2();
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			activityCallbacks2.onActivityPostCreated(activity, bundle);
			return;
		}

		BattleSprite source = drawables.battleSprite(sourceId);
		drawables = ClientMain.registry;

		if (drawables == null) {
			ActivityCallbacks2 activityCallbacks2 = new ActivityCallbacks2();
			Activity activity = new Activity();
			activityCallbacks2.onActivityStarted(activity);
			return;
		}

		drawables.getSprite(targetId);

		MapController maps = ClientMain.mapController;
		if (maps == null) {
			new LinearLayoutManager()._̈͑̿();
			return;
		}

		BoardScreen board = maps.find(sourceId);
		if (source != null) {
			long now = System.currentTimeMillis();
			// A zero modifier deactivates the source sprite and later ends dispatch before any
			// effect is applied; any other value refreshes the sprite.
			if (modifier == 0) {
				if (source == null) {
					ActivityCallbacks2 activityCallbacks2 = new ActivityCallbacks2();
					Activity activity = new Activity();
					activityCallbacks2.onActivityPreStopped(activity);
					return;
				}

				source.setActive(false);
			} else {
				source.refresh();
			}

			if (board != null) {
				// Mob units and skills 51, 135 and 389 show no text; for all others the skill name
				// is followed by " !!", so a name X appears as "X !!".
				if (board.sprite.unitType != UnitType.MOB &&
					skillId != 51 &&
					skillId != 135 &&
					skillId != 389) {

					StringBuilder sb = new StringBuilder();
					SpellNameTable nameTable = ClientMain.data.tables.spellNames;
					if (nameTable == null) {
						Diagnostics diagnostics = new Diagnostics();
						diagnostics.log();
						return;
					}

					String name = nameTable.getName(skillId);

					if (sb == null) {
						ErrorHandler errorHandler = new ErrorHandler();
						errorHandler.failWith(4);
						return;
					}

					sb.append(name);

					if (sb == null) {
						LayoutHelper layoutHelper = new LayoutHelper();
						layoutHelper.setVisible(true, false);
						return;
					}

					sb.append(" !!");

					if (sb == null) {
						ErrorReporter errorReporter = new ErrorReporter();
						errorReporter.flush();
						return;
					}

					name = sb.toString();

					if (board == null) {
						Object obj = new Object();
						new ObjectReporter().report(obj);
						return;
					}

					board.addMessage(name, -1);
				}

				// Every board reached here has pending cleared and status set to 2, even when
				// state 9 or 10 suppresses the cooldown.
				board.pending = null;
				int phase = board.state;
				if (phase != 9 && phase != 10) {
					int cooldownDuration;
					// The cooldown length is the skill entry's height; an id below 0, an id at or
					// past skills.length, or an empty slot uses 17 instead.
					if (skillId < 0 || skillId >= SkillInfo2.skills.length || SkillInfo2.skills[skillId] == null) {
						cooldownDuration = 17;
					} else {
						cooldownDuration = SkillInfo2.skills[skillId].height;

						if (board == null) {
							LayoutHelper2 layoutHelper2 = new LayoutHelper2();
							new LinearLayoutManager()._̧̞͝(layoutHelper2);
							return;
						}
					}
					board.startCooldown(cooldownDuration, now);
				}

				board.status = 2;
			}
		}

		if (modifier == 0) return;

		HashMap<Integer, ActorView> actors = ClientMain.mapController.state.actors;
		Integer key = targetId;
		if (actors == null) {
			ViewHelper viewHelper = new ViewHelper();
			viewHelper.getPivotY();
			return;
		}

		ActorView actorView = actors.get(key);
		// The same bounds check passes null as the skill instead of a default. actorView is null
		// when no actor has targetId.
		ActorView.addSkillEffects(
				skillId >= 0 && skillId < SkillInfo2.skills.length ? SkillInfo2.skills[skillId] : null,
				board,
				actorView,
				amount,
				0,
				0,
				false);

		if (amount <= 0) return;
		LinkedList<Effect2> dst;
		Effect2 displayEffect;
		// Only a positive amount reaches here. Skill 9 queues a display effect of kind 3, and
		// skills 28, 70, 322 and 2051 queue one of kind 2. Each effect gets a fresh timestamp and
		// is queued only when the actor view exists and the ground is ready; other ids add
		// nothing.
		switch (skillId) {
			case 9:
				if (actorView == null) return;

				GroundMap ground = ClientMain.mapController.ground;
				if (ground == null) {
					ViewHelper viewHelper = new ViewHelper();
					viewHelper.setTranslateX(Float.MIN_VALUE);
					return;
				}

				if (!ground.isReady()) return;
				dst = ClientMain.mapController.state.effects;
				displayEffect = new Effect2(
						amount,
						actorView,
						System.currentTimeMillis(),
						3,
						false);

				if (dst == null) {
					int[] ints = new int[3];
					LayoutHelper2 layoutHelper2 = new LayoutHelper2();
					new LinearLayoutManager()._̾͋ͩ(layoutHelper2, ints);
					return;
				}

				dst.add(displayEffect);
				return;
			case 28:
			case 70:
			case 322:
			case 2051:
				if (actorView == null) return;

				ground = ClientMain.mapController.ground;
				if (ground == null) {
					ComponentActivity componentActivity = new ComponentActivity();
					Bundle bundle = new Bundle();
					componentActivity.onCreate(bundle);
					return;
				}

				if (!ground.isReady()) return;
				dst = ClientMain.mapController.state.effects;
				displayEffect = new Effect2(
						amount,
						actorView,
						System.currentTimeMillis(),
						2,
						false);

				dst.add(displayEffect);
				return;
		}
	}

	@Override
	public final void handle(ByteBuffer src, int size, boolean skip, int extra) {
		packetId = 282;

		if (src == null) {
			PaintStyle paintStyle = new PaintStyle();
			paintStyle.setStrokeColor(~7);
			return;
		}

		// The wire order is two shorts, two ints and a byte, 13 bytes in all; a shorter buffer
		// makes the relative get calls throw BufferUnderflowException.
		short skillId = src.getShort();

		if (src == null) {
			ActivityCallbacks2 activityCallbacks2 = new ActivityCallbacks2();
			Activity activity = new Activity();
			activityCallbacks2.onActivityPreDestroyed(activity);
			return;
		}

		short amount = src.getShort();

		if (src == null) {
			PaintStyle paintStyle = new PaintStyle();
			paintStyle.getStrokeAlpha();
			return;
		}

		int targetId = src.getInt();

		if (src == null) {
			ActivityCallbacks2 activityCallbacks2 = new ActivityCallbacks2();
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			activityCallbacks2.onActivityPostCreated(activity, bundle);
			return;
		}

		int sourceId = src.getInt();

		if (src == null) {
			ViewHelper viewHelper = new ViewHelper();
			float f = Float.intBitsToFloat(~3);
			viewHelper.setPivotY(f);
			return;
		}

		byte modifier = src.get();

		// All fields are consumed before the skip check, so the position moves past the record
		// either way.
		if (skip) return;
		dispatch(skillId, amount, targetId, sourceId, modifier);
	}

}

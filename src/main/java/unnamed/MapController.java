/*
 * MapController holds the camera matrices, the map screen's actors and helpers, and the current
 * selection, and turns them into draw data and touch responses. buildFrames works under the screen
 * lock. It drops helpers marked for removal, advances each actor's animations and effects, and
 * emits a Frame per drawable status flags object, actor and helper. onTouch inverts the
 * view-projection matrix to cast a ray from the touch point and marches it to the ground to find a
 * tile. It then hands that tile to a skill, an actor click, a move or a picker command sent over
 * the connection. selectActor, deselectActor and selectNearestActor keep selectedActor, its cursor
 * and the HUD in step.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Extends MapManager; positionOf below overrides it and falls back to the superclass only while no
 * ground map is set.
 */
public final class MapController extends MapManager {
	public GroundMap groundMap;

	public Mesh mesh;
	public TextureAtlas atlas;
	public ActorEntry actors = new ActorEntry();
	public MapScreen screen;

	public Matrix4 projection;
	public Matrix4 cameraMatrix;

	public Matrix4 viewMatrix;
	public Matrix4 modelMatrix;
	/**
	 * Read by onTouch, which inverts it and returns early while it is null, and by projectToScreen
	 * through ClientMain.mapController.
	 */
	public Matrix4 viewProjection;
	public Matrix4 tempMatrix;
	public Matrix4 resultMatrix;
	public Point screenSize;
	/**
	 * Ray sample points from onTouch; the constructor's two-slot array is replaced on the first
	 * touch by 3500 points.
	 */
	public Vector3[] samples;
	public TouchListener touchListener;
	public GestureListener gestureListener;

	/**
	 * At most one actor is selected: selectActor deselects the previous one first, and
	 * deselectActor clears this together with its cursor.
	 */
	public ActorView selectedActor;
	/**
	 * Its position array gives the x, y, z that frame depths are measured from, and its time
	 * drives layer resolution and helper.apply.
	 */
	public AnimationState cameraState;
	public long lastTime;
	public JoystickRenderer joystick;
	/**
	 * Set from selectActor's skipHud argument; picks ActorCursor.RUN or STAND for the cursor
	 * track, and in onTouch makes a tap that hits no actor deselect or select the nearest actor.
	 */
	public boolean dragging;

	public MapController() {
		cameraState = new AnimationState();
		mesh = new Mesh();
		screen = new MapScreen();
		atlas = new TextureAtlas(0, 4, 5);
		actors = new ActorEntry();
		projection = new Matrix4();
		viewMatrix = new Matrix4();
		modelMatrix = new Matrix4();
		viewProjection = new Matrix4();
		tempMatrix = new Matrix4();
		resultMatrix = new Matrix4();
		screenSize = new Point();
		samples = new Vector3[2];
		touchListener = new GestureListener(this);
		gestureListener = new GestureListener(this);
	}

	/**
	 * Returns null when there is nothing to draw. Otherwise the array is sized for the worst case
	 * and trimmed to the slots filled, because null actors, zero-opacity actors and helpers being
	 * removed or hidden get no frame.
	 */
	public final Frame[] buildFrames(long timestamp) {

		synchronized (screen.lock) {
			// Helpers marked in an earlier call are pruned here, before counting; ones marked
			// later in this call stay in the list until the next call.
			Iterator<ViewHelper2> i = screen.helpers.iterator();
			while (i.hasNext()) {
				ViewHelper2 h = i.next();
				if (h.remove) {
					i.remove();
				}
			}
			// Worst case: with flags present, 3 actors and 2 helpers, 6 slots are made; if one
			// actor has zero opacity and one helper is removed, k ends at 4 and the array is cut
			// to 4.
			int actorCount = screen.actors.size();
			if (screen.flags != null) {
				actorCount++;
			}
			actorCount += screen.helpers.size();
			if (actorCount == 0) {
				return null;
			}
			Frame[] frames = new Frame[actorCount];

			int k = 0;
			if (screen.flags != null) {
				StatusFlags flags = screen.flags;
				frames[k] = new Frame();
				Frame fi = frames[k];
				fi.actor = flags;
				fi.drawInfo = flags.drawInfo;
				int i3 = flags.getFrameIndex(timestamp);
				// A negative frame index is clamped to 0 before asking for the pose.
				if (i3 < 0) {
					i3 = 0;
				}
				fi.pose = flags.getPose(i3);
				fi.transform = flags.modelKey;
				fi.values = flags.values.clone();
				k++;
			}
			Matrix4 identity = Animation.identity;
			// A fresh MeshData is installed before any animation.update in this pass, and
			// Animation.flush runs only after all frames are built and sorted.
			Animation.meshData = new MeshData();
			for (ActorView actor : screen.actors.values()) {
				if (actor == null) {
					continue;
				}
				BoardScreen bs;
				PlaybackCursor cursor;
				PlaybackCursor pb;
				Pose pose;

				// Locking the actor's animation list keeps it from changing while it is walked and
				// while updateAnimations runs.
				synchronized (actor.animations) {
					boolean complete = false;
					for (Animation animation : actor.animations) {
						// Animations whose start time is still ahead are neither updated nor
						// marked done.
						if (timestamp - animation.startTime < 0) {
							continue;
						}
						// Inactive effects are stopped; the list is dropped only when no effect is
						// active, so one live effect keeps the stopped ones in the list too.
						if (animation.effects != null) {
							boolean anyActive = false;
							for (PrimEffect effect : animation.effects) {
								if (effect.isActive(timestamp)) {
									anyActive = true;
								} else {
									effect.stop();
								}
							}
							if (!anyActive) {
								animation.effects = null;
							}
						}
						// Expiry is strict and needs a positive duration: start 1000 and duration
						// 500 expire at timestamp 1501 but not at 1500. A zero duration never
						// expires here.
						if (animation.duration > 0 && animation.startTime + animation.duration < timestamp) {
							if (animation.effects != null) {
								for (PrimEffect effect : animation.effects) {
									if (effect != null) {
										effect.stop();
									}
								}
								animation.effects = null;
							}
							if (animation.byteHelper != null) {
								animation.byteHelper.release();
								animation.byteHelper = null;
							}
						}

						animation.update(timestamp);
						// An animation is done once it has neither effects nor a byte helper, so
						// one that began with neither is done on its first update after starting.
						if (animation.effects == null && animation.byteHelper == null) {
							animation.done = true;
							complete = true;
						}
					}
					// updateAnimations runs once per actor, and only if at least one of its
					// animations finished in this pass.
					if (complete) {
						actor.updateAnimations();
					}
				}
				if (actor.drawInfo.opacity != 0.0f) {
					// Non-battle sprites resolve their layer with team 0.
					actor.layerIndex = MapScreen.resolveLayer(cameraState.time,
							actor.sprite.isBattle() ? ((BattleSprite) actor.sprite).team : (byte) 0);
					int frameIndex = actor.getFrameIndex(timestamp);
					if (frameIndex < 0) {
						frameIndex = 0;
					}
					pose = actor.getPose(frameIndex);
					float dx = actor.position.x - cameraState.position[0];
					float dy = actor.position.y - cameraState.position[1];
					float dz = actor.position.z - cameraState.position[2];
					// Depth is the straight-line distance to the camera: offsets of 3, 0 and 4
					// give 5.
					float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
					bs = (BoardScreen) actor.getComponent(BoardScreen.class);
					frames[k] = new Frame();
					frames[k].pose = pose;
					frames[k].depth = distance;
					frames[k].actor = actor;
					frames[k].transform = Matrix4.getModel(actor.modelKey);
					frames[k].values = actor.values.clone();
					frames[k].mirrored = actor.mirrored;
					frames[k].drawInfo = actor.drawInfo;
					// k moves on before the board and cursor data are added, which is why the
					// following writes use k - 1.
					k++;
					if (bs != null) {
						frames[k - 1].width = bs.width;
						frames[k - 1].height = bs.height;
						frames[k - 1].rotation = bs.rotation;
						frames[k - 1].flipped = bs.flipped;
						// The pending request is copied only for the board that is the screen's
						// unitMove.
						if (bs == screen.unitMove) {
							frames[k - 1].pendingRequest = screen.unitMove.pendingRequest;
						}
						if (bs.cursor != null) {
							pb = bs.cursor;
							frames[k - 1].mainTransform = pb.getTransform();
							frames[k - 1].mainValues = bs.cursor.values.clone();
						}
						if (bs.altCursor != null) {
							pb = bs.altCursor;
							frames[k - 1].altTransform = pb.getTransform();
							// With no main cursor, the alt cursor's values stand in as mainValues.
							if (bs.cursor == null) {
								frames[k - 1].mainValues = bs.altCursor.values.clone();
							}
						}
					}
					if (actor.cursor != null) {
						cursor = actor.cursor;
						frames[k - 1].cursorTransform = cursor.getTransform();
						frames[k - 1].trackId = dragging ? ActorCursor.RUN : ActorCursor.STAND;
						frames[k - 1].cursorValues = actor.cursor.values.clone();
					}
				}
			}
			// When a helper's actor is gone or removed, a keepAlive helper is marked for removal
			// and skipped now. Any other helper detaches from the actor and goes on drawing.
			for (ViewHelper2 helper : screen.helpers) {
				if (helper.actor == null || helper.actor.removed) {
					if (helper.keepAlive) {
						helper.remove = true;
					} else {
						helper.actor = null;
					}
				}
				// A rebuild happens when forced or when the actor's version differs from the last
				// one seen; lastVersion is synced first so the same version does not trigger
				// again.
				if (helper.forceUpdate
						|| helper.actor != null
						&& helper.actor.version != helper.lastVersion) {
					if (helper.actor != null) {
						helper.lastVersion = helper.actor.version;
					}
					helper.rebuild();
				}
				// apply runs even for a helper just marked for removal, before the skip below.
				helper.apply(cameraState.time);
				if (helper.remove) {
					continue;
				}
				if (helper.drawInfo.opacity == 0.0f) {
					continue;
				}
				int i1 = helper.getFrameIndex(timestamp);
				Pose pose = helper.getPose(i1);
				float dx = helper.position.x - cameraState.position[0];
				float dy = helper.position.y - cameraState.position[1];
				float dz = helper.position.z - cameraState.position[2];
				float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
				frames[k] = new Frame();
				frames[k].pose = pose;
				frames[k].depth = distance;
				frames[k].actor = helper;
				frames[k].transform = Matrix4.getModel(helper.modelKey);
				frames[k].values = helper.values.clone();
				// Helper frames are never mirrored.
				frames[k].mirrored = false;
				frames[k].drawInfo = helper.drawInfo;
				k++;
			}
			if (actorCount != k) {
				frames = Arrays.copyOf(frames, k);
			}
			Arrays.sort(frames, new DescendingFloatComparator());
			Animation.flush();
			return frames;
		}
	}

	/**
	 * Only the current selection can be deselected; any other actor leaves everything unchanged.
	 * It clears the cursor, the selection and the player's pending value, then hides the HUD if
	 * there is one.
	 */
	public final void deselectActor(ActorView actor, boolean commandType) {
		if (selectedActor != actor) {
			return;
		}
		int actorType = actor.sprite.id;
		int actorLayer = actor.sprite.zOrder;
		if (selectedActor == null) {
			return;
		}
		selectedActor.deselect();
		selectedActor.cursor = null;
		selectedActor = null;
		ClientMain.player.pending = null;
		GameHud hud = ClientMain.activity.hud;
		if (hud == null) {
			return;
		}
		hud.hide();
		// selectActor passes false, so swapping the selection does not start a nearest-actor
		// search.
		if (commandType) {
			selectNearestActor();
		}
	}

	/**
	 * Invisible actors are ignored. A new selection gets its ActorCursor created on first use. The
	 * HUD is hidden, and with no HUD the method returns before select is called.
	 */
	public final void selectActor(final ActorView actor, final boolean skipHud) {
		if (!actor.isVisible()) {
			return;
		}
		dragging = skipHud;
		if (selectedActor != actor) {
			if (selectedActor != null) {
				deselectActor(selectedActor, false);
			}
			selectedActor = actor;
			if (actor.cursor == null) {
				actor.cursor = new ActorCursor(actor);
			}
		}
		GameHud hud = ClientMain.activity.hud;
		if (hud == null) {
			return;
		}
		hud.hide();
		BaseSprite baseSprite = actor.sprite;
		if (baseSprite == null) {
			return;
		}
		// For battle sprites, state 1 moves to 2 and sends Message(id, 2) without selecting; only
		// state 3 goes on to select; any other state returns.
		if (baseSprite.isBattle()) {
			baseSprite = actor.sprite;
			if (baseSprite == null) {
				return;
			}
			BattleSprite ev = baseSprite.getBattle();
			if (ev.state == 1) {
				ev.state = 2;
				ConnectionThread conn = ClientMain.connection;
				Message msg = new Message(ev.id, 2);
				if (conn == null) {
					return;
				}
				conn.send(msg);
				return;
			}
			if (ev.state != 3) {
				return;
			}
			if (actor == null) {
				return;
			}
		}
		actor.select();
	}

	/**
	 * Screen coordinates become normalized device coordinates around the screen centre. On a
	 * 1080×1920 screen a touch at (540, 480) gives x 0, y -480, and so nx 0 and ny 0.5; y is
	 * negated because screen y grows downward.
	 */
	public final void onTouch(float touchX, float touchY, boolean isLongPress) {
		final int MAX_SAMPLE_DEPTH;
		Matrix4 mat = viewProjection;
		if (mat == null) {
			return;
		}

		float x = touchX - screenSize.x / 2;
		float y = touchY - screenSize.y / 2;

		float nx = 2 * x / screenSize.x;
		float ny = -2 * y / screenSize.y;

		float[] invMat = new float[16];
		if (!Matrix.invertM(invMat, 0, (float[]) mat.data, 0)) {
			GameLog.warn("Matrix can't be inverted");
			return;
		}

		float[] ndc = new float[4];
		ndc[0] = nx;
		ndc[1] = ny;
		ndc[2] = 0;
		ndc[3] = 1;

		float[] dst = new float[4];
		// The near point at depth 0 is unprojected with a perspective divide by w.
		Matrix.multiplyMV(dst, 0, invMat, 0, ndc, 0);
		float worldX = dst[0] / dst[3];
		float worldY = dst[1] / dst[3];
		float worldZ = dst[2] / dst[3];

		// A second point a little deeper along the view ray gives the ray direction
		ndc[2] = 0.1f;
		Matrix.multiplyMV(dst, 0, invMat, 0, ndc, 0);
		Vector3 farPos = new Vector3(dst[0] / dst[3], dst[1] / dst[3], dst[2] / dst[3]);
		Vector3 direction = new Vector3(farPos);
		direction.x -= worldX;
		direction.y -= worldY;
		direction.z -= worldZ;
		// After normalizing, sample i lies i world units along the ray, so 3500 samples reach 3500
		// units from the near point.
		direction.scale(1.0f / direction.len());
		direction.scale(1.0f);
		MAX_SAMPLE_DEPTH = 350 * 10;
		// The array is kept between touches when its length fits, but every element is replaced on
		// each touch.
		if (samples == null || samples.length != MAX_SAMPLE_DEPTH) {
			samples = new Vector3[MAX_SAMPLE_DEPTH];
		}
		for (int i = 0; i < samples.length; i++) {
			Vector3 sample = new Vector3(direction);
			sample.scale(i);
			sample.x += worldX;
			sample.y += worldY;
			sample.z += worldZ;
			samples[i] = sample;
		}

		int gx = 0;
		int gy = 0;
		GroundMap map = groundMap;
		if (map == null || map.glRenderer == null) {
			return;
		}

		// Walk along the ray until a sample lies on or below the ground
		int hit = 0;
		while (hit < samples.length) {
			Vector3 sample = samples[hit];
			GlRenderer r = groundMap.glRenderer;

			// The ray's x goes through mapX and its z through mapY to get the tile.
			gx = (int) r.mapX(sample.x);
			gy = (int) r.mapY(sample.z);
			if (groundMap.heightAt(sample.x, sample.z) < sample.y) {
				hit++;
				continue;
			}

			// When the sample at or below the ground is not the first, the tile comes from the
			// sample before it. If samples 0 to 41 are above and 42 is not, sample 41 gives the
			// tile.
			if (hit > 0) {
				sample = samples[hit - 1];
				r = groundMap.glRenderer;
				gx = (int) r.mapX(sample.x);
				gy = (int) r.mapY(sample.z);
			}
			break;
		}
		if (hit == samples.length) {
			// No sample reached the ground
			return;
		}
		Point tilePos = new Point(gx, gy);

		DrawableRegistry registry = ClientMain.registry;
		if (registry == null || ClientMain.player == null) {
			return;
		}
		if (screen.unitMove == null) {
			return;
		}
		Point offsetTilePos = new Dimension(tilePos);
		// The exact tile is tried first. On a plain tap with no hit, the eight neighbours are
		// scanned column by column. The first actor found is taken unless it is the player's own
		// unitMove while no skill is selected.
		ActorView actor = findActorAt(tilePos);
		if (actor == null && !isLongPress) {
			SEARCH_LOOP:
			for (int dx = tilePos.x - 1; dx <= tilePos.x + 1; dx++) {
				for (int dy = tilePos.y - 1; dy <= tilePos.y + 1; dy++) {
					if (dx == tilePos.x && dy == tilePos.y) {
						continue;
					}
					offsetTilePos.set(dx, dy);
					actor = findActorAt(offsetTilePos);
					if (actor != null && (actor != screen.unitMove
							|| ClientMain.activity.hud.selectedSkill != null)) {
						break SEARCH_LOOP;
					}
					actor = null;
				}
			}
		}
		// A pending request is cancelled by sending ClientRequest(24). With no connection the
		// method returns and the request stays pending.
		if (screen.unitMove.pendingRequest != null) {
			ConnectionThread conn = ClientMain.connection;
			ClientRequest request = new ClientRequest(24);
			if (conn == null) {
				return;
			}
			conn.send(request);
			screen.unitMove.pendingRequest = null;
		}
		Skill command = ClientMain.activity.hud.selectedSkill;
		// Skills with the 2 bit in targetFlags aim at the tile. If tryQueueAction refuses, the
		// tile goes either into the home command or into a Message with the skill id and level.
		// The selected skill is then cleared.
		if (command != null && (command.targetFlags & 2) != 0) {
			UnitMoveView um = screen.unitMove;
			if (um == null) {
				return;
			}
			if (!um.tryQueueAction(0, tilePos.x, tilePos.y, command.range, command.id, command.level)) {
				// The home command takes the tile and type 9, the controller switches to
				// UnitType.HOM, and type is then set to 1.
				if (ClientMain.activity.hud.skills.skillType == 2 && ClientMain.player.homeCommand != null) {
					ClientMain.player.homeCommand.type = 9;
					ClientMain.player.homeCommand.limit = tilePos.x;
					ClientMain.player.homeCommand.extra = tilePos.y;

					ActorController actorController = ClientMain.world.actors.controller;
					UnitType type = UnitType.HOM;
					int targetId = ClientMain.player.homeCommand.target.targetId;
					if (actorController == null) {
						return;
					}
					actorController.setUnitType(type);
					ClientMain.player.homeCommand.type = 1;
				} else {
					ConnectionThread conn;
					conn = ClientMain.connection;
					Message message2 = new Message(ClientMain.activity.hud.selectedSkill.id, ClientMain.activity.hud.selectedSkill.level, tilePos.x, tilePos.y);
					if (conn == null) {
						return;
					}
					conn.send(message2);
				}
			}
			if (ClientMain.activity.hud == null) {
				return;
			}
			ClientMain.activity.hud.clearSelectedSkill();
			return;
		}
		// A found actor gets a click unless its kind is 9, which is clicked only while skill 54 is
		// selected.
		if (actor != null && (actor.kind != 9 || command != null && command.id == 54)) {
			if (screen.unitMove == null) {
				return;
			}
			screen.unitMove.handleClick(actor, null);
			return;
		}
		// With dragging set, an empty tap deselects with commandType true, which then selects the
		// nearest actor; with no selection it selects the nearest directly. Handling continues
		// below either way.
		if (dragging) {
			if (selectedActor != null) {
				deselectActor(selectedActor, true);
			} else {
				selectNearestActor();
			}
		}
		GameHud hud = ClientMain.activity.hud;
		boolean mode1 = hud.mode1;
		// With neither HUD mode active, a disabled player sends the picker's hit point with code
		// 20, and an enabled player moves unitMove to the tile.
		if (!mode1 && !hud.enabledFlag) {
			if (!ClientMain.player.enabled) {
				if (groundMap.picker == null) {
					return;
				}
				// A failed pick resets picker.hit and ends the tap; the same holds in the two
				// branches below.
				if (!groundMap.picker.pick(groundMap, tilePos)) {
					groundMap.picker.hit = false;
					return;
				}

				ConnectionThread conn;
				conn = ClientMain.connection;
				Message message = new Message((short) groundMap.picker.hitPoint.x, (short) groundMap.picker.hitPoint.y, 20);
				if (conn == null) {
					return;
				}
				conn.send(message);
				return;
			}
			UnitMoveView um = screen.unitMove;
			Dimension dimension = new Dimension(tilePos);
			if (um == null) {
				return;
			}
			um.moveTo(dimension);
			return;
		}
		ActorController act;
		// The home command takes the picked point with type 2 and switches the controller to
		// UnitType.HOM; the merc branch below does the same with UnitType.MER.
		if (mode1 && ClientMain.player.homeCommand != null) {
			if (groundMap.picker == null) {
				return;
			}
			if (!groundMap.picker.pick(groundMap, tilePos)) {
				groundMap.picker.hit = false;
				return;
			}
			ClientMain.player.homeCommand.limit = groundMap.picker.hitPoint.x;
			ClientMain.player.homeCommand.extra = groundMap.picker.hitPoint.y;
			ClientMain.player.homeCommand.type = 2;
			act = ClientMain.world.actors.controller;
			UnitType type = UnitType.HOM;
			int targetId = ClientMain.player.homeCommand.target.targetId;
			if (act == null) {
				return;
			}
			act.setUnitType(type);
			return;
		}

		if (!ClientMain.activity.hud.enabledFlag || ClientMain.player.mercCommand == null) {
			return;
		}
		if (groundMap.picker == null) {
			return;
		}
		if (!groundMap.picker.pick(groundMap, tilePos)) {
			groundMap.picker.hit = false;
			return;
		}
		ClientMain.player.mercCommand.limit = groundMap.picker.hitPoint.x;
		ClientMain.player.mercCommand.extra = groundMap.picker.hitPoint.y;
		ClientMain.player.mercCommand.type = 2;
		act = ClientMain.world.actors.controller;
		UnitType type = UnitType.MER;
		int targetId = ClientMain.player.mercCommand.target.targetId;
		if (act == null) {
			return;
		}
		act.setUnitType(type);
	}

	/**
	 * The threshold starts at the map diagonal in units of 100 per cell: a 40×30 map gives 4000 by
	 * 3000, and so 5000. Only actors strictly closer than this can be chosen.
	 */
	public final void selectNearestActor() {
		Point mapDemsion = new Dimension(groundMap.gat.width * 100, groundMap.gat.height * 100);
		double mapWidth = mapDemsion.x;
		double mapHeight = mapDemsion.y;
		int smallestDistanceSq = (int) Math.sqrt(mapHeight * mapHeight + mapWidth * mapWidth);
		ActorView found = null;
		if (screen.actors == null) {
			return;
		}
		for (ActorView actor : screen.actors.values()) {
			if (actor == screen.unitMove) {
				continue;
			}
			BaseSprite baseSprite = actor.sprite;
			// A null sprite ends the whole search without selecting anything.
			if (baseSprite == null) {
				return;
			}
			if (baseSprite.isBattle()) {
				if (actor == null) {
					return;
				}
				// Battle actors whose BoardScreen reports stateDone are passed over, as are
				// invisible ones and UnitType.MOB sprites.
				if (((BoardScreen) actor.getComponent(BoardScreen.class)).stateDone) {
					continue;
				}
			}
			if (!actor.isVisible()) {
				continue;
			}
			if (actor.sprite.type == UnitType.MOB) {
				continue;
			}
			// Positions are cell × 100 plus the sprite's offset, taken relative to the player. A
			// delta of (300, 400) gives 500 after the cast truncates.
			Point delta = new Dimension(actor.sprite.x * 100 + actor.sprite.offset.x - ClientMain.player.x * 100 - ClientMain.player.offset.x, actor.sprite.y * 100 + actor.sprite.offset.y - ClientMain.player.y * 100 - ClientMain.player.offset.y);
			double deltaX = delta.x;
			double deltaY = delta.y;
			int distanceSq = (int) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
			// The strict comparison keeps the first actor met among equal distances, in the map's
			// iteration order.
			if (distanceSq < smallestDistanceSq) {
				smallestDistanceSq = distanceSq;
				found = actor;
			}
		}
		if (found != null) {
			selectActor(found, false);
		}
	}

	/**
	 * A missing actor map yields a new BoardScreen and an unknown id yields null; otherwise the
	 * actor's BoardScreen component is returned.
	 */
	public final BoardScreen findBoardScreen(int index) {
		HashMap<Integer, ActorView> map = screen.actors;
		Integer key = index;
		if (map == null) {
			return new BoardScreen();
		}
		ActorView actor = map.get(key);
		if (actor == null) {
			return null;
		}
		return (BoardScreen) actor.getComponent(BoardScreen.class);
	}

	/**
	 * Cell and offset pass through MathUtil.tileOffset and are divided by 100, then the renderer
	 * maps them to world x and z. y is the ground height there. Without a renderer a new default
	 * Vector3 is returned.
	 */
	public final Vector3 gridToVector(int x1, int y1, int x2, int y2) {
		Vector3 vec = new Vector3();
		GlRenderer r = groundMap.glRenderer;
		float x = MathUtil.tileOffset(x1, 100, x2, 50) / 100.0f;
		if (r == null) {
			return new Vector3();
		}

		vec.x = r.toWorldX(x);
		r = groundMap.glRenderer;
		float y = MathUtil.tileOffset(y1, 100, y2, 50) / 100.0f;
		if (r == null) {
			return new Vector3();
		}

		vec.z = r.toWorldZ(y);

		float xf = vec.x;
		float zf = vec.z;
		if (groundMap == null) {
			return new Vector3();
		}

		vec.y = groundMap.heightAt(xf, zf);
		return vec;
	}

	/**
	 * The halved device coordinate times the screen size gives the offset from the centre in
	 * pixels: x 0.5 on a 1080-wide screen becomes 270, the opposite of onTouch's nx = 2x / width.
	 */
	public final ScreenPos toScreenPos(Vector3 worldPos) {
		ScreenPos newPos = projectToScreen(worldPos);
		ScreenPos res;
		if (newPos == null) {
			return new ScreenPos();
		}

		newPos.setScale(1, 1);
		res = newPos;

		res.x /= 2;
		res.y /= 2;
		res.x *= screenSize.x;
		res.y *= screenSize.y;
		return res;
	}

	/**
	 * Uses the viewProjection of ClientMain.mapController rather than this object's field, divides
	 * by w, and keeps only x and y.
	 */
	public final ScreenPos projectToScreen(Vector3 vec) {
		float[] res = new float[]{vec.x, vec.y, vec.z, 1};
		float[] dist = new float[4];
		Matrix4.transformVec(dist, res, ClientMain.mapController.viewProjection);
		for (int i = 0; i < 3; i++) {
			dist[i] /= dist[3];
		}
		return new ScreenPos(dist[0], dist[1]);
	}

	/**
	 * Returns the first visible actor whose sprite sits on the cell. Invisible ones on the same
	 * cell are skipped, so a later visible one still matches; null when none does.
	 */
	public final ActorView findActorAt(Point pos) {
		if (screen.actors == null) {
			return new ActorView();
		}
		for (ActorView actor : screen.actors.values()) {
			BaseSprite baseSprite = actor.sprite;
			if (baseSprite.x != pos.x || baseSprite.y != pos.y) {
				continue;
			}
			if (actor == null) {
				return new ActorView();
			}
			if (actor.isVisible()) {
				return actor;
			}
		}
		return null;
	}

    public ActorEntry actorHolder = new ActorEntry();
    public AnimationState animation;
    public AnimationState animationState;
    public void applyStatusValue(int a0) {
    }
    public BaseSprite cell;
    /**
     * find, findActor, getActor, getBoard, getElement, getScreen and findBoard all end in
     * findBoardScreen with the same id.
     */
    public BoardScreen find(int id) {
        return findBoardScreen(id);
    }
    public BoardScreen findActor(int id) {
        return find(id);
    }
    public BoardScreen getActor(int id) {
        return findBoardScreen(id);
    }
    public BoardScreen getBoard(int id) {
        return findBoardScreen(id);
    }
    public BoardScreen getElement(int id) {
        return findBoardScreen(id);
    }
    /**
     * getPosition, tileAt, unproject and toWorld all pass their four arguments unchanged to
     * gridToVector; the short offsets here are widened to int.
     */
    public Vector3 getPosition(int x, int y, short offX, short offY) {
        return gridToVector(x, y, offX, offY);
    }
    public BoardScreen getScreen(int id) {
        return findBoardScreen(id);
    }
    public GroundMap ground;
    public Matrix4 inverseRotation;
    public long lastTick;
    public Matrix4 model;
    public SceneState player;
    public Matrix4 rotation;
    public MapScreen state;
    public Vector3 tileAt(int x, int y, int offX, int offY) {
        return gridToVector(x, y, offX, offY);
    }
    public ScreenPos toScreen(Vector3 world) {
        return toScreenPos(world);
    }
    public Vector3 unproject(int x, int y, int offX, int offY) {
        return gridToVector(x, y, offX, offY);
    }
    public Matrix4 view = new Matrix4();

    public CameraAngle animState = new CameraAngle();
    public Matrix4 camera;
    public GameConfig config = new GameConfig();
    public Events events = new Events();
    /** Listeners told when the sprite atlas got new textures. */
    public static final class Events {
        public final ArrayList<MapListener> listeners = new ArrayList<>();
        /**
         * Listeners are appended in call order, and the same listener can be added more than once.
         */
        public void register(MapListener listener) {
            listeners.add(listener);
        }
    }
    /** The unit with this id on the map (null when not seen). */
    public BaseSprite getCell(int id) {
        // Returns null while there is no registry; otherwise the registry's lookup decides.
        return ClientMain.registry == null ? null : ClientMain.registry.lookup(id);
    }
    public void handleTap(float x, float y, boolean longPress) {
        onTouch(x, y, longPress);
    }
    public Textures helper = new Textures();
    /** The map's sprite texture atlas (CharacterSprite bars pack their colours in it). */
    public static final class Textures {
        public final TextureAtlas parser = new TextureAtlas(1, 0, 0);
    }
    public MapRules level = new MapRules();
    /** The map shown (its name picks the signboards). */
    public GroundMap mapData;
    public MapScreen mapScreen;
    public Point origin;
    public MapPicker picker = new MapPicker();
    public JoystickRenderer renderer;
    /** The player's state (ClientMain.player). */
    public TileRegistry tiles = new TileRegistry();
    public Vector3 toWorld(int cellX, int cellY, int offX, int offY) {
        return gridToVector(cellX, cellY, offX, offY);
    }

    @Override
    public Vector3 positionOf(int cellX, int cellY, int offX, int offY) {
        return groundMap != null ? gridToVector(cellX, cellY, offX, offY) : super.positionOf(cellX, cellY, offX, offY);
    }

    public BoardScreen findBoard(int id) {
        return findBoardScreen(id);
    }
}

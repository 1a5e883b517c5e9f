/*
 * Runs one client frame update. When a ground map is loaded, it advances actors, rebuilds the
 * camera matrices, refreshes nearby lights and overhead markers, prunes finished effects and idle
 * units, renders the mesh, and hands a snapshot of the result to the joystick exchange as its
 * pending state. The exchange's state decides how much work is done: 1 publishes a bare snapshot,
 * 2 skips the frame, and any other value runs the full update. All inputs come from static fields
 * on ClientMain, chiefly mapController and its animation state, so matrices computed early in the
 * call feed the marker projection and the snapshot later in the same call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.opengl.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Runnable that performs a single frame step each time run() is called, reading and writing the
 * shared ClientMain state.
 */
public final class FrameUpdateTask
implements Runnable
{
	/**
	 * Reads the clock once, so every time-based test in this frame (job interval, actor updates,
	 * effect and light expiry, status timeout) compares against the same instant.
	 */
	@Override
	public final void run() {
		GameActivity gameActivity = ClientMain.activity;
		// Marks the activity as mid-update, and the flag is cleared at the end of the normal path;
		// with no ground map, setting and clearing the flag is all that happens.
		gameActivity.updating = true;
		Objects.requireNonNull(ClientMain.instance);
		MapController mapController = ClientMain.mapController;
		long currentTime = System.currentTimeMillis();
		if (mapController.groundMap != null) {
			// Snapshot handed to the exchange; in state 1 only groundMap and layout are filled
			// before it is published.
			StateHolder stateHolder = new StateHolder();
			stateHolder.groundMap = mapController.groundMap;
			stateHolder.layout = mapController.screen.layout;
			StateExchange joystick = mapController.joystick;
			int state = joystick.state;
			if (state == 1) {
				joystick.pending = stateHolder;
			} else if (state != 2) {
				// Enqueues a Job at most once per 10000 ms; a zero lastTick means no tick has been
				// recorded yet, so the first frame only stores the time and starts the interval.
				long lastTick = mapController.lastTick;
				if (lastTick != 0L) {
					if (currentTime - lastTick >= 10000L) {
						TaskQueueThread taskQueueThread = ClientMain.taskQueue;
						Job job = new Job();
						if (taskQueueThread == null) {
							new ViewHelper().getScaleY();
							return;
						}
						taskQueueThread.enqueue(job);
						mapController.lastTick = currentTime;
					}
				} else {
					mapController.lastTick = currentTime;
				}
				HashMap<Integer, ActorView> actors = mapController.screen.actors;
				if (actors == null) {
					new PaintStyle().setTrimPathOffset(Float.intBitsToFloat(0xffffffff));
					return;
				}
				// Actors advance to currentTime before the camera and overhead markers are
				// computed from the new state.
				for (ActorView actorView : actors.values()) {
					if (actorView == null) {
						continue;
					}
					actorView.update(currentTime);
				}
				if (mapController.screen.reporter != null) {
					// With a position reporter present, the animation position is refreshed before
					// the matrices below read it.
					AnimationState animation = mapController.animation;
					if (animation == null) {
						LayoutHelper2 layoutHelper = new LayoutHelper2();
						new LinearLayoutManager()._̳͎͟(layoutHelper);
						return;
					}
					animation.updatePosition();
				}
				// Camera transform: distance, fixed pitch, heading, then the inverse of the position
				Matrix4[] cameraSteps = new Matrix4[4];
				cameraSteps[0] = Matrix4.translate(0.0f, 0.0f, mapController.animation.distance);
				// -0.7853982 is -π/4, a fixed 45° pitch about the x axis; the heading is kept in
				// degrees and converted here, so heading 90 gives a rotation of π/2 about y.
				cameraSteps[1] = Matrix4.rotate(-0.7853982f, 1.0f, 0.0f, 0.0f);
				cameraSteps[2] = Matrix4.rotate(mapController.animation.heading / 180.0f * (float)Math.PI, 0.0f,
						1.0f, 0.0f);
				float[] negatedPosition = new float[3];
				float[] position = mapController.animation.position;
				negatedPosition[0] = -position[0];
				negatedPosition[1] = -position[1];
				negatedPosition[2] = -position[2];
				cameraSteps[3] = Matrix4.translateBy(negatedPosition);
				mapController.rotation = Matrix4.multiply(cameraSteps);
				// Heading sine and cosine plus the fixed pitch's sine and cosine are reused to
				// fill the model matrix values directly rather than multiplying step matrices.
				float sinHeading = (float)Math.sin(mapController.animation.heading / 180.0f * (float)Math.PI);
				float cosHeading = (float)Math.cos(mapController.animation.heading / 180.0f * (float)Math.PI);
				double pitch = 0.7853982f;
				float sinPitch = (float)Math.sin(pitch);
				float cosPitch = (float)Math.cos(pitch);
				AnimationState modelState = mapController.animation;
				float distance = modelState.distance;
				// Entries 3 and 11 carry the heading's sine and cosine, while entries 12 to 15
				// combine the pitch, the camera distance and the camera position.
				float[] modelValues = new float[16];
				modelValues[0] = 0.0f;
				modelValues[1] = 0.0f;
				modelValues[2] = 0.0f;
				float negSinHeading = modelValues[3] = -sinHeading;
				modelValues[4] = 0.0f;
				modelValues[5] = 1.0f;
				modelValues[6] = 0.0f;
				modelValues[7] = 0.0f;
				modelValues[8] = 0.0f;
				modelValues[9] = 0.0f;
				modelValues[10] = 0.0f;
				modelValues[11] = cosHeading;
				modelValues[12] = cosPitch * -10.014306f;
				float[] cameraPosition = modelState.position;
				modelValues[13] = -sinPitch * distance - cameraPosition[1];
				modelValues[14] = sinPitch * -10.014306f;
				float offsetX = negSinHeading * cameraPosition[0];
				modelValues[15] = cosPitch * distance - (cosHeading * cameraPosition[2] + offsetX);
				mapController.model = new Matrix4(modelValues);
				// Camera with the eye at the origin looking toward +z with +y up, so all placement
				// comes from the rotation steps above.
				Matrix.setLookAtM((float[])mapController.view.data, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
						1.0f, 0.0f);
				mapController.viewProjection = Matrix4.multiplyAll(mapController.projection, mapController.view,
						mapController.rotation);
				// Uses the opposite angles of the heading and pitch steps, in reverse order, to
				// build a rotation that undoes the camera turn.
				Matrix4[] inverseSteps = new Matrix4[2];
				inverseSteps[0] = Matrix4.rotate(-mapController.animation.heading / 180.0f * (float)Math.PI, 0.0f,
						1.0f, 0.0f);
				inverseSteps[1] = Matrix4.rotate(0.7853982f, 1.0f, 0.0f, 0.0f);
				mapController.inverseRotation = Matrix4.multiply(inverseSteps);
				AnimationState projectedState = mapController.animation;
				float[] transformed = projectedState.transformed;
				float[] mvpValues = (float[])mapController.viewProjection.data;
				float[] homogeneous = new float[4];
				float[] projectedPosition = projectedState.position;
				homogeneous[0] = projectedPosition[0];
				homogeneous[1] = projectedPosition[1];
				homogeneous[2] = projectedPosition[2];
				homogeneous[3] = 1.0f;
				// Projects the camera's focus position, with w set to 1, through the combined
				// view-projection into the animation's transformed array.
				Matrix.multiplyMV(transformed, 0, mvpValues, 0, homogeneous, 0);
				AnimationState movedState = mapController.animation;
				// Lights and overhead markers are refreshed only on frames where the camera is
				// moving or flagged dirty.
				if (movedState.moving || movedState.dirty) {
					if (ClientMain.registry != null) {
						LightSource[] lights = mapController.groundMap.lights;
						if (lights != null) {
							// Sized to every light, the most that can pass the range test, then
							// trimmed to the real count afterwards.
							LightSource[] nearbyLights = new LightSource[lights.length];
							LightSource[] activeLights = mapController.mesh.lights;
							int activeCount;
							if (activeLights != null) {
								activeCount = activeLights.length;
							} else {
								activeCount = 0;
							}
							PositionReporter reporter = mapController.screen.reporter;
							int nearbyCount;
							// Without a reporter position no light counts as nearby, so
							// mesh.lights becomes an empty array.
							if (reporter != null && reporter.position != null) {
								nearbyCount = 0;
								for (LightSource light : lights) {
									Vector3 reporterPosition = mapController.screen.reporter.position;
									float x = reporterPosition.x;
									float[] center = light.bounds.values;
									float radius = light.radius;
									// Axis-aligned cube test, edges included: with a center x of
									// 10 and a radius of 3, x passes from 7 through 13, and the
									// same check follows for y and z.
									if (x >= center[0] - radius && x <= center[0] + radius) {
										float y = reporterPosition.y;
										if (y >= center[1] - radius && y <= center[1] + radius) {
											float z = reporterPosition.z;
											if (z >= center[2] - radius && z <= center[2] + radius) {
												int next = nearbyCount + 1;
												nearbyLights[nearbyCount] = light;
												int index;
												// Look for the light among the mesh's current lights
												for (index = 0; index < activeCount && activeLights[index] != light; index++) {}
												// Reaching activeCount means the light was not
												// already on the mesh, so expire() is called only
												// for lights newly in range.
												if (index == activeCount) {
													if (light == null) {
														new PaintStyle().getStrokeColor();
														return;
													}
													light.expire();
												}
												nearbyCount = next;
											}
										}
									}
								}
							} else {
								nearbyCount = 0;
							}
							// Replaces the mesh's light list with exactly the lights that passed
							// the test, in their original order.
							mapController.mesh.lights = Arrays.copyOf(nearbyLights, nearbyCount);
						}
					}
					OverheadBox[] markers = ClientMain.activity.hud.overheads;
					if (markers != null) {
						for (OverheadBox marker : markers) {
							Objects.requireNonNull(marker);
							if (ClientMain.activity.hud.hudLayer != null) {
								MapController map = ClientMain.mapController;
								Placement placement = marker.placement;
								int tileX = placement.tileX;
								int tileY = placement.tileY;
								if (map == null) {
									Bundle bundle = new Bundle();
									Activity activity = new Activity();
									new LifecycleHelper().onActivityCreated(activity, bundle);
									return;
								}
								// Converts the marker's tile coordinates to a world point, then to
								// screen coordinates, using the matrices rebuilt earlier in this
								// frame.
								Vector3 worldPos = map.unproject(tileX, tileY, 0, 0);
								MapController screenMap = ClientMain.mapController;
								if (screenMap == null) {
									new PositionReporter().refresh();
									return;
								}
								ScreenPos screenPos = screenMap.toScreen(worldPos);
								float screenX = screenPos.x;
								// The marker is shown only when the point lies strictly inside the
								// screen; a point on any edge counts as off screen and falls
								// through to be hidden.
								if (!(screenX <= 0.0f)) {
									Point screenSize = ClientMain.mapController.screenSize;
									if (!(screenX >= screenSize.x)) {
										float screenY = screenPos.y;
										if (!(screenY <= 0.0f) && !(screenY >= screenSize.y)) {
											View view = marker.view;
											if (view == null) {
												Bundle bundle = new Bundle();
												Activity activity = new Activity();
												new ActivityTracker().onActivityCreated(activity, bundle);
												return;
											}
											// 0 is View.VISIBLE.
											view.setVisibility(0);
											screenPos.y += (float)marker.placement.offset;
											int left = (int)screenPos.x;
											View rootView = ClientMain.activity.hud.hudLayer;
											if (rootView == null) {
												new ChunkHelper().load();
												return;
											}
											float rootHeight = rootView.getHeight();
											float posY = screenPos.y;
											GameActivity hostActivity = ClientMain.activity;
											if (hostActivity == null) {
												new ValueBuffer().reset();
												return;
											}
											// Flips y from bottom-up to top-down and lifts the box
											// 15 dp: with a root height of 1000, posY 200 and
											// dp(15) equal to 45, top is 755.
											int top = (int)(rootHeight - (hostActivity.dp(15.0f) + posY));
											Point anchor = new Dimension(left, top);
											int anchorY = anchor.y;
											Point size = marker.size;
											// Shifts the anchor up by half the marker's height; a
											// height of 60 moves 755 to 725.
											anchor.y = anchorY - size.y / 2;
											GameHud hud = ClientMain.activity.hud;
											RelativeLayout layout = marker.view;
											if (hud == null) {
												new StateHelper().mutate();
												return;
											}
											hud.place(layout, anchor, size, false);
											// Skips the hide step below, which is reached only by
											// markers outside the screen.
											continue;
										}
									}
								}
								View view = marker.view;
								if (view == null) {
									new LayoutHelper().jumpToCurrentState();
									return;
								}
								// 8 is View.GONE, so an off-screen marker takes no layout space.
								view.setVisibility(8);
							}
						}
					}
				}
				HashMap<Integer, ActorView> actorMap = mapController.screen.actors;
				if (actorMap == null) {
					new PaintStyle().getStrokeColor();
					return;
				}
				for (ActorView actorView : actorMap.values()) {
					if (actorView == null) {
						continue;
					}
					AnimationState cameraState = mapController.animation;
					// An actor is skipped only when the camera is still, its grid position matches
					// lastPos and its target matches displayPos; any change leads to a commit.
					if (!cameraState.moving && !cameraState.dirty) {
						BaseSprite sprite = actorView.sprite;
						Point lastPos = actorView.lastPos;
						if (sprite.x == lastPos.x && sprite.y == lastPos.y) {
							Point targetPos = sprite.targetPos;
							Point displayPos = actorView.displayPos;
							if (targetPos.x == displayPos.x) {
								if (targetPos.y == displayPos.y) {
									continue;
								}
								if (actorView == null) {
									new CPtr().getPeer();
									return;
								}
							}
						}
					}
					// After a commit, lastPos and displayPos are set to the sprite's current
					// values so the same actor is skipped next frame unless something changes.
					actorView.commit();
					Point lastPos = actorView.lastPos;
					BaseSprite sprite = actorView.sprite;
					int gridX = sprite.x;
					int gridY = sprite.y;
					if (lastPos == null) {
						new PaintStyle().getFillColor();
						return;
					}
					lastPos.set(gridX, gridY);
					Point displayPos = actorView.displayPos;
					Point targetPos = actorView.sprite.targetPos;
					int targetX = targetPos.x;
					int targetY = targetPos.y;
					if (displayPos == null) {
						new AndroidDispatcherFactory().getLoadPriority();
						return;
					}
					displayPos.set(targetX, targetY);
				}
				LinkedList<Effect2> effects = mapController.screen.effects;
				if (effects == null) {
					Slot[] slots = new Slot[2];
					new Allocator().allocate(slots, -2);
					return;
				}
				// Removal goes through the iterator so the list can shrink while it is being
				// walked.
				Iterator<Effect2> iterator = effects.iterator();
				while (iterator.hasNext()) {
					Effect2 effect = iterator.next();
					if (effect == null) {
						LayoutHelper2 layoutHelper = new LayoutHelper2();
						new LinearLayoutManager()._ͩ̐ͪ(layoutHelper);
						return;
					}
					if (effect.isFinished(currentTime)) {
						iterator.remove();
					}
				}
				MapScreen screen = mapController.screen;
				StatusFlags status = screen.status;
				if (status != null) {
					int mode = status.mode;
					// Modes 4 and 5 are cleared once more than 2000 ms have passed: with a
					// timestamp of 1000, the status survives at 3000 and is cleared at 3001.
					if ((mode == 4 || mode == 5) && currentTime - status.timestamp > 2000L) {
						screen.status = null;
					}
				}
				if (ClientMain.registry != null) {
					LightSource[] meshLights = mapController.mesh.lights;
					if (meshLights != null) {
						for (LightSource light : meshLights) {
							long lifetime = light.lifetime;
							// A zero lifetime means the light never times out; otherwise it is
							// expired once startTime plus lifetime is earlier than now.
							if (lifetime != 0L && light.startTime + lifetime < currentTime) {
								if (light == null) {
									new FrameRenderer().draw(4);
									return;
								}
								light.expire();
							}
						}
					}
				}
				HashMap<Integer, ActorView> sizedActors = mapController.screen.actors;
				if (sizedActors == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new LifecycleHelper().onActivitySaveInstanceState(activity, bundle);
					return;
				}
				// Sized to the actor count, which bounds how many ids the scan below can collect.
				int[] removedIds = new int[sizedActors.size()];
				HashMap<Integer, ActorView> idleActors = mapController.screen.actors;
				if (idleActors == null) {
					new ShortPair().clear();
					return;
				}
				int removedCount = 0;
				for (ActorView actorView : idleActors.values()) {
					// Removal candidates have state 9, are active at currentTime, have zero
					// movement speed and are not player characters.
					if (actorView.state == 9) {
						if (actorView == null) {
							new ViewHelper().getPivotY();
							return;
						}
						if (actorView.isActive(currentTime) && actorView.movement.speed == 0.0f) {
							BaseSprite sprite = actorView.sprite;
							if (sprite.unitType != UnitType.PC) {
								removedIds[removedCount] = sprite.id;
								removedCount++;
							}
						}
					}
				}
				// Ids are gathered first and removed in this second loop, so removeUnit never runs
				// while the actors' values are being iterated.
				for (int i = 0; i < removedCount; i++) {
					ClientMain clientMain = ClientMain.instance;
					int actorId = removedIds[i];
					if (clientMain == null) {
						new LinearLayoutManager()._̳̀̔();
						return;
					}
					clientMain.removeUnit(actorId);
				}
				AnimationState camera = mapController.animation;
				float[] currentPosition = camera.position;
				float[] lastPosition = camera.lastPosition;
				float dx = currentPosition[0] - lastPosition[0];
				float dy = currentPosition[1] - lastPosition[1];
				float dz = currentPosition[2] - lastPosition[2];
				float headingDelta = camera.lastHeading - camera.heading;
				// Counts as moved past 5 units or past a 1° heading change: dx 3, dy 4, dz 0 gives
				// exactly 5, which is not enough.
				boolean moved = Math.sqrt(dz * dz + (dy * dy + dx * dx)) > 5.0 || Math.abs(headingDelta) > 1.0f;
				// Below the threshold and not dirty, the mesh renders with its existing bound
				// sources.
				if (!moved && !mapController.animation.dirty) {
					AnimationState renderState = mapController.animation;
					Mesh mesh = mapController.mesh;
					GroundMap groundMap = mapController.groundMap;
					PoseSampler[] bindPoses = groundMap.singleSamplers;
					PoseSampler[] currentPoses = groundMap.multiSamplers;
					int screenWidth = mapController.screenSize.x;
					if (mesh == null) {
						new StateHelper().mutate();
						return;
					}
					mesh.render(bindPoses, currentPoses, renderState);
				} else {
					// Otherwise the mesh first rebinds renderer, material and samplers to the new
					// camera state, then renders.
					Mesh mesh = mapController.mesh;
					GroundMap groundMap = mapController.groundMap;
					GlRenderer renderer = groundMap.glRenderer;
					Material material = groundMap.material;
					PoseSampler[] skeleton = groundMap.samplers;
					AnimationState animationState = mapController.animation;
					int screenWidth = mapController.screenSize.x;
					if (mesh == null) {
						new StateHelper().prepare();
						return;
					}
					mesh.bindSources(renderer, material, skeleton, animationState);
					Mesh mesh2 = mapController.mesh;
					GroundMap groundMap2 = mapController.groundMap;
					PoseSampler[] bindPoses = groundMap2.singleSamplers;
					PoseSampler[] currentPoses = groundMap2.multiSamplers;
					AnimationState poseState = mapController.animation;
					int poseScreenWidth = mapController.screenSize.x;
					if (mesh2 == null) {
						LayoutHelper2 layoutHelper = new LayoutHelper2();
						new LinearLayoutManager()._̧̞͝(layoutHelper);
						return;
					}
					mesh2.render(bindPoses, currentPoses, poseState);
					AnimationState savedState = mapController.animation;
					float[] savedPosition = savedState.position;
					// The baseline updates only after a rebind, so small moves add up against it
					// until they cross the threshold; the copy keeps later position changes out of
					// the baseline.
					savedState.lastPosition = Arrays.copyOf(savedPosition, savedPosition.length);
					AnimationState headingState = mapController.animation;
					headingState.lastHeading = headingState.heading;
				}
				AnimationState finishedState = mapController.animation;
				// Both flags are cleared, so the light and marker refresh runs again only after
				// something sets them.
				finishedState.moving = false;
				finishedState.dirty = false;
				if (mapController == null) {
					Object placeholder = new Object();
					new ObjectHolder<>().add(placeholder);
					return;
				}
				Frame[] frames = mapController.buildFrames(currentTime);
				Mesh sourceMesh = mapController.mesh;
				if (sourceMesh == null) {
					Activity activity = new Activity();
					new ActivityWatcher().onActivityDestroyed(activity);
					return;
				}
				// The snapshot receives sourceMesh.clone() rather than the live mesh.
				Mesh meshCopy = sourceMesh.clone();
				stateHolder.mesh = meshCopy;
				// Missing buffers on the copy are filled from the ground map's renderer meshes,
				// material key frames and samplers, each with count set to its array's length.
				if (meshCopy.frameBuffer == null) {
					Buffer2 vertexBuffer = new Buffer2();
					meshCopy.frameBuffer = vertexBuffer;
					vertexBuffer.count = (vertexBuffer.items = mapController.groundMap.glRenderer.meshes).length;
				}
				if (meshCopy.secondaryBuffer == null) {
					Buffer2 textureBuffer = new Buffer2();
					meshCopy.secondaryBuffer = textureBuffer;
					textureBuffer.count = (textureBuffer.items = mapController.groundMap.material.keyFrames).length;
				}
				if (meshCopy.poseSlots == null) {
					SlotTable slotTable = new SlotTable();
					meshCopy.poseSlots = slotTable;
					slotTable.count = (slotTable.slots = mapController.groundMap.samplers).length;
				}
				stateHolder.frames = frames;
				LinkedList<Effect2> effectList = mapController.screen.effects;
				if (effectList == null) {
					new ByteUtils().flush();
					return;
				}
				// LinkedList.clone is a shallow copy: a separate list holding the same Effect2
				// objects, so later pruning of the live list does not change the snapshot.
				stateHolder.effects = (LinkedList)effectList.clone();
				stateHolder.modelView = Matrix4.copy(mapController.viewProjection);
				stateHolder.inverseRotation = Matrix4.copy(mapController.inverseRotation);
				stateHolder.model = Matrix4.copy(mapController.model);
				// Published only after every snapshot field is set.
				mapController.joystick.pending = stateHolder;
				SceneState sceneState = ClientMain.player;
				// When the player's home or merc command has a target, the actor controller is
				// given the HOM or MER unit type.
				if (sceneState != null) {
					Command primary = sceneState.homeCommand;
					if (primary != null && primary.target != null) {
						ActorController actorController = ClientMain.world.actors.controller;
						UnitType unitType = UnitType.HOM;
						int index = ClientMain.player.homeCommand.target.id;
						if (actorController == null) {
							new ViewAlphaHelper().getRootAlpha();
							return;
						}
						actorController.setUnitType(unitType);
					}
					Command secondary = ClientMain.player.mercCommand;
					if (secondary != null && secondary.target != null) {
						ActorController actorController = ClientMain.world.actors.controller;
						UnitType unitType = UnitType.MER;
						int index = ClientMain.player.mercCommand.target.id;
						if (actorController == null) {
							new ViewHelper().getPivotY();
							return;
						}
						actorController.setUnitType(unitType);
					}
				}
			}
		}
		gameActivity.updating = false;
	}

}

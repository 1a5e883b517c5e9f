/*
 * Holds the on-screen view of one map sprite. bind picks the tile layer that draws it, and when
 * none is found it uses a default for the sprite's type and sets pendingLookup; loadLayer then
 * retries the lookup and posts a ForwardingTask. Effects are not built here: addAnimation only
 * posts a LoadTask to the shared task queue, and register adds animations to the list. Each update
 * refreshes the caption, the animator and the listed animations, while animate plays the sounds of
 * frames passed since the previous call. Every access to the animations list locks on that list.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.keplerproject.luajava.CPtr;

public class ActorView extends ErrorReporter {
   /**
    * Shared between the task queue and the drawing path, so register, pruneDone, removeAnimations
    * and update all synchronize on this list.
    */
   public final ArrayList<Animation> animations;
   public Animator2 animator;
   public BaseSprite sprite;
   public CaptionItemView captionView;
   public boolean locked;
   /**
    * Set while renderer is a type default rather than the sprite's own layer; animate plays no
    * frame sounds while it is set.
    */
   public boolean pendingLookup;
   public int limit;
   public int step;
   public int updateCount;
   public Point pointOffset;
   public Point pointPos;

   /**
    * Starts with an empty animation list, no updates, both points at 0, 0, step 1 and limit 5;
    * sprite and renderer stay unset until bind.
    */
   @Deprecated
   public ActorView() {
      this.animations = new ArrayList<>();
      this.updateCount = 0;
      this.pointPos = new Point();
      this.pointOffset = new Point();
      this.step = 1;
      this.limit = 5;
      this.locked = false;
   }

   /**
    * Ordinal 6 always blocks and ordinal 9 never does. Ordinal 7 blocks when the selected skill
    * has target flag 0x20, or when the sprite's tile is an ice wall zone. Every other type goes
    * through the id and battle-state checks below.
    */
   public final boolean isBlocking() {
      UnitType type = this.sprite.type;
      if (type == null) {
         new ByteUtils().logNullType();
         return false;
      }

      int ordinal = type.ordinal();
      boolean blocking = true;
      if (ordinal != 6) {
         if (ordinal != 7) {
            if (ordinal != 9) {
               BaseSprite current = this.sprite;
               int id = current.id;
               // These three ids never block, whatever their battle state.
               if (id != 45 && id != 139 && id != 32767) {
                  BattleSprite battle = current.battleSprite();
                  // The masked value cannot be negative, so this holds only when none of the
                  // 0x4046 bits are set; a sprite without battle state counts as blocking.
                  return battle == null || (battle.stateBits1 & 0x4046) <= 0;
               }
            }

            return false;
         }

         Skill aimed = ClientMain.activity.hud.selectedSkill;
         if (aimed != null && (aimed.targetFlags & 0x20) != 0) {
            return true;
         }

         BaseSprite current = this.sprite;
         if (current == null) {
            new ErrorHandler().reportState();
            return false;
         }

         Tile tile = current.tile();
         if (tile == null || tile.zone != ZoneType.WZ_ICEWALL) {
            blocking = false;
         }
      }

      return blocking;
   }

   /**
    * Plays the skill's sound at full volume, then queues the skill's main effect on source, aimed
    * at target. Each entry in skill.effects then gets its own player view, target view and
    * optional map points. Nothing happens when skill is null or effects are turned off.
    */
   public static void addSkillEffects(SkillInfo2 skill, ActorView source, ActorView target, int amount, int x, int y, boolean alternate) {
      if (skill != null && EffectSettings.isEnabled()) {
         String sound = skill.sound;
         if (sound != null) {
            SoundPlayer player = ClientMain.sound;
            if (player == null) {
               new LinearLayoutManager()._̈͑̿();
               return;
            }

            player.play(sound, 1.0F);
         }

         Effect effect = skill.effect;
         if (effect != null && source != null) {
            if (source == null) {
               Bundle bundle = new Bundle();
               Activity activity = new Activity();
               new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
               return;
            }

            source.addAnimation(target, effect, null, null, amount, 0L, -1L, false);
         }

         SkillEffect[] effects = skill.effects;
         if (effects == null) {
            return;
         }

         for (SkillEffect entry : effects) {
            short flags = entry.flags;
            // Alternate calls skip entries with bit 0x4000 set, normal calls skip bit 0x2000. For
            // example, flags 0x2000 play only when alternate is true.
            if (((alternate ? 16384 : 8192) & flags) == 0) {
               // bits 8-9 pick the view that plays the effect and its start point
               int originMode = flags >> 8 & 3;
               ActorView receiver = null;
               ActorView owner;
               Vector3 from;
               origin: {
                  // Mode 0 plays on source with no start point. Mode 1 plays on target, unless
                  // target is null and both x and y are nonzero; it then falls through to the mode
                  // 2 path, where source plays from the map point of x, y. Mode 3 leaves owner
                  // null, so the entry is skipped.
                  if (originMode != 0) {
                     if (originMode != 1) {
                        if (originMode != 2) {
                           owner = null;
                           from = null;
                           break origin;
                        }
                     } else if (target != null || x == 0 || y == 0) {
                        owner = target;
                        from = null;
                        break origin;
                     }

                     MapManager maps = ClientMain.mapController;
                     // A missing map controller ends the whole call, and later entries go
                     // unplayed.
                     if (maps == null) {
                        Object placeholder = new Object();
                        new ObjectHolder<>().hold(placeholder);
                        return;
                     }

                     from = maps.positionOf(x, y, 0, 0);
                     owner = source;
                  } else {
                     owner = source;
                     from = null;
                  }
               }

               // bits 10-11 pick the view the effect aims at and its end point
               int targetMode = entry.flags >> 10 & 3;
               Vector3 to;
               destination: {
                  // Mode 0 aims at source. Mode 1 aims at target, and adds the map point of x, y
                  // only when target is null and both coordinates are nonzero. Mode 2 aims at no
                  // view but at that map point. Mode 3 aims at nothing.
                  if (targetMode != 0) {
                     if (targetMode != 1) {
                        if (targetMode != 2) {
                           to = null;
                           break destination;
                        }
                     } else {
                        if (target != null || x == 0 || y == 0) {
                           to = null;
                           receiver = target;
                           break destination;
                        }

                        receiver = target;
                     }

                     MapManager maps = ClientMain.mapController;
                     if (maps == null) {
                        new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffff8));
                        return;
                     }

                     to = maps.positionOf(x, y, 0, 0);
                  } else {
                     to = null;
                     receiver = source;
                  }
               }

               if (owner != null) {
                  // Ending the entry's stop effect on the owner before queuing the new one keeps
                  // the two from running together.
                  Effect stopEffect = entry.stopEffect;
                  if (stopEffect != null) {
                     if (owner == null) {
                        new ViewHelper().getTranslateY();
                        return;
                     }

                     owner.removeAnimations(stopEffect);
                  }

                  Effect playEffect = entry.playEffect;
                  // A null play effect returns from the whole method, so entries after it are not
                  // processed.
                  if (playEffect == null) {
                     new StateHelper().mutate();
                     return;
                  }

                  // the plain heal effect grows with the healed amount
                  if (playEffect.ordinal() == 7) {
                     // Checked from the highest threshold down: amount 2500 gives HEAL2 and 4000
                     // gives HEAL4, while 150 leaves the effect unchanged.
                     if (amount >= 4000) {
                        playEffect = Effect.HEAL4;
                     } else if (amount >= 2000) {
                        playEffect = Effect.HEAL2;
                     } else if (amount >= 200) {
                        playEffect = Effect.HEAL;
                     }
                  }

                  if (owner == null) {
                     new LinearLayoutManager()._͈̤̝(true);
                     return;
                  }

                  owner.addAnimation(receiver, playEffect, from, to, amount, 0L, -1L, false);
               }
            }
         }
      }
   }

   /**
    * Retries the tile layer lookup for mobs, NPCs and items by sprite id. A hit installs the layer
    * and clears pendingLookup. A ForwardingTask for this view is then queued either way.
    */
   public final void loadLayer() {
      BaseSprite current = this.sprite;
      UnitType type = current.type;
      int id;
      TileLayer layer;
      // Id 722 is treated like any non-mob type and gets no layer lookup.
      if ((type == UnitType.MOB || type == UnitType.NPC) && (id = current.id) != 722) {
         HashMap<Integer, TileLayer> mobTiles = ClientMain.mapController.tiles.mobTiles;
         Integer key = id;
         if (mobTiles == null) {
            new PaintStyle().setStrokeWidth(Float.intBitsToFloat(0xfffffffb));
            return;
         }

         layer = mobTiles.get(key);
         if (layer != null) {
            if (this == null) {
               new BoardScreen().update();
               return;
            }

            this.setLayer(layer);
            this.pendingLookup = false;
         }
      } else if (type == UnitType.ITEM) {
         HashMap<Integer, TileLayer> itemTiles = ClientMain.mapController.tiles.itemTiles;
         Integer key = current.id;
         if (itemTiles == null) {
            new ViewHelper().getTranslateY();
            return;
         }

         layer = itemTiles.get(key);
         if (layer != null) {
            this.setLayer(layer);
            this.pendingLookup = false;
         }
      }

      // Reached whether or not a layer was found, but not when the tile map was null.
      TaskQueueThread queue = ClientMain.taskQueue;
      ForwardingTask task = new ForwardingTask(this);
      if (queue == null) {
         new ByteUtils().logNullQueue();
         return;
      }

      queue.post(task);
   }

   /**
    * Drops every animation already flagged done, using the iterator's remove while the list lock
    * is held.
    */
   public final void pruneDone() {
      synchronized (this.animations) {
         Iterator<Animation> iterator = this.animations.iterator();
         while (iterator.hasNext()) {
            if (iterator.next().done) {
               iterator.remove();
            }
         }
      }
   }

   /**
    * Takes the caption's layout off the HUD layer when that layer exists.
    */
   public final void releaseCaption() {
      CaptionItemView caption = this.captionView;
      if (caption != null) {
         ViewGroup rootView = ClientMain.activity.hud.hudLayer;
         if (rootView != null) {
            RelativeLayout layout = caption.rootLayout;
            if (rootView == null) {
               new ByteHelper().reportMissing();
               return;
            }

            rootView.removeView(layout);
         }

         // Cleared even without a HUD layer, so the next attachCaption builds a fresh caption.
         this.captionView = null;
      }
   }

   /**
    * Copies the sprite's cell coordinates into origin and its pixel offset into extent. A null
    * origin stops before extent is touched.
    */
   @Override
   public final void syncPoints() {
      Point position = this.origin;
      BaseSprite current = this.sprite;
      int x = current.x;
      int y = current.y;
      if (position == null) {
         Bundle bundle = new Bundle();
         new ComponentActivity().onCreate(bundle);
         return;
      }

      position.set(x, y);
      Point offset = this.extent;
      Point pixelPos = this.sprite.offset;
      int pixelX = pixelPos.x;
      int pixelY = pixelPos.y;
      if (offset == null) {
         new ErrorHandler().reportPoint();
         return;
      }

      offset.set(pixelX, pixelY);
   }

   /**
    * Chooses the view class from the sprite, checking in this order: a SceneState lookup, then a
    * board, then a tile, then a plain view. A null sprite gets an unbound plain view.
    */
   public static ActorView create(BaseSprite sprite) {
      if (sprite == null) {
         new ByteUtils().logNull();
         return new ActorView();
      }

      ActorView view;
      if (sprite.lookup(SceneState.class) != null) {
         view = new UnitMoveView();
      } else if (sprite.isBoard()) {
         view = new BoardScreen();
      } else if (sprite.tile() != null) {
         view = new UnitView((Tile) sprite);
      } else {
         view = new ActorView();
         if (view == null) {
            Object placeholder = new Object();
            new ObjectHolder<>().hold(placeholder);
            return new ActorView();
         }
      }

      // Binding happens before the label step, so the label is applied to a view that already has
      // its renderer and frame.
      view.bind(sprite);
      if (sprite == null) {
         new StateHelper().isStateful();
         return new ActorView();
      }

      // Sprites with a tile get their label right away: the view updates now and a LabelTask is
      // posted to the queue.
      if (sprite.tile() != null) {
         UnitView unitView = (UnitView) view;
         if (unitView == null) {
            new ByteUtils().logNullHolder();
            return new ActorView();
         }

         String label = unitView.getLabel();
         if (label != null) {
            unitView.update();
            TaskQueueThread queue = ClientMain.taskQueue;
            LabelTask task = new LabelTask(unitView, label);
            if (queue == null) {
               new LayoutHelper().mutate();
               return new ActorView();
            }

            queue.post(task);
         }
      }

      return view;
   }

   /**
    * Plays the sound names of each frame from lastFrame up to, but not including, the frame for
    * time. The slot must hold at least one frame, since the index wraps by the frame count.
    */
   public void animate(long time) {
      if (!this.pendingLookup) {
         if (this == null) {
            new BoardScreen().animate(-9093L);
            return;
         }

         int frame = this.frameIndexAt(time);
         int last = this.lastFrame;
         FrameRenderer renderer = this.renderer;
         int state = this.stateId;
         if (renderer == null) {
            new CPtr().getPeer();
            return;
         }

         ParamSlots slots = renderer.slotsFor(state);
         Frame[] frames = slots.frames;
         // With 4 frames, lastFrame 2 and a new frame index of 5, the loop plays frames 2, 3 and 0
         // and stores 1. Equal positions play nothing.
         int index = last % frames.length;
         int end = frame % frames.length;
         // play the sounds of every frame passed since the last call
         for (; index != end; index++, index %= slots.frames.length) {
            String[] names = slots.frames[index].names;
            for (int i = 0; i < names.length; i++) {
               SoundPlayer player = ClientMain.sound;
               String name = names[i];
               if (player == null) {
                  new LinearLayoutManager()._̮̫̒();
                  return;
               }

               player.play(name, 1.0F);
            }
         }

         // Stored already wrapped, so the next call starts from this position in the loop.
         this.lastFrame = end;
      }
   }

   public void release() {
      this.releaseCaption();
   }

   /**
    * Reads from row 0 of the renderer, which bind must have set.
    */
   @Override
   public Frame getFrame(int index) {
      return this.renderer.frameAt(0, index);
   }

   /**
    * Posts a LoadTask that carries all arguments, so the animation is built on the task queue and
    * not here. force queues the effect even when effects are turned off; a null effect queues
    * nothing.
    */
   public final void addAnimation(ActorView target, Effect effect, Vector3 from, Vector3 to, int amount, long delay, long duration, boolean force) {
      if (effect != null && (EffectSettings.isEnabled() || force)) {
         TaskQueueThread queue = ClientMain.taskQueue;
         LoadTask task = new LoadTask(this, target, effect, from, to, amount, delay, duration);
         if (queue == null) {
            new ChatLogHelper().logMissing();
            return;
         }

         queue.post(task);
      }
   }

   /**
    * Matches by identity. It flags matches first and prunes after, so pruneDone takes the lock a
    * second time.
    */
   public final void removeAnimations(Effect effect) {
      synchronized (this.animations) {
         for (Animation animation : this.animations) {
            if (animation.effect == effect) {
               animation.done = true;
            }
         }
      }

      this.pruneDone();
   }

   /**
    * Points sprite, cell, unit and model at the same sprite and looks up its renderer. Mobs and
    * NPCs other than id 722 look in the mob tiles, items in the item tiles, skills keep the
    * current renderer, and every other type clears it.
    */
   public void bind(BaseSprite sprite) {
      this.sprite = sprite;
      this.cell = this.unit = this.model = sprite;
      UnitType type = sprite.type;
      if (type != UnitType.MOB && type != UnitType.NPC || sprite.id == 722) {
         if (type != UnitType.ITEM) {
            if (type != UnitType.SKILL) {
               this.renderer = null;
            }
         } else {
            HashMap<Integer, TileLayer> itemTiles = ClientMain.mapController.tiles.itemTiles;
            Integer id = sprite.id;
            if (itemTiles == null) {
               LayoutHelper2 helper = new LayoutHelper2();
               new LinearLayoutManager()._̤̿̔(helper);
               return;
            }

            this.renderer = itemTiles.get(id);
         }
      } else {
         BattleSprite battle = (BattleSprite) sprite;
         HashMap<Integer, TileLayer> mobTiles = ClientMain.mapController.tiles.mobTiles;
         Integer id = battle.id;
         if (mobTiles == null) {
            Object placeholder = new Object();
            new ObjectHolder<>().hold(placeholder);
            return;
         }

         this.renderer = mobTiles.get(id);
      }

      // Default layers by type ordinal: 1 and 5 use the floor tile, 6 the NPC tile, 8 the trap
      // tile, and all others the wall tile.
      if (this.renderer == null) {
         UnitType fallbackType = sprite.type;
         if (fallbackType == null) {
            new ByteUtils().logNull();
            return;
         }

         TileLayer fallback;
         switch (fallbackType.ordinal()) {
            case 1:
            case 5:
               fallback = ClientMain.mapController.tiles.floorTile;
               break;
            case 6:
               fallback = ClientMain.mapController.tiles.npcTile;
               break;
            case 8:
               fallback = ClientMain.mapController.tiles.trapTile;
               break;
            default:
               fallback = ClientMain.mapController.tiles.wallTile;
         }

         this.renderer = fallback;
         // Set before loadLayer, which clears it only when the real layer turns up.
         this.pendingLookup = true;
         if (this == null) {
            int[] states = new int[0];
            new StateHelper().onStateChange(states);
            return;
         }

         this.loadLayer();
      }

      if (this == null) {
         new ViewHelper().setTranslateX(4.0E-45F);
         return;
      }

      // Every bind that gets this far starts at frame 0 and updates once. The early returns for a
      // missing tile map skip both.
      this.setFrame(0);
      if (this == null) {
         new PaintStyle().getStrokeAlpha();
         return;
      }

      this.update();
   }

   /**
    * Locks like every other access, so it may be called from the task queue while update runs.
    */
   public final void register(Animation animation) {
      synchronized (this.animations) {
         this.animations.add(animation);
      }
   }

   /**
    * Runs the base update first, then the caption, the animator and each registered animation, and
    * counts the call in updateCount.
    */
   @Override
   public void update() {
      super.update();
      ++this.updateCount;
      CaptionItemView caption = this.captionView;
      if (caption != null) {
         if (caption == null) {
            new ViewHelper().setScaleY(Float.intBitsToFloat(0xffffffff));
            return;
         }

         caption.load();
      }

      Animator2 animator = this.animator;
      if (animator != null) {
         if (animator == null) {
            new CacheCleaner().clean();
            return;
         }

         animator.update();
      }

      // Holding the lock for the whole pass makes register, removeAnimations and pruneDone on
      // other threads wait until every animation has been handled.
      synchronized (this.animations) {
         for (Animation animation : this.animations) {
            if (animation.active) {
               animation.update(this.now(), true);
            }

            // Callbacks run whether or not the animation is active.
            if (animation.callback != null) {
               animation.run();
            }
         }
      }
   }

   /**
    * Refreshes an existing caption in place, or creates one when none is attached.
    */
   public final void attachCaption() {
      CaptionItemView caption = this.captionView;
      if (caption != null) {
         if (caption == null) {
            new ViewHelper().getRotation();
            return;
         }

         caption.refresh(this);
      } else {
         this.captionView = new CaptionItemView(this);
      }
   }

   /**
    * Returns this view cast to type when its runtime class is that type or a subtype, otherwise
    * null.
    */
   public final <T> T is(Class<T> type) {
      Class<?> ownClass = this.getClass();
      if (type == null) {
         new ByteUtils().logNull();
         return (T) new Object();
      }

      if (type.isAssignableFrom(ownClass)) {
         return (T) this;
      }

      return null;
   }

   /**
    * Queues the effect on this view with no target or points, amount 1, no delay and duration -1,
    * without forcing it.
    */
   public final void playEffect(Effect effect) {
      if (this == null) {
         Bundle bundle = new Bundle();
         (new ComponentActivity()).onCreate(bundle);
      } else {
         this.addAnimation(null, effect, null, null, 1, 0L, -1L, false);
      }
   }

    public BaseSprite cell;
    public void clear() {
    }
    public void onPause() {
    }
    public void clearViews() {
    }
    /**
     * The time argument is ignored; this runs the plain update.
     */
    public void update(long now) {
        update();
    }
    public TileInfo getTile(int directionIndex) {
        return null;
    }
    public void onRelease() {
    }
    /** The unit or the camera moved (FrameUpdateTask): the unit's place anew from its cell, its name caption and words put there (update places its sign board). */
    public final void commit() {
        recalculate();
        if (captionView != null) {
            captionView.load();
        }
        FloatingText words = this instanceof BoardScreen ? ((BoardScreen) this).floatingText : null;
        if (words != null) {
            words.place();
        }
    }
    public PlaybackCursor cursor;
    public void delay(long a0) {
    }
    public Object deselect() {
        return null;
    }
    public void destroy() {
    }
    public void detach() {
    }
    public Point displayPos = new Point();
    public void dispose() {
    }
    public DrawInfo drawInfo = new DrawInfo();
    public void fail() {
    }
    public void fail(int a0) {
    }
    public void fail(long a0) {
    }
    /** The unit's view of that kind: the map's actors are their own board screens. */
    public BoardScreen getComponent(Class<BoardScreen> a0) {
        return a0.isInstance(this) ? a0.cast(this) : null;
    }
    public void getFillAlpha() {
    }
    public int getFrameIndex(long a0) {
        return 0;
    }
    public Pose getPose(int a0) {
        return null;
    }
    public void getTrimPathOffset() {
    }
    public void halt() {
    }
    public void hide() {
    }
    public void init() {
    }
    public Object invalidate() {
        return null;
    }
    /** Whether the view is on the map with its unit and the action it loops has played through at the given time (a dead mob is taken off then). */
    public boolean isActive(long now) {
        return !removed && sprite != null && shouldAdvance(now);
    }
    public boolean isSkillReady() {
        return false;
    }
    /** Shown on the map: not removed, and drawn (DrawInfo.opacity 0 hides it). */
    public boolean isVisible() {
        return !released && drawInfo.opacity != 0f;
    }
    public int kind;
    public Point lastPos = new Point();
    public int layerIndex;
    public boolean mirrored;
    public BaseSprite model;
    public int modelKey;
    public void moveBy(long a0) {
    }
    public void moveTo(int a0) {
    }
    /**
     * Passes the cell's x and y to the sprite with 0, 0 for its last two arguments; with no sprite
     * nothing moves.
     */
    public void moveTo(android.graphics.Point cell) {
        if (sprite != null) sprite.moveTo(cell.x, cell.y, 0, 0);
    }
    /** The view's own move: none (speed 0), its unit walks by its own move command. */
    public final MoveCommand movement = new MoveCommand();
    public static void placeUnit(SkillInfo2 a0, BoardScreen a1, BoardScreen a2, short a3, short a4, short a5, boolean a6) {
    }
    /**
     * Adds the animation to the list under the list lock.
     */
    public void play(Animation a0) {
        register(a0);
    }
    public void play(BoardScreen a0, Effect a1, Object a2, Object a3, int a4, long a5, long a6, boolean a7) {
    }
    public void press() {
    }
    public void recycle() {
    }
    public void refresh() {
    }
    public boolean released;
    public void report() {
    }
    public void reset() {
    }
    public void reset(int a0) {
    }
    public void schedule(BoardScreen a0, Effect a1, Object a2, Object a3, int a4, long a5, long a6, boolean a7) {
    }
    public void seek(long a0) {
    }
    // The unit is selected and its name known (MapController.selectActor, the name answer 0x95): the HUD shows it.
    public void select() {
        ClientMain.activity.hud.hide();
    }
    public void setActorState(int a0) {
    }
    public void setEffect(Effect a0) {
    }
    public void setId(long a0) {
    }
    public void setLayer(int a0) {
    }
    /**
     * Only swaps the renderer; clearing pendingLookup is left to the caller, as loadLayer does.
     */
    public void setLayer(TileLayer layer) {
        this.renderer = layer;
    }
    public void setLevel(int a0) {
    }
    public void setSlot(int a0) {
    }
    public void setStartTime(long a0) {
    }
    public void setStrokeAlpha(float a0) {
    }
    public void show() {
    }
    public void show(int a0) {
    }
    public void show(long a0) {
    }
    public void skip(int a0) {
    }
    public void traceBare() {
    }
    public void traceIndex(int a0) {
    }
    public void traceSimple() {
    }
    public void traceValue(long a0) {
    }
    /** The action it shows (BoardScreen.startAction; 9 the dead pose). */
    public int state;
    public BaseSprite unit;
    /**
     * Drops animations already flagged done.
     */
    public void updateAnimations() {
        pruneDone();
    }

    /**
     * Always 0 in this class, so animate measures its frames against frame 0.
     */
    public int frameIndexAt(long a0) {
        return 0;
    }
    /**
     * Wrapped position where the last sound pass stopped; animate reads and writes it.
     */
    public int lastFrame;
    /**
     * Always 0 in this class, so update passes time 0 to active animations.
     */
    public long now() {
        return 0;
    }
    public void setFrame(int a0) {
    }
    /**
     * Chooses which slot set of the renderer animate reads frame sounds from.
     */
    public int stateId;

    public static void apply(SkillInfo a0, BoardScreen a1, Object a2, int a3, short a4, short a5, boolean a6) {
    }
    /** Taken off the map; version grows with each change of its look. */
    public boolean removed;
    public int version;
    /** Waiting for its tile layer (MapInsertTask clears it). */
    public boolean active;
}

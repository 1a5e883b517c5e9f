/*
 * Starts up to two animations for an action along a path, each spanning path.startTime to time.
 * The supplied effect on fromActor is stored as the path's currentAnimation. After that, either a
 * LOCKON effect on a distinct toActor or, when there is no toActor, a GROUND_SCOPE effect at a map
 * tile is stored as pendingAnimation. The last two cases exclude each other, so pendingAnimation
 * is written at most once per run.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public final class NavigationTask implements Runnable {
   public final ActorView fromActor;
   public final Effect effect;
   public final PathHolder path;
   public final long time;
   public final ActorView toActor;
   public final int tileX;
   public final int tileY;
   public final int actionId;

   public NavigationTask(ActorView fromActor, Effect effect, PathHolder path, long time, ActorView toActor, int tileX, int tileY, int actionId) {
      this.fromActor = fromActor;
      this.effect = effect;
      this.path = path;
      this.time = time;
      this.toActor = toActor;
      this.tileX = tileX;
      this.tileY = tileY;
      this.actionId = actionId;
   }

   @Override
   public final void run() {
      // The first animation needs both a source actor and an effect, and is skipped entirely until
      // AppPaths.isReady() holds.
      if (this.fromActor != null && this.effect != null && AppPaths.isReady()) {
         PathHolder currentPath = this.path;
         Object none = Animation.NONE;
         ActorView source = this.fromActor;
         Effect sourceEffect = this.effect;
         long startTime = this.path.startTime;
         long endTime = this.time;
         Animation created = new Animation(source, null, sourceEffect, null, null, 0, startTime, endTime);
         // The path keeps this as currentAnimation; the later branches write only
         // pendingAnimation, so they never replace it.
         Animation animation = currentPath.currentAnimation = created;
         ActorView player;
         if ((player = this.fromActor) == null) {
            Bundle outState = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(activity, outState);
            return;
         } else {
            player.play(animation);
         }
      }

      // An actor targeting itself gets no lock-on; this check runs whether or not the first
      // animation started.
      if (this.toActor != null && this.toActor != this.fromActor) {
         PathHolder pendingPath = this.path;
         Object none = Animation.NONE;
         ActorView target = this.toActor;
         Effect lockOn = Effect.LOCKON;
         long startTime = this.path.startTime;
         long endTime = this.time;
         Animation created = new Animation(target, null, lockOn, null, null, 0, startTime, endTime);
         Animation animation = pendingPath.pendingAnimation = created;
         ActorView player;
         if ((player = this.toActor) == null) {
            new StateHolder().reset();
            return;
         } else {
            player.play(animation);
         }
      }

      // Ground targeting needs both tile coordinates to be non-zero, so a tile in row or column 0
      // never gets an animation.
      if (this.toActor == null && this.tileX != 0 && this.tileY != 0 && this.fromActor != null) {
         int duration;
         // Only this case passes a non-zero duration to Animation; for example, actionId 85 gives
         // 13, and any unlisted id such as 12 falls back to 2.
         switch(this.actionId) {
            case 11:
               duration = 5;
               break;
            case 17:
            case 21:
               duration = 7;
               break;
            case 25:
            case 47:
               duration = 5;
               break;
            case 69:
            case 110:
            case 137:
            case 140:
            case 381:
               duration = 5;
               break;
            case 70:
               duration = 7;
               break;
            case 79:
               duration = 9;
               break;
            case 80:
               duration = 5;
               break;
            case 83:
               duration = 11;
               break;
            case 85:
               duration = 13;
               break;
            case 86:
            case 88:
               duration = 5;
               break;
            case 89:
               duration = 11;
               break;
            case 91:
            case 92:
               duration = 7;
               break;
            case 129:
            case 130:
               duration = 5;
               break;
            default:
               duration = 2;
         }

         PathHolder pendingPath = this.path;
         Object none = Animation.NONE;
         ActorView target = this.toActor;
         Effect groundScope = Effect.GROUND_SCOPE;
         MapController controller;
         // Without a map controller the tile position cannot be resolved, so no ground animation
         // is created.
         if ((controller = ClientMain.mapController) == null) {
            new StateDrawable().jumpToCurrentState();
         } else {
            Vector3 tile = controller.tileAt(this.tileX, this.tileY, 0, 0);
            long startTime = this.path.startTime;
            long endTime = this.time;
            // target is toActor, which is null on this path, so the Animation gets a null first
            // argument, carries the tile position, and is played on fromActor.
            Animation created = new Animation(target, null, groundScope, tile, null, duration, startTime, endTime);
            Animation animation = pendingPath.pendingAnimation = created;
            ActorView player;
            if ((player = this.fromActor) == null) {
               Intent data = new Intent();
               new ComponentActivity().onActivityResult(-4, -4, data);
            } else {
               player.play(animation);
            }
         }
      }

   }

}

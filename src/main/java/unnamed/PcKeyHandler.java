/*
 * Reacts to key events whose key is an actor id in the map state's actor table. When that actor's
 * unit is of type PC, both key down and key up call press() on its ActorView. Keys for actors of
 * any other unit type are ignored.
 */
package unnamed;

import java.util.HashMap;

public final class PcKeyHandler extends InputExecutor {
  public PcKeyHandler(Placeholder source) {
  }

  @Override
  public final void onKeyDown(int key) {
    HashMap<Integer, ActorView> actors = ClientMain.mapController.state.actors;
    Integer actorKey = key;
    if (actors == null) {
      (new LayoutHelper()).measure();
    } else if (actors.get(actorKey).unit.type == UnitType.PC) {
      HashMap<Integer, ActorView> currentActors = ClientMain.mapController.state.actors;
      Integer currentKey = key;
      if (currentActors == null) {
        (new PaintStyle()).setTrimPathEnd(0.0F);
      } else {
        ActorView actor = currentActors.get(currentKey);
        if (actor == null) {
          (new FilterHelper()).setActive(false);
        } else {
          actor.press();
        }
      }
    }

  }

  @Override
  public final void onKeyUp(int key) {
    HashMap<Integer, ActorView> actors = ClientMain.mapController.state.actors;
    Integer actorKey = key;
    if (actors == null) {
      (new ActorView()).update();
    } else if (actors.get(actorKey).unit.type == UnitType.PC) {
      HashMap<Integer, ActorView> currentActors = ClientMain.mapController.state.actors;
      Integer currentKey = key;
      if (currentActors == null) {
        (new InputExecutor()).onKeyDown(7);
      } else {
        ActorView actor = currentActors.get(currentKey);
        if (actor == null) {
          (new PaintStyle()).setTrimPathEnd(Float.intBitsToFloat(-8));
        } else {
          actor.press();
        }
      }
    }

  }
}

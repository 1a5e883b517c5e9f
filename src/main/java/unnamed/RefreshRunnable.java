/*
 * Redraws the map controller's joystick with the map state's texture atlas, passing false as the
 * second argument.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
  @Override
  public final void run() {
    MapController controller = ClientMain.mapController;
    JoystickRenderer joystick = controller.joystick;
    TextureAtlas atlas = controller.state.atlas;
    if (joystick == null) {
      (new ViewHelper()).setRotation(Float.intBitsToFloat(-5));
    } else {
      joystick.render(atlas, false);
    }

  }

}

/*
 * A form whose title, two input hints and two buttons are filled from localized strings by id,
 * along with the player's name formatted with colour. Construction and every refresh each register
 * a new ListenerWrapper in mode 3 with the sprite loader.
 */
package unnamed;

public final class PlayerFormLayoutHost extends FormLayoutHost {
   public PlayerFormLayoutHost() {
      String text = GameHud.getString(3412);
      super.titleView.setText(text);
      text = GameHud.getString(3414);
      super.firstInput.setHint(text);
      text = GameHud.getString(3413);
      super.secondInput.setHint(text);
      text = GameHud.getString(3415);
      super.primaryButton.setText(text);
      text = GameHud.getString(1014);
      super.secondaryButton.setText(text);
      text = GameHud.formatColored(ClientMain.player.name, false).toString();
      super.playerNameView.setText(text);
      // The wrapper refers back to this form, so the sprite loader can call into it once
      // registered.
      ClientMain.spriteLoader.addListener(new ListenerWrapper(this, 3));
   }

   @Override
   public final void refresh() {
      SpriteBitmapLoader loader = ClientMain.spriteLoader;
      ListenerWrapper listener = new ListenerWrapper(this, 3);
      if (loader == null) {
         (new ViewHelper()).getRotation();
         return;
      }

      // Each call adds another wrapper, and nothing here removes the earlier ones.
      loader.addListener(listener);
   }
}

/*
 * A popup for the action overflow menu, styled by actionOverflowMenuStyle. When the menu settings
 * are not enabled, it anchors to the host's anchor view, or to the host's root view if there is
 * none. The host's presenter receives the callbacks.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.arunafeltzro.andro.R;

public final class OverflowMenuPopup extends DismissHandler {
   public final MenuOwner host;

   public OverflowMenuPopup(MenuOwner host, Context context, MenuModel menu, View view) {
      super(context, menu, view, false, R.attr.actionOverflowMenuStyle, 0);
      this.host = host;
      boolean enabled = menu.settings.isEnabled();
      if (!enabled) {
         View anchor = host.anchor;
         View anchorView = anchor;
         if (anchor == null) {
            anchorView = (View)host.rootView;
         }

         super.anchorView = anchorView;
      }

      super.setCallback(host.presenter);
   }

   @Override
   public final void dismiss() {
      // The host's reference is cleared before the base dismissal, so the host no longer sees this
      // popup as open.
      this.host.buttonPopup = null;
      super.dismiss();
   }
}

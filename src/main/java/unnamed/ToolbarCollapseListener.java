/*
 * A click handler that collapses the action view of the item held by the toolbar's menu holder. It
 * does nothing when there is no holder or no item.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseListener implements View.OnClickListener {
   public final Toolbar toolbar;

   public ToolbarCollapseListener(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   @Override
   public final void onClick(View view) {
      MenuHolder holder = this.toolbar._̡̾͢;
      MenuItemModel item;
      if (holder == null) {
         item = null;
      } else {
         item = holder.item;
      }

      if (item != null) {
         if (item == null) {
            (new ViewHelper()).getRotation();
            return;
         }

         item.collapseActionView();
      }

   }
}

/*
 * Declares what a menu host must do: set up a menu from a context, handle key down and up on
 * entries, expand or collapse items, and take a callback.
 */
package unnamed;

import android.content.Context;


public interface ComponentHost {
   void initMenu(Context context, MenuModel menu);

   boolean onKeyDown(MenuEntry entry);

   boolean onKeyUp(MenuEntry entry);

   boolean expandItem(MenuItemModel item);

   boolean collapseItem(MenuItemModel item);

   void setCallback(MenuCallback callback);
}

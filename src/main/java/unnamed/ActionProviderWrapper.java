/*
 * Adapts a platform ActionProvider to ActionProviderBase by forwarding callbacks to the wrapped
 * provider. Before a sub-menu reaches the provider, it is passed through the owning
 * MenuItemWrapper. When the provider or wrapper field is null, the methods other than
 * onCreateActionView do not forward. Instead they return a fixed value: false for the default
 * action, true for hasSubMenu, and nothing for sub-menu preparation.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

public class ActionProviderWrapper extends ActionProviderBase {
    public final MenuItemWrapper menuItem;
    public final ActionProvider provider;

    /**
     * The context argument is not stored; only the menu item and the provider are kept.
     */
    public ActionProviderWrapper(MenuItemWrapper menuItem, Context context, ActionProvider provider) {
        this.menuItem = menuItem;
        this.provider = provider;
    }

    @Override
    public final View onCreateActionView() {
        return provider.onCreateActionView();
    }

    @Override
    public final boolean onPerformDefaultAction() {
        ActionProvider actionProvider = this.provider;
        if (actionProvider == null) {
            new ViewHelper().getPivotX();
            return false;
        } else {
            return actionProvider.onPerformDefaultAction();
        }
    }

    @Override
    public final boolean hasSubMenu() {
        ActionProvider actionProvider = this.provider;
        if (actionProvider == null) {
            new StateHelper().reportMissingState();
            return true;
        } else {
            return actionProvider.hasSubMenu();
        }
    }

    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        ActionProvider actionProvider = this.provider;
        BaseMenuWrapper wrapper = this.menuItem;

        SubMenu wrappedSubMenu;
        if (wrapper == null) {
            new PaintStyle().getFillColor();
            return;
        }

        // The sub-menu is wrapped before the provider null check, so wrapping happens even when no
        // provider will receive the result.
        wrappedSubMenu = wrapper.wrap(subMenu);
        if (actionProvider == null) {
            new PaintStyle().getFillAlpha();
        } else {
            actionProvider.onPrepareSubMenu(wrappedSubMenu);
        }
    }
}

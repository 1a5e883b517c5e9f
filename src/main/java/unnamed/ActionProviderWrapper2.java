/*
 * Adapts a platform ActionProvider by forwarding visibility queries and action view creation to
 * the wrapped provider. It registers itself as the provider's visibility listener. When the
 * provider reports a change, the stored Marker5 is treated as a DelegatingWrapper. Its menu host
 * is then marked as changed and made visible, whatever value was reported.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public final class ActionProviderWrapper2 extends ActionProviderWrapper implements ActionProvider.VisibilityListener {
    public Marker5 listener;

    public ActionProviderWrapper2(MenuItemWrapper menuItemWrapper, Context context, ActionProvider actionProvider) {
        super(menuItemWrapper, context, actionProvider);
    }

    @Override
    public final boolean overridesItemVisibility() {
        return this.provider.overridesItemVisibility();
    }

    @Override // android.view.ActionProvider.VisibilityListener
    public final void onActionProviderVisibilityChanged(boolean z) {
        Marker5 marker5 = this.listener;
        if (marker5 != null) {
            // Any stored listener that is not a DelegatingWrapper makes this cast throw
            // ClassCastException.
            DelegatingWrapper delegatingWrapper = (DelegatingWrapper) marker5;
            MenuModel menuHost = delegatingWrapper.target.sink;
            boolean bool = true;
            menuHost.visibilityChanged = bool;
            menuHost.setVisibleInternal(bool);
        }
    }

    @Override
    public final View onCreateActionView(MenuItem menuItem) {
        return this.provider.onCreateActionView(menuItem);
    }

    @Override
    public final boolean isVisible() {
        return this.provider.isVisible();
    }

    @Override
    public final void setVisibilityListener(Marker5 marker5) {
        this.listener = marker5;
        // The listener is stored before registration, so it is already set when the provider's
        // callbacks come through this wrapper.
        this.provider.setVisibilityListener(this);
    }
}

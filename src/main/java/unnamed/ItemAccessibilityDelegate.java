/*
 * Routes accessibility callbacks for a list's views to per-view delegates, and falls back to the
 * inherited behaviour when a view has none. Each callback looks up the view in childDelegates and
 * forwards to the delegate found there. Node info and actions also check the RecyclerHost. The
 * layout manager and child delegates are involved only when the host is not disabled and its
 * RecyclerView has a layout manager. Because the map is weak, a view's entry disappears once the
 * view is no longer referenced elsewhere.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemAccessibilityDelegate extends BaseAccessibilityDelegate
{
    /**
     * Owner whose disabled state and RecyclerView gate node-info and action handling.
     */
    public final RecyclerHost host;
    /**
     * Per-view delegates keyed by the view; a view with no entry gets the inherited behaviour.
     */
    public WeakHashMap childDelegates = new WeakHashMap();

    public ItemAccessibilityDelegate(RecyclerHost host)
    {
        this.host = host;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event)
    {
        WeakHashMap childDelegates = this.childDelegates;
        // With no map the event is reported as handled (true) without being populated.
        if (childDelegates == null) return true;

        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate)childDelegates.get(host);
        // Views without a registered delegate get the inherited dispatch.
        if (delegate == null) return super.dispatchPopulateAccessibilityEvent(host, event);

        if (delegate == null) return false;
        return delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public AccessNodeProvider getAccessibilityNodeProvider(View host)
    {
    	WeakHashMap childDelegates = this.childDelegates;
        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate)childDelegates.get(host);
        if (delegate == null) return super.getAccessibilityNodeProvider(host);
        return delegate.getAccessibilityNodeProvider(host);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
    {
        WeakHashMap childDelegates = this.childDelegates;
        if (childDelegates == null) return;

        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate)childDelegates.get(host);
        if (delegate == null) super.onInitializeAccessibilityEvent(host, event);
        else
        {
            if (delegate == null) return;
            delegate.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessNode info)
    {
        RecyclerHost containerHost = this.host;
        if (containerHost == null) return;

        // The layout manager and child delegate are consulted only for an enabled host whose
        // RecyclerView has a layout manager; otherwise the original platform delegate fills the
        // info.
        if (!containerHost.isDisabled())
        {
            RecyclerView container = this.host.recyclerView;
            if (container == null) return;

            if (container.getLayoutManager() != null)
            {
                container = this.host.recyclerView;
                if (container == null) return;

                ChildContainer manager = container.getLayoutManager();
                if (manager == null) return;

                // The layout manager fills in the node first, so a child delegate runs afterwards
                // and can adjust what it wrote.
                manager.initializeNodeInfo(host, info);
                WeakHashMap childDelegates = this.childDelegates;
                if (childDelegates == null) return;

                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate)childDelegates.get(host);
                // Returning here skips the original delegate. Without a child delegate the code
                // falls through, so the original delegate also runs after the layout manager.
                if (delegate != null)
                {
                    if (delegate == null) return;
                    delegate.onInitializeAccessibilityNodeInfo(host, info);
                    return;
                }
            }
        }

        // Fall back to the platform delegate with the unwrapped node info
        View.AccessibilityDelegate original = originalDelegate;
        // The wrapper's underlying AccessibilityNodeInfo is what the platform delegate expects.
        AccessibilityNodeInfo nodeInfo = info.info;
        if (original == null) return;
        original.onInitializeAccessibilityNodeInfo(host, nodeInfo);
    }


    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View child, AccessibilityEvent accessibilityEvent)
    {
        WeakHashMap childDelegates = this.childDelegates;
        // With no map the request is refused (false).
        if (childDelegates == null) return false;

        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate)childDelegates.get(viewGroup);
        if (delegate == null) return super.onRequestSendAccessibilityEvent(viewGroup, child, accessibilityEvent);
        if (delegate == null) return false;
        return delegate.onRequestSendAccessibilityEvent(viewGroup, child, accessibilityEvent);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event)
    {
    	WeakHashMap childDelegates = this.childDelegates;
        if (childDelegates == null) return;

        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate)childDelegates.get(host);
        if (delegate != null)
        {
            if (delegate == null) return;
            delegate.onPopulateAccessibilityEvent(host, event);
        }
        else super.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args)
    {
        RecyclerHost containerHost = this.host;
        if (containerHost == null) return true;

        // On an enabled host with a layout manager, the child delegate gets one chance to handle
        // the action, or the inherited handler does when no delegate is registered. If it
        // declines, the result is false and the inherited handler at the end is not tried again.
        if (!containerHost.isDisabled())
        {
            RecyclerView container = this.host.recyclerView;
            if (container == null) return true;

            if (container.getLayoutManager() != null)
            {
                WeakHashMap childDelegates = this.childDelegates;
                if (childDelegates == null) return true;

                BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) childDelegates.get(host);
                if (delegate != null)
                {
                    if (delegate == null) return false;

                    if (delegate.performAccessibilityAction(host, action, args))
                        return true;
                }
                else if (super.performAccessibilityAction(host, action, args))
                    return true;

                container = this.host.recyclerView;
                if (container == null) return true;

                return false;
            }
        }

        // A disabled host or a missing layout manager leaves only the inherited handling.
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType)
    {
    	WeakHashMap childDelegates = this.childDelegates;
        if (childDelegates == null) return;

        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) childDelegates.get(host);
        // The inherited send runs only for views without a delegate; a registered delegate
        // receives the call instead.
        if (delegate != null)
        {
            if (delegate == null) return;
            delegate.sendAccessibilityEvent(host, eventType);
        }
        else super.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event)
    {
    	WeakHashMap childDelegates = this.childDelegates;
        if (childDelegates == null) return;

        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate)childDelegates.get(host);
        // Same rule as sendAccessibilityEvent: a registered delegate replaces the inherited
        // unchecked send.
        if (delegate != null)
        {
            if (delegate == null) return;
            delegate.sendAccessibilityEventUnchecked(host, event);
        }
        else super.sendAccessibilityEventUnchecked(host, event);
    }
}

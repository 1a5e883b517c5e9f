/*
 * Composite page callback that passes each page event, in insertion order, to every callback
 * registered through addCallback. The list starts with capacity three and grows as needed. If the
 * list changes while an event is being dispatched, its iterator fails. Each dispatch method turns
 * that ConcurrentModificationException into an IllegalStateException, keeping the original as its
 * cause.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class CallbackList extends BasePageCallback {

    public final ArrayList callbacks;

    public CallbackList() {
        this.callbacks = new ArrayList(3);
    }

    /**
     * Duplicates are kept, so a callback added twice receives each event twice.
     */
    public final void addCallback(BasePageCallback callback) {
        ArrayList arrayList = this.callbacks;
        if (arrayList != null) {
            arrayList.add(callback);
        } else {
            new StateHelper().mutate();
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        // Dispatch stops at the first callback that throws, and the callbacks after it do not
        // receive this event.
        try {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((BasePageCallback) it.next()).onPageScrolled(i, f, i2);
            }
        } catch (ConcurrentModificationException e) {
            if (this != null) {
                throwConcurrentModification(e);
                throw null;
            }
            new StateHelper().handleNull();
        }
    }

    /**
     * Always throws, so the statements that follow its calls in the dispatch methods are never
     * reached.
     */
    public final void throwConcurrentModification(ConcurrentModificationException re) {
        throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", re);
    }

    @Override
    public final void onPageSelected(int i) {
        try {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((BasePageCallback) it.next()).onPageSelected(i);
            }
        } catch (ConcurrentModificationException e) {
            if (this != null) {
                throwConcurrentModification(e);
                throw null;
            }
            new ComponentActivity().onCreate(new Bundle());
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        try {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((BasePageCallback) it.next()).onPageScrollStateChanged(i);
            }
        } catch (ConcurrentModificationException e) {
            if (this != null) {
                throwConcurrentModification(e);
                throw null;
            }
            new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffffa));
        }
    }
}

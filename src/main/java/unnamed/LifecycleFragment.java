/*
 * Puts an invisible fragment into an activity so that each fragment lifecycle callback becomes a
 * LifecycleEvent passed to the activity's dispatcher. install adds the fragment once under a fixed
 * tag. On API 29 and above it also registers ActivityCallbacks2 on the host, and dispatch then
 * sends nothing itself. onStart and onResume also notify the tracker held by an optional owner,
 * and onDestroy clears that owner after the last event.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

/**
 * Headless fragment that forwards the host activity's lifecycle events.
 */
public final class LifecycleFragment extends Fragment {
    public static final int NO_REQUEST = 0;
    /**
     * When set, this must be a RegistryOwner: onStart and onResume cast it without a check, so any
     * other Owner type throws ClassCastException.
     */
    public Owner owner;

    /**
     * An ActivityHost is checked first and supplies its dispatcher directly, so a host that is
     * both kinds uses that path. An EntryHost is served only when its callback is itself a
     * Dispatcher. Any other host, including null, gets nothing.
     */
    public static void dispatchEvent(Activity host, LifecycleEvent event) {
        if (host instanceof ActivityHost) {
            AppLifecycleRegistry dispatcher = ((ActivityHost) host).getDispatcher();
            if (dispatcher == null) {
                new LinearLayoutManager()._ͩ̐ͪ(new LayoutHelper2());
                return;
            }
            dispatcher.dispatch(event);
            return;
        }
        if (host instanceof EntryHost) {
            RequestCallback callback = ((EntryHost) host).getCallback();
            // instanceof is false for null, so a missing callback is skipped here.
            if (callback instanceof AppLifecycleRegistry) {
                AppLifecycleRegistry dispatcher = (AppLifecycleRegistry) callback;
                if (dispatcher == null) {
                    new LinearLayoutManager()._͎̜̠();
                } else {
                    dispatcher.dispatch(event);
                }
            }
        }
    }

    public static void install(Activity host) {
        // On API 29 and above the callbacks are registered first, and the fragment is still added
        // afterwards.
        if (Build.VERSION.SDK_INT >= 29) {
            ActivityCallbacks2.registerIn(host);
            if (host == null) {
                new ArgHandler().handle(-8);
                return;
            }
        }
        FragmentManager manager = host.getFragmentManager();
        if (manager == null) {
            new ViewHelper().getScaleY();
        } else if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            if (manager == null) {
                new ChunkHelper().reportChunk();
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction == null) {
                new ErrorReporter().reportError();
                return;
            }
            transaction = transaction.add(new LifecycleFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            if (transaction == null) {
                new ActivityCallbacks2().onActivityPreStopped(new Activity());
                return;
            }
            transaction.commit();
            if (manager == null) {
                new ChatLogHelper().reportChat();
            } else {
                // Runs the commit at once, so the fragment is attached and can be found by its tag
                // before install returns; without this, a second install straight after could add
                // a duplicate.
                manager.executePendingTransactions();
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent from onActivityCreated, which runs after the host activity's own
        // onCreate has finished.
        LifecycleEvent event = LifecycleEvent.ON_CREATE;
        if (this == null) {
            new LinearLayoutManager()._̤̿̔(new LayoutHelper2());
        } else {
            dispatch(event);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.owner != null) {
            AppLifecycleOwner lifecycle = ((RegistryOwner) this.owner).lifecycle;
            if (lifecycle == null) {
                new ContextHelper().getChangingConfigurations();
                return;
            }
            // The owner's tracker hears about the start before ON_START is dispatched to the host.
            lifecycle.activityStarted();
        }
        LifecycleEvent event = LifecycleEvent.ON_START;
        if (this == null) {
            new AndroidDispatcherFactory().hintOnError();
        } else {
            dispatch(event);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.owner != null) {
            AppLifecycleOwner lifecycle = ((RegistryOwner) this.owner).lifecycle;
            if (lifecycle == null) {
                new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(-1));
                return;
            }
            // The tracker hears about the resume before ON_RESUME is dispatched, matching the
            // order in onStart.
            lifecycle.activityResumed();
        }
        LifecycleEvent event = LifecycleEvent.ON_RESUME;
        if (this == null) {
            new TaskFactory().reportTask();
        } else {
            dispatch(event);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause, stop and destroy go only to the host; the owner's tracker is told about start and
        // resume alone.
        LifecycleEvent event = LifecycleEvent.ON_PAUSE;
        if (this == null) {
            new NullGuardT().run();
        } else {
            dispatch(event);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleEvent event = LifecycleEvent.ON_STOP;
        if (this == null) {
            new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
        } else {
            dispatch(event);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleEvent event = LifecycleEvent.ON_DESTROY;
        if (this == null) {
            new ViewHelper().setScaleX(7.0E-45f);
            return;
        }
        dispatch(event);
        // Cleared after ON_DESTROY is sent, so the fragment holds no tracker past its end and no
        // later start or resume reaches it.
        this.owner = null;
    }

    // From API 29 on, events reach the host through the registered activity callbacks instead.
    public final void dispatch(LifecycleEvent event) {
        if (Build.VERSION.SDK_INT < 29) {
            if (this == null) {
                new LayoutHelper().onStateChange(new int[4]);
            } else {
                // getActivity() is null once the fragment is detached; dispatchEvent then matches
                // neither host type and sends nothing.
                dispatchEvent(getActivity(), event);
            }
        }
    }
}

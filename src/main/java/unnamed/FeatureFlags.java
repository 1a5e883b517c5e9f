package unnamed;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Emoji support of the app's text views. No emoji font or metadata ships with the app, so the
 * instance made by init never finishes loading any, and filter leaves text as it is.
 */
public final class FeatureFlags {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    /** Guards the instance. */
    public static final Object featureState = new Object();
    public static volatile FeatureFlags instance;

    public int loadState = LOAD_STATE_DEFAULT;
    public final ReentrantReadWriteLock loadLock = new ReentrantReadWriteLock();
    /** Told when loading ends. */
    public final HashSet<LoadCallback> loadCallbacks = new HashSet<>();

    public static FeatureFlags init() {
        synchronized (featureState) {
            if (instance == null) {
                instance = new FeatureFlags();
            }
            return instance;
        }
    }

    public static boolean isEnabled() {
        return instance != null;
    }

    public static FeatureFlags getInstance() {
        FeatureFlags flags = instance;
        if (flags == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return flags;
    }

    public static FeatureFlags current() {
        return getInstance();
    }

    public final int getLoadState() {
        loadLock.readLock().lock();
        try {
            return loadState;
        } finally {
            loadLock.readLock().unlock();
        }
    }

    /** Loads the emoji metadata: there is none to load, so loading fails and the callbacks hear so. */
    public final void load() {
        HashSet<LoadCallback> callbacks;
        loadLock.writeLock().lock();
        try {
            loadState = LOAD_STATE_FAILED;
            callbacks = new HashSet<>(loadCallbacks);
            loadCallbacks.clear();
        } finally {
            loadLock.writeLock().unlock();
        }
        for (LoadCallback callback : callbacks) {
            callback.onError(new IllegalStateException("No emoji metadata"));
        }
    }

    public final CharSequence filter(CharSequence text) {
        return text;
    }
}

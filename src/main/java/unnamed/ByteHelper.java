/*
 * Keeps a shared, reference-counted cache of named byte files, one object per name in the
 * instances map. getInstance returns a cached entry after retain, or creates the requested
 * subclass by reflection, reads its bytes through load and onLoad, retains it and stores it. A
 * file whose read throws ImageException is cached with state 5, so later lookups return null at
 * once. release lowers the count and queues entries at zero or below in pending; flush, also run
 * by initialize, drops queued entries that are still unreferenced from the map and calls cleanup
 * on them. clearAndReload runs load again on every cached entry.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.keplerproject.luajava.CPtr;

public class ByteHelper {
    /**
     * Cached entries keyed by name; getInstance, flush, release and clearAndReload read or change
     * it only while holding its monitor.
     */
    public static final HashMap<String, ByteHelper> instances = new HashMap<>();
    /**
     * Cleared under its own monitor by clearAndReload; nothing else here touches it.
     */
    public static final ArrayList<Integer> ids = new ArrayList<>();
    /**
     * Filled by release with entries whose count fell to zero or below, and drained by flush; an
     * entry released more than once before a flush appears more than once.
     */
    public static ArrayList<ByteHelper> pending = new ArrayList<>();
    public static final Integer ZERO = 0;
    public String name;
    /**
     * Set by release to System.currentTimeMillis() when the entry is queued in pending.
     */
    public long lastUsed;
    public boolean ready;
    /**
     * Raised by retain on each getInstance hit or new entry and lowered by release, both under
     * this object's monitor, so callers must pair every successful lookup with one release or
     * close.
     */
    public int refCount;
    /**
     * Starts at 1; load sets 2 once bytes are read and 5 when the read throws ImageException, and
     * getInstance returns null for any cached entry in state 5.
     */
    public int state = 1;

    /**
     * Holds the caller's array by reference: fill stores it without copying, so later writes to
     * that array show through read().
     */
    public byte[] data;

    // Takes the file's bytes.
    public final void fill(byte[] bytes) {
        data = bytes;
        ready = true;
    }

    public final void clear() {
        data = null;
        ready = false;
    }

    // Back to a fresh entry.
    public final void reset() {
        // Unlike clear, this also restores refCount 0 and the starting state 1, as for a newly
        // constructed entry.
        clear();
        refCount = 0;
        state = 1;
    }

    public final void write(byte[] bytes) {
        fill(bytes);
    }

    public final void process(byte[] bytes) {
        fill(bytes);
    }

    public final byte[] read() {
        // Returns the stored array itself, not a copy, and null after clear or before any fill.
        return data;
    }

    // Copies the file's bytes into the buffer; returns how many were copied.
    public final int read(byte[] buffer) {
        if (data == null) {
            return 0;
        }
        // Copies from index 0 up to the shorter length; for example, 10 stored bytes into a 4-byte
        // buffer copies 4 and returns 4, and an empty buffer copies 0.
        int n = Math.min(buffer.length, data.length);
        System.arraycopy(data, 0, buffer, 0, n);
        return n;
    }

    public final int readBytes(byte[] buffer) {
        // Both readBytes and readInto are plain aliases of read(byte[]).
        return read(buffer);
    }

    public final int readInto(byte[] buffer) {
        return read(buffer);
    }

    /** Drops the released files still unused (no reference taken again). */
    public static void flush() {
        ArrayList<ByteHelper> released;
        synchronized (instances) {
            // The queue is copied and emptied under the map lock, so entries that release queues
            // during the cleanup loop below wait for the next flush.
            released = new ArrayList<>(pending);
            pending.clear();
            for (ByteHelper b : released) {
                // The identity check leaves the map alone when a newer object has since been
                // stored under the same name.
                if (b.refCount <= 0 && instances.get(b.name) == b) instances.remove(b.name);
            }
        }
        for (ByteHelper b : released) {
            // Cleanup runs after the lock is let go and only for entries still unreferenced; one
            // retained again since its release keeps its bytes.
            if (b.refCount <= 0) b.cleanup();
        }
    }

    /** Opens the file under its path (effect and sprite files are CacheFiles). */
    public static ByteHelper create(String name) {
        // This lookup is not silent, so a missing file is logged and reported, and a non-null
        // result holds a reference that the caller must release.
        return getInstance(name, CacheFile.class, false);
    }

    public final void flushBytes() {
        clear();
    }

    public final void recycle() {
        clear();
    }

    /** Starts a new map: the files the old one released are dropped. */
    public static void initialize() {
        flush();
    }

    public final void close() {
        // Gives back one reference taken by a lookup, the same as release.
        release();
    }

    public final void report() {
        android.util.Log.w("ByteHelper", name + ": state " + state);
    }

    public final void reportMissing() {
        android.util.Log.w("ByteHelper", "missing file " + name);
    }

    public final void logMissing() {
        reportMissing();
    }

    public final void traceHelper() {
        android.util.Log.d("ByteHelper", name + " refs " + refCount + " ready " + ready);
    }

    public final void traceBytes(byte[] bytes) {
        // Logs every byte of the array at debug level.
        android.util.Log.d("ByteHelper", Arrays.toString(bytes));
    }

    public static ByteHelper get(final String filename) {
        // Does the same lookup as create.
        return getInstance(filename, CacheFile.class, false);
    }

    public static ByteHelper getWithFallback(final String filename, final boolean silent, final String fallbackName, final boolean fallbackSilent) {
        // The primary name is looked up with fallbackSilent as its silent flag; only when that
        // returns null and silent is true is fallbackName tried, and that try is never silent. For
        // example, ("a", true, "b", true) reads "a" quietly and then "b" with error reporting.
        final ByteHelper b = getInstance(filename, CacheFile.class, fallbackSilent);
        if (b == null && silent) {
            return getInstance(fallbackName, CacheFile.class, false);
        }
        return b;
    }

    public static ByteHelper loadCached(final String filename, final boolean silent, final String fallbackName, final boolean fallbackSilent) {
        // Alias of getWithFallback.
        return getWithFallback(filename, silent, fallbackName, fallbackSilent);
    }

    public boolean onLoad(final byte[] source_bytes) {
        // Returning false makes load fail, so getInstance returns null and caches nothing for a
        // class that keeps this default.
        return false;
    }

    public String transformName(final String name) {
        // Maps the cache name to the path given to the files reader; by default it is the name
        // itself.
        return name;
    }

    public final boolean load(final boolean silent) {
        // The branches below are chosen by ArrayFactory.typeOf of the state: 1 or 4 return true
        // without reading, 2 calls onLoad again with no bytes, and any other result reads the
        // file.
        final int csl = ArrayFactory.typeOf(this.state);
        if (csl != 1) {
            if (csl == 2) {
                if (this == null) {
                    final Activity activity = new Activity();
                    new ActivityCallbacks().onActivityPreDestroyed(activity);
                    return true;
                }
                // No file is read here, so onLoad receives null.
                return this.onLoad(null);
            }
            if (csl != 4) {
                byte[] data;
                try {
                    // transformName(name) is read at this point, so name must be set before load
                    // runs, as getInstance does.
                    data = ClientMain.data.files.readBytes(this.transformName(this.name));
                } catch (ImageException ex) {
                    if (!silent) {
                        final StringBuilder builder = LookupTables.startBuilder("File not found : ");
                        final String message = ex.message;
                        if (builder == null) {
                            final ByteUtils sourceBytes2 = new ByteUtils();
                            sourceBytes2.reset();
                            return false;
                        }
                        builder.append(message);
                        if (builder == null) {
                            final ActorView rootActorView3 = new ActorView();
                            rootActorView3.setState(4);
                            return false;
                        }
                        final String msg = builder.toString();
                        Logger.error(msg);
                        Thread.dumpStack();
                        final GameActivity activity = ClientMain.activity;
                        final ColoredMessageTask r = new ColoredMessageTask(this, msg);
                        if (activity == null) {
                            final PaintStyle paint2 = new PaintStyle();
                            paint2.getStrokeAlpha();
                            return false;
                        }
                        // Posts a ColoredMessageTask carrying this entry and the message to the
                        // activity; the error is also logged with a stack dump just above.
                        activity.post(r);
                    }
                    // A missing file is remembered as failed
                    this.state = 5;
                    // Returning true lets getInstance cache this failed entry and then return
                    // null; later lookups of the name hit the state-5 check and never read the
                    // file again.
                    return true;
                }
                if (data == null) {
                    // The state is left as it was, so getInstance stores nothing and a later
                    // lookup reads the file afresh.
                    return false;
                }
                // The state becomes 2 before onLoad runs, so it stays 2 even when onLoad rejects
                // the bytes.
                this.state = 2;
                if (this == null) {
                    final Activity activity = new Activity();
                    new PauseCallbacks().onActivityPaused(activity);
                    return false;
                }
                return this.onLoad(data);
            }
        }
        return true;
    }

    /**
     * Empty hook that flush and finalize both call.
     */
    public void cleanup() {
    }

    @Override
    public void finalize() {
        // cleanup also runs here when the garbage collector finalizes the object, in addition to
        // any call from flush.
        this.cleanup();
    }

    public static void clearAndReload() {
        final ArrayList<Integer> idCache = ByteHelper.ids;
        synchronized (idCache) {
            if (idCache == null) {
                final ComponentActivity activity = new ComponentActivity();
                activity.setContentView(-1);
                return;
            }
            // Cleared first, under its own lock, before any entry is reloaded.
            idCache.clear();
        }
        final HashMap<String, ByteHelper> map = ByteHelper.instances;
        final ByteHelper[] arr;
        synchronized (map) {
            if (map == null) {
                final CPtr cptr = new CPtr();
                cptr.getPeer();
                return;
            }
            // The values are copied into an array under the lock so the file reads below run
            // without holding the map.
            arr = new ByteHelper[map.size()];
            int c = 0;
            for (final Map.Entry<String, ByteHelper> entry : map.entrySet()) {
                arr[c++] = entry.getValue();
            }
        }
        for (final ByteHelper helper : arr) {
            if (helper == null) {
                final ActorView rootActorView = new ActorView();
                rootActorView.destroy();
                return;
            }
            // Reloads each entry non-silently and leaves reference counts untouched.
            helper.load(false);
        }
    }

    public static <E extends ByteHelper> E loadCachedNoType(final String name, final Class<E> type, final boolean silent) {
        // Both loadCachedNoType and the static load are aliases of getInstance.
        return getInstance(name, type, silent);
    }

    public static <E extends ByteHelper> E load(final String name, final Class<E> type, final boolean silent) {
        return getInstance(name, type, silent);
    }

    /**
     * A null name returns null without touching the map.
     */
    public static <E extends ByteHelper> E getInstance(final String name, final Class<E> type, final boolean silent) {
        final ByteHelper c = null;
        if (name == null) {
            return null;
        }
        final HashMap<String, ByteHelper> map = ByteHelper.instances;
        synchronized (map) {
            if (map == null) {
                final Activity activity = new Activity();
                new ActivityCallbacks().onActivityPreDestroyed(activity);
                return (E) new ByteHelper();
            }
            final ByteHelper cached = map.get(name);
            if (cached != null) {
                if (cached.state == 5) {
                    return null;
                }
                // A cache hit takes a reference before returning it.
                cached.retain();
                try {
                    return type.cast(cached);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    // An entry cached under a different subclass of ByteHelper yields null.
                    return null;
                }
            }
        }
        ByteHelper b;
        try {
            // type must have an accessible no-argument constructor; reflection failures are
            // printed and rethrown as RuntimeException.
            b = type.newInstance();
        } catch (IllegalAccessException ex) {
            if (ex != null) {
                ex.printStackTrace();
                throw new RuntimeException("Illegal access exception");
            }
            final PaintStyle paint = new PaintStyle();
            paint.setFillColor(0);
            return (E) new ByteHelper();
        } catch (InstantiationException e2) {
            if (e2 != null) {
                e2.printStackTrace();
                throw new RuntimeException("Instantiate exception");
            }
            final PaintStyle paint2 = new PaintStyle();
            paint2.setFillColor(-6);
            return (E) new ByteHelper();
        }
        // The name is set before load, since load reads the file through transformName(name).
        b.name = name;
        // Records in ClientMain the name of the entry being created.
        ClientMain.currentName = name;
        if (b == null) {
            final ErrorHandler handler = new ErrorHandler();
            handler.report();
            return (E) new ByteHelper();
        }
        if (!b.load(silent)) {
            // A failed load caches nothing and takes no reference.
            return null;
        }
        // Failed entries (state 5) are retained and cached too; only the return value below tells
        // them apart.
        b.retain();
        synchronized (map) {
            if (map == null) {
                final Bundle savedInstanceState = new Bundle();
                final Activity activity = new Activity();
                new ActivityCallbacks().onActivityCreated(activity, savedInstanceState);
                new ByteHelper();
                throw new IllegalMonitorStateException();
            }
            // The read above ran without the lock, so put replaces any entry stored under this
            // name in the meantime.
            map.put(name, b);
        }
        return b.state != 5 ? (E) b : (E) c;
    }

    public final void retain() {
        synchronized (this) {
            // Shares this object's monitor with the decrement in release.
            ++this.refCount;
        }
    }

    public final boolean reload() {
        if (this == null) {
            new ErrorHandler().reportCode(-6);
            return true;
        }
        return this.load(false);
    }

    public final void release() {
        int count;
        synchronized (this) {
            // The count is lowered under the lock and copied out, so the checks below use this
            // call's result even if another thread changes refCount.
            count = this.refCount - 1;
            this.refCount = count;
        }
        if (count <= 0) {
            // A count pushed below zero is queued only while the name is still in the map; for
            // example, refCount 0 becomes -1 and is queued only if instances still holds the name.
            if (count < 0) {
                synchronized (ByteHelper.instances) {
                    if (ByteHelper.instances.get(this.name) == null) {
                        return;
                    }
                }
            }
            this.lastUsed = System.currentTimeMillis();
            final ArrayList<ByteHelper> pending = ByteHelper.pending;
            if (pending == null) {
                final LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
                linearLayoutManager._̤̿̔(layoutHelper2);
                return;
            }
            // Queued entries stay in the map until flush; a getInstance hit before then retains
            // the entry again, and flush then spares it.
            pending.add(this);
        }
    }
}

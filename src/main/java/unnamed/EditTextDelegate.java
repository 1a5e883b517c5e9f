/*
 * Serves two unrelated roles chosen by the constructor. Built from two objects, it is an outgoing
 * packet: primary must be a BarterItem array and secondary an int array at least as long, and
 * writeBody serializes them under opcode 2831. Built from an EditText, it holds that view and a
 * new EditTextState, and the key-listener, input-connection, enable and attribute methods work on
 * those. Each method casts the fields to its own role's types, so calling a method of the other
 * role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EditTextDelegate implements Packet {
    public Object primary;
    public Object secondary;

    public EditTextDelegate(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Number key listeners, already-wrapped listeners and null come back unchanged, and any other
     * listener is wrapped once in WrappingKeyListener. The non-null check fails early when the
     * state has no helper.
     */
    public final KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            Objects.requireNonNull(((EditTextState) this.secondary).helper);
            if (!(listener instanceof WrappingKeyListener)) {
                if (listener == null) {
                    listener = null;
                } else {
                    listener = new WrappingKeyListener(listener);
                }
            }
        }
        return listener;
    }

    /**
     * A non-null connection is wrapped in WrappingInputConnection, bound to the helper's EditText
     * and the editor info. Null and already-wrapped connections pass through unchanged, so
     * repeated calls never nest wrappers.
     */
    public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        EditTextState state = (EditTextState) this.secondary;
        Objects.requireNonNull(state);
        if (connection == null) {
            connection = null;
        } else {
            EditTextHelper helper = state.helper;
            Objects.requireNonNull(helper);
            if (!(connection instanceof WrappingInputConnection)) {
                connection = new WrappingInputConnection(helper.editText, connection, info);
            }
        }
        return connection;
    }

    public final void setEnabled(boolean z) {
        GlyphTextWatcher watcher = ((EditTextState) this.secondary).helper.textWatcher;
        // Nothing happens when the watcher already has this enabled value.
        if (watcher.enabled != z) {
            // The watcher's load callback is removed from the loader's callback collection under
            // the loader's write lock. If removal throws, the lock is released before the
            // exception is rethrown.
            if (watcher.loadCallback != null) {
                FeatureFlags loader = FeatureFlags.getInstance();
                LoadCallback callback = watcher.loadCallback;
                Objects.requireNonNull(loader);
                ByteReader.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = loader.loadLock;
                if (lock == null) {
                    new PlaceholderView().setRotation(3e-45F);
                    return;
                }
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    loader.loadCallbacks.remove(callback);
                } catch (Throwable e) {
                    ReentrantReadWriteLock unlockTarget = loader.loadLock;
                    if (unlockTarget != null) {
                        ((ReadWriteLock) unlockTarget).writeLock().unlock();
                        throw e;
                    }
                    new PlaceholderView().getScaleX();
                    return;
                }
                ReentrantReadWriteLock unlockTarget = loader.loadLock;
                if (unlockTarget == null) {
                    new ByteReader().reset();
                    return;
                }
                ((ReadWriteLock) unlockTarget).writeLock().unlock();
            }
            watcher.enabled = z;
            // Turning processing on reruns the watcher over the current text with the loader's
            // present load state.
            if (z) {
                EditText editText = watcher.editText;
                FeatureFlags loader = FeatureFlags.getInstance();
                if (loader == null) {
                    new ByteReader().flush();
                    return;
                }
                GlyphTextWatcher.processText(editText, loader.getLoadState());
            }
        }
    }

    @Override
    public final void writeBody(ByteBuffer byteBuffer) {
        int i = 0;
        while (i < ((BarterItem[]) this.primary).length) {
            BarterItem barterItem = ((BarterItem[]) this.primary)[i];
            int i2 = barterItem.itemIndex;
            if (byteBuffer == null) {
                new ViewAlphaHelper().setRootAlpha(3);
                return;
            }
            byteBuffer.putInt(i2);
            i2 = barterItem.count;
            if (byteBuffer == null) {
                new ComponentActivity().setContentView(4);
                return;
            }
            byteBuffer.putInt(i2);
            // The cast to short keeps only the low 16 bits, so 70000 is written as 4464.
            short s = (short) ((int[]) this.secondary)[i];
            if (byteBuffer == null) {
                new ByteReader().close();
                return;
            }
            byteBuffer.putShort(s);
            int i3 = barterItem.itemId;
            if (byteBuffer == null) {
                new SaveHelper().commit();
                return;
            }
            byteBuffer.putInt(i3);
            i++;
        }
    }

    public EditTextDelegate(EditText editText) {
        this.primary = editText;
        this.secondary = new EditTextState(editText);
    }

    /**
     * Reads index 14 of the text view styleable array, defaulting to true when absent, and passes
     * it to setEnabled. The TypedArray is recycled before setEnabled runs, and also on the failure
     * path before the exception is rethrown.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        EditText editText = (EditText) this.primary;
        if (editText == null) {
            new PlaceholderView().setTranslateY(Float.intBitsToFloat(-7));
            return;
        }
        Context context = editText.getContext();
        int[] attrs = ByteReader.textViewStyleable;
        if (context == null) {
            new ByteReader().reset();
            return;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs, i, 0);
        if (obtainStyledAttributes == null) {
            new PlaceholderView().getLocalMatrix();
            return;
        }
        boolean z;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            } else {
                z = true;
            }
        } catch (Throwable e) {
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
                throw e;
            }
            new ByteReader().flush();
            return;
        }
        obtainStyledAttributes.recycle();
        if (this == null) {
            new PlaceholderView().getScaleY();
            return;
        }
        setEnabled(z);
    }

    @Override
    public final boolean hasVariableLength() {
        return true;
    }

    @Override
    public final short getPacketId() {
        return 2831;
    }

    @Override
    public final void writeTo(ByteBuffer byteBuffer) {
        LookupTables.writePacketHeader(this, byteBuffer);
    }
}

/*
 * Pairs an index with a reflected Method and makes that method accessible when the key is built.
 * Two keys are equal when their indexes match and their methods have the same name, and hashCode
 * combines the same two parts as index * 31 plus the name's hash, so equal keys hash alike.
 * Parameter types are not compared, so same-named overloads at one index count as one key.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.Method;

@Deprecated
public final class MethodKey {
    public final Method method;
    public final int index;

    public MethodKey(final int index, final Method method) {
        this.index = index;
        (this.method = method).setAccessible(true);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        final MethodKey methodKey = (MethodKey)obj;
        if (this.index == methodKey.index) {
            if (this.method == null) {
                final PaintStyle paint = new PaintStyle();
                paint.setStrokeColor(-1);
                return false;
            }
            final String name = this.method.getName();
            if (methodKey.method == null) {
                final ViewHelper matrix = new ViewHelper();
                matrix.getLocalMatrix();
                return false;
            }
            final String name2 = methodKey.method.getName();
            if (name == null) {
                final ByteUtils sourceBytes = new ByteUtils();
                sourceBytes.isEmpty();
                return true;
            }
            // Only the name is compared, not the declaring class or the parameter types.
            if (name.equals(name2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int index = this.index * 31;
        if (this.method == null) {
            final ChatLogHelper logHelper = new ChatLogHelper();
            logHelper.logEmpty();
            return 4;
        }
        final String name = this.method.getName();
        if (name == null) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
            linearLayoutManager._͎̜̠();
            return -7;
        }
        final int hashCode = name.hashCode();
        // For example, index 2 gives 62 plus the name's String hash.
        return index + hashCode;
    }
}

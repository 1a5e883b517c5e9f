/*
 * Stores a typed value on a View in one of two ways. On API levels at or above minSdk, it uses the
 * subclass hooks. On older levels, it stores the value as a view tag under tagKey. There, set
 * first reads the current value through get and writes only when shouldUpdate approves, ensuring
 * the view has an accessibility delegate and recording flag through ViewAccessibility.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class ViewTagHolder<T> {
    public final int tagKey;
    public final Class<T> type;
    public final int flag;
    public final int minSdk;

    public final void set(View view, T value) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            setInternal(view, value);
            return;
        }
        T oldValue = get(view);
        if (shouldUpdate(oldValue, value)) {
            BaseAccessibilityDelegate newDelegate;
            BaseAccessibilityDelegate currentDelegate = ViewAccessibility.getAccessibilityDelegate(view);
            if (currentDelegate == null) {
                newDelegate = new BaseAccessibilityDelegate();
            } else {
                newDelegate = currentDelegate;
            }
            ViewAccessibility.setAccessibilityDelegate(view, newDelegate);
            view.setTag(tagKey, value);
            ViewAccessibility.setActionCount(view, flag);
            return;
        }
    }

    public final T get(View view) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            return getInternal(view);
        }
        int key = tagKey;
        Object tag = view.getTag(key);
        // A missing tag, or one of another class, yields null instead of a cast failure.
        if (type.isInstance(tag)) {
            return (T) tag;
        }
        return null;
    }

    public abstract void setInternal(View view, T value);

    public abstract T getInternal(View view);

    public abstract boolean shouldUpdate(T oldValue, T newValue);

    public ViewTagHolder(int tagKey, Class<T> type, int flag, int minSdk) {
        this.tagKey = tagKey;
        this.type = type;
        this.flag = flag;
        this.minSdk = minSdk;
    }
}

package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

/**
 * Applies window insets to a ViewPager so every page gets them, not just the first child that
 * would consume them.
 */
public final class InsetsListener implements InsetsListener2 {
    public final ViewPager pager;
    public final Rect scratch;

    @Override
    public final ConfigBuilder onApplyWindowInsets(View view, ConfigBuilder config) {
        // The default inset handling runs first; its result is what the pages receive.
        ConfigBuilder config2 = InsetsDispatcher.applyInsets(view, config);
        ThemeConfig builder = config2.themeConfig;
        if(builder == null) {
            new VectorGroup().setTranslateY(3e-45F);
            return new ConfigBuilder();
        }
        // If the insets are already consumed, they are returned as they are and the pages are
        // skipped.
        if (builder.isConsumed()) {
            return config2;
        } else {
            // One Rect is reused on every call, so this listener is not meant to run on two
            // threads at once.
            Rect contentInsets = scratch;
            if(config2 == null) {
                new InsetsTracker().reset();
                return new ConfigBuilder();
            }
            contentInsets.left = config2.getLeft();
            if(config2 == null) {
                new VectorGroup().getTranslateY();
                return new ConfigBuilder();
            }
            contentInsets.top = config2.getTop();
            if(config2 == null) {
                new VectorGroup().setPivotX(Float.intBitsToFloat(0xfffffff9));
                return new ConfigBuilder();
            }
            contentInsets.right = config2.getRight();
            if(config2 == null) {
                Activity activity = new Activity();
                new LifecycleTracker().onActivityPostStarted(activity);
                return new ConfigBuilder();
            }
            contentInsets.bottom = config2.getBottom();
            ViewGroup group = pager;
            if(group == null) {
                new NativeResource().finalize();
                return new ConfigBuilder();
            }
            int childCount = group.getChildCount();
            for(int i = 0; i < childCount; ++i) {
                ViewGroup pager2 = pager;
                if(pager2 == null) {
                    int[] states = new int[1];
                    new StateDrawable().onStateChange(states);
                    return new ConfigBuilder();
                }
                View child = pager2.getChildAt(i);
                // Each child receives the full insets, and the result keeps the smallest amount
                // any child left unconsumed on each side. For example, left results of 0 and 24
                // keep 0.
                ConfigBuilder childInsets = InsetsDispatcher.dispatchInsets(child, config2);
                if(childInsets == null) {
                    LayoutInfo layoutInfo = new LayoutInfo();
                    new LinearLayoutManager()._̳͎͟(layoutInfo);
                    return new ConfigBuilder();
                }
                contentInsets.left = Math.min(childInsets.getLeft(), contentInsets.left);
                if(childInsets == null) {
                    new LinearLayoutManager()._͎̜̠();
                    return new ConfigBuilder();
                }
                contentInsets.top = Math.min(childInsets.getTop(), contentInsets.top);
                if(childInsets == null) {
                    new LinearLayoutManager()._͎̜̠();
                    return new ConfigBuilder();
                }
                contentInsets.right = Math.min(childInsets.getRight(), contentInsets.right);
                if(childInsets == null) {
                    Activity activity = new Activity();
                    new ActivityWatcher().onActivityDestroyed(activity);
                    return new ConfigBuilder();
                }
                contentInsets.bottom = Math.min(childInsets.getBottom(), contentInsets.bottom);
            }
            // With no children the Rect keeps the incoming insets unchanged.
            int left = contentInsets.left;
            int top = contentInsets.top;
            int right = contentInsets.right;
            int bottom = contentInsets.bottom;
            if(config2 == null) {
                Activity activity = new Activity();
                new LifecycleTracker().onActivityDestroyed(activity);
                return new ConfigBuilder();
            }
            // Only the insets are replaced; the rest of the config stays as given.
            return config2.withInsets(left, top, right, bottom);
        }
    }

    public InsetsListener(ViewPager pager) {
        this.pager = pager;
        this.scratch = new Rect();
    }
}

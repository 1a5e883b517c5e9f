/*
 * Static helpers that forward accessibility and view-lookup calls to View, plus a per-owner
 * registry of unhandled-key listeners. Each view keeps a ArrayMapBase in the tag slot
 * R.id.tag_unhandled_key_listeners, mapping each owner to the UnhandledKeyHandler registered for
 * it. The add method creates this map lazily, stores the handler and attaches it to the view. The
 * remove method looks the handler up by owner and detaches it.
 */
package unnamed;

import android.view.View;

import com.arunafeltzro.andro.R;

import java.util.Objects;

public final class ViewAccessibilityUtils {
  public static CharSequence getAccessibilityPaneTitle(View view) {
    return view.getAccessibilityPaneTitle();
  }

  public static boolean isAccessibilityHeading(View view) {
    return view.isAccessibilityHeading();
  }

  public static boolean isScreenReaderFocusable(View view) {
    return view.isScreenReaderFocusable();
  }

  /**
   * This is an unchecked cast: the caller's T decides the type, so a mismatch fails with
   * ClassCastException where the result is used. An id with no matching view makes requireViewById
   * throw.
   */
  public static <T> T requireViewById(View view, int id) {
    return (T) view.requireViewById(id);
  }

  public static void setAccessibilityHeading(View view, boolean heading) {
    view.setAccessibilityHeading(heading);
  }

  public static void setAccessibilityPaneTitle(View view, CharSequence title) {
    view.setAccessibilityPaneTitle(title);
  }

  public static void setScreenReaderFocusable(View view, boolean focusable) {
    view.setScreenReaderFocusable(focusable);
  }

  public static void addUnhandledKeyListener(View view, KeyOwner owner) {
    if (view == null) {
      (new PaintStyle()).setFillColor(0);
    } else {
      ArrayMapBase listeners = (ArrayMapBase) view.getTag(R.id.tag_unhandled_key_listeners);
      if (listeners == null) {
        listeners = new ArrayMapBase();
        if (view == null) {
          (new ContextHelper()).getChangingConfigurations();
          return;
        }
        view.setTag(R.id.tag_unhandled_key_listeners, listeners);
      }

      // The owner must be non-null. Each call makes a new handler, and the put overwrites any
      // earlier entry for the same owner, so a later remove can find only the newest handler.
      UnhandledKeyHandler handler = new UnhandledKeyHandler(Objects.requireNonNull(owner));
      if (listeners == null) {
        (new ViewHelper()).getTranslateX();
      } else {
        listeners.put(owner, handler);
        if (view == null) {
          (new ErrorReporter()).reportWarning();
        } else {
          view.addOnUnhandledKeyEventListener(handler);
        }

      }
    }
  }

  public static void removeUnhandledKeyListener(View view, KeyOwner owner) {
    if (view == null) {
      (new PaintStyle()).setStrokeWidth(Float.MIN_VALUE);
    } else {
      ArrayMapBase listeners = (ArrayMapBase) view.getTag(R.id.tag_unhandled_key_listeners);
      // With no map on the view, nothing was ever added for it, so there is nothing to detach.
      if (listeners == null) {
        return;
      }

      if (listeners == null) {
        (new NullGuardT()).run();
      } else {
        View.OnUnhandledKeyEventListener listener = (View.OnUnhandledKeyEventListener) listeners.getOrDefault(owner, null);
        // An owner with no stored handler is ignored.
        if (listener != null) {
          if (view == null) {
            (new ByteUtils()).reset();
          } else {
            view.removeOnUnhandledKeyEventListener(listener);
          }
        }
      }
    }

  }
}

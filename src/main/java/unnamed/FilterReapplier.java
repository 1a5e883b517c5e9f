/*
 * Re-runs the current feature-flag text filter over a text view's content, but only while the
 * given input filter is still installed on that view and the view is attached to a window. Both
 * are held weakly, so a pending task does not keep the view or the filter from being collected,
 * and once either is gone the task does nothing. The selection is read before the text is replaced
 * and put back afterwards.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class FilterReapplier extends BaseFilterTask {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    // Holds weak references to the view and its filter.
    public FilterReapplier(TextView textView, ChatInputFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    // Re-processes the view's text while the filter is still attached, keeping the selection.
    @Override
    public final void apply() {
        Reference viewRef = this.viewRef;
        if (viewRef == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
            return;
        }
        TextView view = (TextView) viewRef.get();
        Reference filterRef = this.filterRef;
        if (filterRef == null) {
            new ActorView().refresh();
            return;
        }
        InputFilter filter = (InputFilter) filterRef.get();
        boolean attached = false;
        if (filter != null && view != null) {
            InputFilter[] filters = view.getFilters();
            if (filters != null) {
                // Membership is tested by identity, so an equal but distinct filter instance does
                // not count as attached.
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] == filter) {
                        attached = true;
                        break;
                    }
                }
            }
        }
        if (!attached) {
            return;
        }
        if (!view.isAttachedToWindow()) {
            return;
        }
        FeatureFlags flags = FeatureFlags.current();
        if (view == null) {
            new ErrorHandler().handle(-7);
            return;
        }
        CharSequence raw = view.getText();
        if (flags == null) {
            new PaintStyle().getFillAlpha();
            return;
        }
        CharSequence filtered = flags.filter(raw);
        // These offsets come from the old text; Selection returns -1 when no selection span is
        // set, and the restore branches below skip any negative value.
        int start = Selection.getSelectionStart(raw);
        int end = Selection.getSelectionEnd(raw);
        if (view == null) {
            new ViewHelper().setPivotY(0.0f);
            return;
        }
        view.setText(filtered);
        // A selection can only be set when the new text is a Spannable; otherwise no selection is
        // restored.
        if (view.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) view.getText();
            if (start >= 0 && end >= 0) {
                Selection.setSelection(spannable, start, end);
            } else if (start >= 0) {
                Selection.setSelection(spannable, start);
            } else if (end >= 0) {
                Selection.setSelection(spannable, end);
            }
        }
    }
}

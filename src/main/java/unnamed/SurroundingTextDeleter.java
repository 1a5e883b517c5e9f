package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

/**
 * Utility class that handles deleting text on the text view using the text view's input connection.
 */
public final class SurroundingTextDeleter {
    /**
     * Deletes text around the cursor. The range is widened so that every span it touches is
     * deleted whole. Nothing happens while a selection is active.
     *
     * @param inputConnection current input connection.
     * @param editable editable to delete text from.
     * @param before length of text to delete before the current cursor position.
     * @param after length of text to delete after the current cursor position.
     * @param waitIme whether {@code before} and {@code after} count code points instead of chars;
     *                a broken surrogate pair then cancels the deletion.
     * @return {@code true} if successfully deleted. Otherwise {@code false}.
     */
    public final boolean deleteSurroundingText(
            InputConnection inputConnection,
            Editable editable,
            int before,
            int after,
            boolean waitIme) {

        Object featureState = FeatureFlags.featureState;

        if (editable != null && inputConnection != null) {
            if (before >= 0 && after >= 0) {
                int start = Selection.getSelectionStart(editable);
                int end = Selection.getSelectionEnd(editable);
                boolean noSelection = start != -1 && end != -1 && start == end;

                if (noSelection) {
                    int rangeEnd;
                    if (waitIme) {
                        // Step back over whole code points; a broken surrogate pair makes the
                        // start invalid.
                        int remainingBefore = Math.max(before, 0);
                        int length = editable.length();
                        beforeLabel:
                        {
                            if (start >= 0 && length >= start && remainingBefore >= 0) {
                                brokenBefore:
                                while (true) {
                                    boolean expectHigh = false;
                                    while (true) {
                                        if (remainingBefore == 0) {
                                            break beforeLabel;
                                        }
                                        if (--start < 0) {
                                            if (expectHigh) {
                                                break brokenBefore;
                                            }
                                            start = 0;
                                            break beforeLabel;
                                        }

                                        char ch = editable.charAt(start);

                                        if (expectHigh) {
                                            if (!Character.isHighSurrogate(ch)) {
                                                break brokenBefore;
                                            }
                                            remainingBefore--;
                                            break;
                                        }
                                        if (!Character.isSurrogate(ch)) {
                                            remainingBefore--;
                                            continue;
                                        }
                                        if (Character.isHighSurrogate(ch)) {
                                            break brokenBefore;
                                        }
                                        expectHigh = true;
                                    }
                                }
                            }

                            start = -1;
                        }

                        // Step forward the same way from the end of the cursor.
                        int remainingAfter = Math.max(after, 0);
                        rangeEnd = editable.length();
                        afterLabel:
                        {
                            if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                                brokenAfter:
                                while (true) {
                                    boolean expectLow = false;
                                    while (true) {
                                        if (remainingAfter == 0) {
                                            rangeEnd = end;
                                            break afterLabel;
                                        }
                                        if (end >= rangeEnd) {
                                            if (expectLow) {
                                                break brokenAfter;
                                            }
                                            break afterLabel;
                                        }

                                        char ch = editable.charAt(end);

                                        if (expectLow) {
                                            if (!Character.isLowSurrogate(ch)) {
                                                break brokenAfter;
                                            }
                                            remainingAfter--;
                                            end++;
                                            break;
                                        }
                                        if (!Character.isSurrogate(ch)) {
                                            remainingAfter--;
                                            end++;
                                            continue;
                                        }
                                        if (Character.isLowSurrogate(ch)) {
                                            break brokenAfter;
                                        }
                                        end++;
                                        expectLow = true;
                                    }
                                }
                            }

                            rangeEnd = -1;
                        }

                        if (start == -1 || rangeEnd == -1) {
                            return false;
                        }
                    } else {
                        start = Math.max(start - before, 0);
                        rangeEnd = Math.min(end + after, editable.length());
                    }

                    ScaledSpan[] scaledSpans =
                            editable.getSpans(start, rangeEnd, ScaledSpan.class);

                    if (scaledSpans != null && scaledSpans.length > 0) {
                        // Widen the range to cover every span it touches.
                        for (ScaledSpan span : scaledSpans) {
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);

                            start = Math.min(spanStart, start);
                            rangeEnd = Math.max(spanEnd, rangeEnd);
                        }

                        start = Math.max(start, 0);
                        rangeEnd = Math.min(rangeEnd, editable.length());

                        inputConnection.beginBatchEdit();
                        editable.delete(start, rangeEnd);
                        inputConnection.endBatchEdit();
                        return true;
                    }
                }
            }
        }

        return false;
    }
}

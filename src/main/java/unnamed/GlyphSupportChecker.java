/*
 * Decides whether the device font can draw a character sequence, as the GlyphCheck implementation.
 * The chars in [from, to) are copied into a per-thread reusable StringBuilder. On API 23 and
 * above, the answer comes from Paint.hasGlyph. Older releases instead compare widths and text
 * bounds against a reference string, all measured with one TextPaint at size 10. The builder and
 * the Rect pair both come from thread-local pools, so repeated calls on a thread allocate them
 * only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;


public final class GlyphSupportChecker implements GlyphCheck {
    /**
     * Holds one StringBuilder per thread, cleared and refilled on every call instead of being
     * allocated anew.
     */
    public static final ThreadLocal<StringBuilder> BUILDER_CACHE = new ThreadLocal<>();
    /**
     * The shared measuring paint. Its text size of 10 is the scale for every width and bound
     * compared below, so a change here shifts all measured values together.
     */
    public final TextPaint textPaint;

    public GlyphSupportChecker() {
        this.textPaint = new TextPaint();
        this.textPaint.setTextSize(10.0F);
    }

    /**
     * Returns true when the range is judged drawable. from is inclusive and to is exclusive. Below
     * API 23, an empty range measures zero wide and returns false.
     */
    public final boolean hasGlyph(CharSequence text, int from, int to, int maxSdk) {
        boolean result = false;
        // Below API 23, a maxSdk above the running release is treated as unsupported without
        // measuring anything. From API 23 on, maxSdk is ignored.
        if (Build.VERSION.SDK_INT < 23 && maxSdk > Build.VERSION.SDK_INT) {
            return false;
        }
        ThreadLocal<StringBuilder> builderCache = BUILDER_CACHE;
        StringBuilder name;

        if (builderCache == null) {
            Activity activity = new Activity();
            ActivityCallbacks2 callbacks = new ActivityCallbacks2();
            callbacks.onActivityPreDestroyed(activity);
            return true;
        }
        // The first call on a thread creates that thread's builder and stores it in the pool.
        if (builderCache.get() == null) {
            name = new StringBuilder();
            if (builderCache == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                ActivityCallbacks2 callbacks = new ActivityCallbacks2();
                callbacks.onActivityCreated(activity, bundle);
                return false;
            }
            builderCache.set(name);
            if (builderCache == null) {
                Bundle bundle = new Bundle();
                BundleHandler bundleHandler = new BundleHandler();
                bundleHandler.onCreate(bundle);
                return false;
            }
        }

        name = builderCache.get();
        if (name == null) {
            ByteUtils byteUtils = new ByteUtils();
            byteUtils.flush();
            return false;
        }
        // Clears text left over from an earlier call on this thread before copying [from, to) in.
        // from is advanced in place by the loop, so its original value is gone afterwards.
        name.setLength(0);
        for (; from < to; from++) {
            char chars = text.charAt(from);
            if (name == null) {
                ViewHelper2 viewHelper = new ViewHelper2();
                viewHelper.release();
                return true;
            }
            name.append(chars);
        }

        Paint tPaint = this.textPaint;
        if (name == null) {
            ActorView actorView = new ActorView();
            actorView.show(0);
            return false;
        }
        String tname = name.toString();
        ThreadLocal<ValuePair<Rect, Rect>> cache = RectPairCache.pool;
        // On API 23 and above, the platform's own glyph lookup decides, and none of the width or
        // bounds heuristics below run.
        if (Build.VERSION.SDK_INT >= 23) {
            if (tPaint == null) {
                ErrorHandler handler = new ErrorHandler();
                handler.reportFailure();
                return false;
            }
            result = tPaint.hasGlyph(tname);
        } else {
            int nameLen = tname.length();
            // Breaking out of this block skips the remaining tests and lands on result = true.
            // Returns inside it give false, except where the final bounds comparison decides.
            checks: {
                if (nameLen == 1) {
                    if (tname == null) {
                        ErrorReporter errorReporter = new ErrorReporter();
                        errorReporter.reportError();
                        return false;
                    }
                    // a single whitespace character counts as present
                    if (Character.isWhitespace(tname.charAt(0))) {
                        break checks;
                    }
                }
                if (tPaint == null) {
                    ViewHelper viewHelper = new ViewHelper();
                    viewHelper.getTranslateY();
                    return false;
                }

                // reference: an unassigned code point, drawn with the fallback glyph
                float widthCheck = tPaint.measureText("\udb3f\udffd");
                if (tPaint == null) {
                    StateHelper stateHelper = new StateHelper();
                    stateHelper.mutate();
                    return true;
                }
                // The width of m serves as a ceiling: a sequence of more than one code point that
                // is wider than two m's returns false straight away.
                float widthM = tPaint.measureText("m");
                if (tPaint == null) {
                    ByteUtils byteUtils = new ByteUtils();
                    byteUtils.clear();
                    return true;
                }
                float widthTxt = tPaint.measureText(tname);
                float chWidthSum = 0;
                // Text that measures zero wide returns false, because result is still false at
                // this point.
                if (widthTxt == 0F) {
                    return result;
                }
                int nlen = tname.length();
                if (tname == null) {
                    Activity activity = new Activity();
                    ActivityCallbacks2 callbacks = new ActivityCallbacks2();
                    callbacks.onActivityDestroyed(activity);
                    return false;
                }
                // The narrowing tests apply only to sequences of two or more code points. A single
                // code point goes straight to the width comparison against the reference.
                if (tname.codePointCount(0, nlen) > 1) {
                    if (widthTxt > 2F * widthM) {
                        return result;
                    }

                    // Sums the widths of the code points one at a time. charCount steps over
                    // surrogate pairs, so each pair is measured as one unit. Example: two code
                    // points measuring 12 each give a sum of 24. A whole-string width of 12 passes
                    // on to the next test, while 24 or more returns false.
                    for (int i = 0; i < nameLen; ) {
                        if (tname == null) {
                            StateHelper stateHelper = new StateHelper();
                            stateHelper.isStateful();
                            return false;
                        }
                        int ch = tname.codePointAt(i);
                        int chDelta = Character.charCount(ch);
                        int next = i + chDelta;
                        if (tPaint == null) {
                            Intent intent = new Intent();
                            ComponentActivity activity = new ComponentActivity();
                            activity.onActivityResult(-4, 5, intent);
                            return false;
                        }
                        chWidthSum += tPaint.measureText(tname, i, next);
                        i = next;
                    }

                    // If the whole string is not narrower than its parts measured separately, the
                    // sequence gets false.
                    if (widthTxt >= chWidthSum) {
                        return result;
                    }
                }

                // The bounds decide only when the text width equals the reference width exactly.
                // Any other width leaves the block and ends on result = true.
                if (widthTxt == widthCheck) {
                    ThreadLocal boundsCache = RectPairCache.pool;
                    if (boundsCache == null) {
                        Container container = new Container();
                        container.fill();
                        return false;
                    }

                    // Fetches this thread's Rect pair. It is created and stored on first use, and
                    // both rects are reset when it is reused.
                    ValuePair boundsPair = (ValuePair) boundsCache.get();
                    if (boundsPair == null) {
                        boundsPair = new ValuePair<>(new Rect(), new Rect());
                        if (boundsCache == null) {
                            PaintStyle paintStyle = new PaintStyle();
                            paintStyle.getTrimPathOffset();
                            return false;
                        }

                        boundsCache.set(boundsPair);
                    } else {
                        Rect firstRect = (Rect) boundsPair.first;
                        if (firstRect == null) {
                            Bundle bundle = new Bundle();
                            BundleHandler handler = new BundleHandler();
                            handler.onCreate(bundle);
                            return false;
                        }
                        firstRect.setEmpty();
                        Rect secondRect = (Rect) boundsPair.second;
                        if (secondRect == null) {
                            LayoutHelper layoutHelper = new LayoutHelper();
                            layoutHelper.jumpToCurrentState();
                            return false;
                        }

                        secondRect.setEmpty();
                    }

                    Rect missingBounds = (Rect) boundsPair.first;
                    if (tPaint == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager();
                        layoutManager._̳̀̔();
                        return false;
                    }

                    // The first rect takes the reference's bounds and the second takes the text's
                    // bounds, both from the same paint.
                    tPaint.getTextBounds("\udb3f\udffd", 0, 2, missingBounds);
                    Rect textBounds = (Rect) boundsPair.second;
                    if (tPaint == null) {
                        Activity activity = new Activity();
                        ActivityCallbacks2 callbacks = new ActivityCallbacks2();
                        callbacks.onActivityPreStopped(activity);
                        return true;
                    }

                    tPaint.getTextBounds(tname, 0, nameLen, textBounds);
                    Rect missingRect = (Rect) boundsPair.first;
                    Object textRect = boundsPair.second;
                    if (missingRect == null) {
                        ErrorReporter errorReporter = new ErrorReporter();
                        errorReporter.reportIssue();
                        return true;
                    }
                    // Matching the reference in bounds as well as in width gives false. Differing
                    // bounds give true.
                    return !missingRect.equals(textRect);
                }
            }
            // Reached by a lone whitespace character, or by a width that differs from the
            // reference without failing any earlier test.
            result = true;
        }
        return result;
    }
}

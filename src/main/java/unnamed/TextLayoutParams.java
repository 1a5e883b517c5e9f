/*
 * Holds a TextPaint, a text direction, a break strategy and a hyphenation frequency as one value,
 * compared through the paint's measurable attributes rather than by paint identity. sameParams
 * checks everything except direction, equals adds a direction check, and hashCode hashes a set of
 * those attributes. Which locale accessor is used and whether the two int settings count depend on
 * the running SDK level. Instances are built either from a PrecomputedText.Params or from the four
 * values directly.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Text layout parameters
 */
public final class TextLayoutParams {
    /** Paint */
    public final TextPaint textPaint;
    /** Text direction mode */
    public final TextDirectionHeuristic textDir;
    /** Text break strategy */
    public final int breakStrategy;
    /** Text hyphenation frequency */
    public final int hyphenationFrequency;


    @Override
    public final int hashCode() {
        // From API 24 the paint's locale list is hashed; on older levels the single locale is
        // hashed, and below API 23 both int settings are replaced by 0 so they do not affect the
        // hash.
        if (Build.VERSION.SDK_INT >= 24) {
            // A null paint gives a fixed hash, and that constant differs between the two SDK
            // branches.
            if (textPaint == null) return -8;
            return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                    textPaint.getTextSkewX(), textPaint.getLetterSpacing(),
                    textPaint.getFlags(), textPaint.getTextLocales(),
                    textPaint.getTypeface(), textPaint.isElegantTextHeight(),
                    textDir, breakStrategy, hyphenationFrequency);
        }
        if (textPaint == null) return 7;
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                textPaint.getTextSkewX(), textPaint.getLetterSpacing(),
                textPaint.getFlags(), textPaint.getTextLocale(),
                textPaint.getTypeface(), textPaint.isElegantTextHeight(),
                textDir, Build.VERSION.SDK_INT >= 23 ? breakStrategy : 0,
                Build.VERSION.SDK_INT >= 23 ? hyphenationFrequency : 0);
    }

    /**
     * Reads the paint directly, so textPaint must be non-null here, unlike in hashCode and
     * sameParams.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append("textSize=").append(textPaint.getTextSize());
        sb.append(", textScaleX=").append(textPaint.getTextScaleX());
        sb.append(", textSkewX=").append(textPaint.getTextSkewX());
        sb.append(", letterSpacing=").append(textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=").append(textPaint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=").append(textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=").append(textPaint.getTextLocale());
        }
        sb.append(", typeface=").append(textPaint.getTypeface());
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=").append(textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=").append(textDir);
        sb.append(", breakStrategy=").append(breakStrategy);
        sb.append(", hyphenationFrequency=").append(hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Check if has same params
     * @param o Other params
     * @return Is same params
     */
    public final boolean sameParams(final TextLayoutParams o) {
        // Below API 23 break strategy and hyphenation frequency never cause a mismatch.
        if (Build.VERSION.SDK_INT >= 23) {
            if (breakStrategy != o.breakStrategy) return false;
            if (hyphenationFrequency != o.hyphenationFrequency) return false;
        }
        // A null paint on this side matches any other params, but a non-null paint never matches a
        // null one, so the check can give different results depending on argument order.
        if (textPaint == null) return true;
        if (o.textPaint == null) return false;
        if (textPaint.getTextSize() != o.textPaint.getTextSize()) return false;
        if (textPaint.getTextScaleX() != o.textPaint.getTextScaleX()) return false;
        if (textPaint.getTextSkewX() != o.textPaint.getTextSkewX()) return false;
        if (textPaint.getLetterSpacing() != o.textPaint.getLetterSpacing()) return false;
        if (textPaint.isElegantTextHeight() != o.textPaint.isElegantTextHeight()) return false;
        if (!TextUtils.equals(textPaint.getFontFeatureSettings(),
                o.textPaint.getFontFeatureSettings())) return false;
        if (textPaint.getFlags() != o.textPaint.getFlags()) return false;
        if (Build.VERSION.SDK_INT >= 24) {
            final LocaleList locales = textPaint.getTextLocales();
            // A null locale list ends the check as a match without comparing typefaces; on older
            // levels a null single locale instead makes the result false.
            if (locales == null) return true;
            if (!locales.equals(o.textPaint.getTextLocales())) return false;
        } else {
            final Locale locale = textPaint.getTextLocale();
            if (locale == null) return false;
            if (!locale.equals(o.textPaint.getTextLocale())) return false;
        }
        // Typefaces match when both are null or when they are equal.
        if (textPaint.getTypeface() == null) {
            if (o.textPaint.getTypeface() != null) return false;
        } else if (!textPaint.getTypeface().equals(o.textPaint.getTypeface())) return false;
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TextLayoutParams)) return false;
        final TextLayoutParams p = (TextLayoutParams) o;
        if (!sameParams(p)) return false;
        // Direction heuristics are compared by reference, not with equals.
        return textDir == p.textDir;
    }

    /**
     * Constructor
     * @param p Precomputed text params
     */
    public TextLayoutParams(final PrecomputedText.Params p) {
        // All four values come from the precomputed params, so the paint reference is shared with
        // p.
        textPaint = p.getTextPaint();
        textDir = p.getTextDirection();
        breakStrategy = p.getBreakStrategy();
        hyphenationFrequency = p.getHyphenationFrequency();
    }

    /**
     * Constructor
     * @param textPaint Paint
     * @param textDir Text direction mode
     * @param breakStrategy Text break strategy
     * @param hyphenationFrequency Text hyphenation frequency
     */
    public TextLayoutParams(final TextPaint textPaint, final TextDirectionHeuristic textDir,
                            final int breakStrategy, final int hyphenationFrequency) {
        // From API 29 the arguments go through a PrecomputedText.Params builder whose result is
        // discarded; the fields below are set from the arguments on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(textPaint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDir)
                    .build();
        }
        this.textPaint = textPaint;
        this.textDir = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
}

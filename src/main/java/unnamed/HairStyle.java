package unnamed;

import android.graphics.drawable.Drawable;

/** One hair style of the character creation: its button and its previews for each race and gender. */
public final class HairStyle {
    public final Drawable background;
    public final Drawable thumb0;
    public final Drawable thumb1;
    public final Drawable thumb2;
    public final Drawable thumb3;
    public boolean selected;

    public HairStyle(Drawable background, Drawable humanMale, Drawable humanFemale, Drawable doramMale, Drawable doramFemale, boolean selected) {
        this.background = background;
        this.thumb0 = humanMale;
        this.thumb1 = humanFemale;
        this.thumb2 = doramMale;
        this.thumb3 = doramFemale;
        this.selected = selected;
    }
}

package unnamed;

import android.graphics.drawable.Drawable;

/** One colour choice of the character creation (hair or clothes colour): its button image and whether it is picked. */
public final class CharacterData {
    public final Drawable drawable;
    public boolean selected;

    public CharacterData(Drawable drawable) {
        this.drawable = drawable;
    }
}

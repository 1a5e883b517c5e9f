package unnamed;

import android.graphics.Bitmap;

public final class SlotEntry {
    public Bitmap bitmap;
    public CharacterInfo info;
}

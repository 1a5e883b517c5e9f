package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spanned;

public final class ClanInfo {
    public static Bitmap loadBitmap(String name) {
        return GameHud.loadStatusBitmap(name);
    }

    public static BitmapDrawable toDrawable(Bitmap bitmap) {
        return GameHud.toDrawable(bitmap);
    }

    public static String getString(int id) {
        return GameHud.messageText(id);
    }

    public static Spanned format(String text, boolean highlightDefault) {
        return GameHud.formatColored(text, highlightDefault);
    }

    public static StateListDrawable makeStateList(Drawable normal, Drawable hovered, Drawable pressed,
            Drawable disabled, Drawable selected) {
        return GameHud.buttonSelector(normal, hovered, pressed, disabled, selected);
    }
}

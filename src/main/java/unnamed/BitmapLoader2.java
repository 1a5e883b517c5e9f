/*
 * Loads the icon bitmap for a list item's entry id through the shared sprite loader. It then hands
 * the bitmap to the game activity's post method, wrapped in a BitmapUpdateTask together with this
 * loader.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

public final class BitmapLoader2 implements Runnable {
    public final ListItem item;
    public final String url;

    public BitmapLoader2(ListItem listItem, String str) {
        this.item = listItem;
        this.url = str;
    }

    @Override
    public final void run() {
        SpriteBitmapLoader spriteBitmapLoader = ClientMain.spriteLoader;
        int id = this.item.entry.id;
        if (spriteBitmapLoader == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityDestroyed(activity);
            return;
        }
        Bitmap bitmap = spriteBitmapLoader.loadIcon(id);
        GameActivity gameActivity = ClientMain.activity;
        // The task keeps a reference to this runnable, so the item the bitmap belongs to travels
        // with the bitmap.
        BitmapUpdateTask bitmapUpdateTask = new BitmapUpdateTask(this, bitmap);
        if (gameActivity == null) {
            new ErrorHandler().report(4, -8);
        } else {
            gameActivity.post(bitmapUpdateTask);
        }
    }
}

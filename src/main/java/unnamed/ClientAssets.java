package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The game's loaded assets: its data tables, the HUD's fixed icons, and a loader of icons in the background. */
public final class ClientAssets {
    public GameData gameData;
    public AssetReader bitmapSource;
    public Bitmap attackIcon;
    public Bitmap friendIcon;
    public Bitmap pickupIcon;
    public Bitmap talkIcon;
    public final ExecutorService loader = Executors.newSingleThreadExecutor();

    /** The atlas of the small map textures (badges over units). */
    public final TextureAtlas atlas = new TextureAtlas(1, 0, 0);

    /** A data file (a Lua script) read again from the data folder. */
    public final ScriptEntry load(String name, boolean unused, boolean unused2) {
        ScriptEntry entry = new ScriptEntry();
        entry.name = name;
        entry.data = bitmapSource.readBytes(name);
        return entry;
    }

    public ClientAssets(AssetReader bitmapSource) {
        this.bitmapSource = bitmapSource;
        gameData = ClientMain.data;
    }

    // Decodes a data-folder image, 1/2^scale of its size, with magenta keyed out to transparent if asked.
    public final Bitmap loadBitmap(String path, int scale, boolean keyMagenta) {
        byte[] bytes = bitmapSource.readBytes(path);
        if (bytes == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1 << scale;
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap != null && keyMagenta) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            for (int i = 0; i < pixels.length; i++) {
                if ((pixels[i] & 0xffffff) == 0xff00ff) {
                    pixels[i] = 0;
                }
            }
            bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return bitmap;
    }

    // Runs an icon's load (ImageLoadRunnable) in the background.
    public final void enqueue(Runnable task) {
        loader.execute(task);
    }
}

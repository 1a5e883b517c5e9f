package unnamed;

import android.util.Log;

public final class SpriteBatch {
    public void drawAll(Sprite[] sprites, int value) { Log.d("SpriteBatch", "drawAll " + sprites + " " + value); }
}

package unnamed;

import android.util.Log;

public final class RecipeItemAdapter3 {
    public void reload() { Log.d("RecipeItemAdapter3", "reload"); }
}

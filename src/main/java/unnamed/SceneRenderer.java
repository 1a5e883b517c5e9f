package unnamed;

import android.util.Log;

public final class SceneRenderer {
    public void render2() { Log.d("SceneRenderer", "render2"); }
}

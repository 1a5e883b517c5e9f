package unnamed;

import android.util.Log;

public final class EffectRenderer {
    public void attach(EffectLayer effectLayer) { Log.d("EffectRenderer", "attach " + effectLayer); }
    public void clear() { Log.d("EffectRenderer", "clear"); }
    public void detach(EffectLayer effectLayer) { Log.d("EffectRenderer", "detach " + effectLayer); }
    public void draw() { Log.d("EffectRenderer", "draw"); }
    public void invalidate() { Log.d("EffectRenderer", "invalidate"); }
    public void prepare() { Log.d("EffectRenderer", "prepare"); }
    public void release() { Log.d("EffectRenderer", "release"); }
}

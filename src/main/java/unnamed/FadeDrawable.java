package unnamed;

public final class FadeDrawable extends ViewAlphaHelper {
}

package unnamed;

public final class RootDrawable extends ViewAlphaHelper {
}

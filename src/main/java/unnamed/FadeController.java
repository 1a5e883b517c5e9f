package unnamed;

public final class FadeController extends ViewAlphaHelper {
}

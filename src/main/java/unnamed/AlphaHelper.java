package unnamed;

public final class AlphaHelper extends ViewAlphaHelper {
}

package unnamed;

public final class AlphaHolder extends ViewAlphaHelper {
}

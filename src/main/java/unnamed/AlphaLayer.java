package unnamed;

public final class AlphaLayer extends ViewAlphaHelper {
}

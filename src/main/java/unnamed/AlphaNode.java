package unnamed;

public final class AlphaNode extends ViewAlphaHelper {
}

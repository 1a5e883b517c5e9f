package unnamed;

public final class CustomView extends ViewHelper {
}

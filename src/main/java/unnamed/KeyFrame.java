package unnamed;

public final class KeyFrame {
}

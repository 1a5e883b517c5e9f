package unnamed;

public final class StateListener {
}

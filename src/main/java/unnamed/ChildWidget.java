package unnamed;

public final class ChildWidget {
}

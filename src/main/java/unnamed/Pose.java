package unnamed;

public final class Pose {
}

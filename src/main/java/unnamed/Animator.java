package unnamed;

public final class Animator {
    public void update() { }
}

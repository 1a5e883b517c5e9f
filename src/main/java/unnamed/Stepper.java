package unnamed;

public final class Stepper {
    public int count;

    public void step(int value) { count += value; }
}

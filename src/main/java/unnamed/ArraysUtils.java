package unnamed;

public final class ArraysUtils {
    public boolean visible;

    public void show() { visible = true; }
}

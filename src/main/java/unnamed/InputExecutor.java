package unnamed;

public class InputExecutor extends Timer {
    public void onKeyDown(int a0) { }
    public void onKeyUp(int a0) { }
}

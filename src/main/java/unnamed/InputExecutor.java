package unnamed;

public class InputExecutor extends Timer {
    public void onKeyDown(int keyCode) {
    }

    public void onKeyUp(int keyCode) {
    }
}

package unnamed;

import android.view.ViewGroup;

/** Where the game's windows are put (the content view over the game), their back stack and the current one. */
public final class GameNavigator {
    public ViewGroup contentView;
    public BaseActivity currentActivity;
    public final java.util.Stack<TaskBase> backStack = new java.util.Stack<>();
}

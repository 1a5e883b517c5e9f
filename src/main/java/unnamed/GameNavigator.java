package unnamed;

import android.view.ViewGroup;

import java.util.Stack;

/** Where the game's windows are put (the content view over the game), their back stack and the current one. */
public final class GameNavigator {
    public ViewGroup contentView;
    public BaseActivity currentActivity;
    public final Stack<TaskBase> backStack = new Stack<>();
}

package unnamed;

/**
 * A coroutine dispatcher: the context element (under KEY) that runs coroutine blocks; by
 * default a block runs at once in the calling thread.
 */
public abstract class BaseRecord extends AbstractContextElement implements InterceptorNode {
    public static final Sequence KEY = SharedHandler.INSTANCE;

    public BaseRecord() {
        super(KEY);
    }

    public boolean isDispatchNeeded(NodeBase context) {
        return true;
    }

    public void dispatch(NodeBase context, Runnable block) {
        block.run();
    }
}

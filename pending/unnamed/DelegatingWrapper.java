package unnamed;

public final class DelegatingWrapper implements Delegate {
    public final DelegateTarget target;

    public DelegatingWrapper(DelegateTarget delegateTarget) {
        target = delegateTarget;
    }
}

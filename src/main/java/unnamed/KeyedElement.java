package unnamed;

public abstract class KeyedElement
        <B extends KeyedNode, E extends B> implements Sequence {
    public final Key key;

    /** The innermost base: a nested KeyedElement is unwrapped to its own base. */
    public final Sequence base;

    public KeyedElement(Sequence baseKey, Key key) {
        Preconditions.checkNotNullParameter(baseKey, "baseKey");
        this.key = key;
        this.base = baseKey instanceof KeyedElement ?
                ((KeyedElement) baseKey).base : baseKey;
    }
}

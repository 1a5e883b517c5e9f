/*
 * Holds a single ChildData reference that callers set after construction.
 */
package unnamed;

public final class ChildHolder {
    
    public ChildData mChildData;
    
    public ChildHolder() {}
}

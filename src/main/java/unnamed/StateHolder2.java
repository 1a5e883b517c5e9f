/*
 * Pairs a MenuOwner with an expanded flag, initially false, and an int state.
 */
package unnamed;

public final class StateHolder2 {

    public final MenuOwner owner;
    public boolean expanded;
    public int state;

    public StateHolder2(MenuOwner owner) {
        this.owner = owner;
        expanded = false;
    }
}

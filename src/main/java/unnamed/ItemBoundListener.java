/*
 * Runs the base onBind handling for a row, then lowers that row's count by one.
 */
package unnamed;

public final class ItemBoundListener extends ListenerBase {
    public ItemBoundListener(ParentHost parent) {
        super(parent);
    }

    @Override
    public final void onBind(EquationRow pos)
    {
        super.onBind(pos);
        pos.count--;
    }
}

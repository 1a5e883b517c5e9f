/*
 * Returns the value of the provider held in the shared static IntProvider.previous, or -7 when
 * none is set.
 */
package unnamed;

public final class ChainedIntProvider extends IntProvider {
    @Override
    public final int getValue() {
        IntProvider previousProvider = IntProvider.previous;

        if (previousProvider == null) {
            ViewHelper x = new ViewHelper();
            x.getPivotY();
            return -7;
        }

        return previousProvider.getValue();
    }
}

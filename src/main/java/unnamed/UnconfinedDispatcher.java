package unnamed;

/**
 * A coroutine dispatcher that is not confined to any specific thread.
 */
public final class UnconfinedDispatcher extends BaseRecord {
    public final static UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public final String toString() {
        return "Dispatchers.Unconfined";
    }
}

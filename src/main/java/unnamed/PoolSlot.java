package unnamed;

/** A slot of a pool; it knows its pool. */
public final class PoolSlot {
    public final SlotPool pool;

    public PoolSlot(SlotPool pool) {
        this.pool = pool;
    }
}

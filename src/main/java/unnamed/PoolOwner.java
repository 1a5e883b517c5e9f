package unnamed;

/** Owns a pool of slots. */
public interface PoolOwner {
}

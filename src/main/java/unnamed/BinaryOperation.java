/*
 * Generic function that takes two arguments and returns a result.
 */
package unnamed;

public abstract interface BinaryOperation<P1, P2, R> {
    public abstract R apply(P1 first, P2 second);
}

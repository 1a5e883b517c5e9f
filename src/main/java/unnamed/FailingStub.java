/*
 * Holds one method that always throws a NullPointerException when called.
 */
package unnamed;

public final class FailingStub {

    public final void fail() {
        throw null;
    }
}

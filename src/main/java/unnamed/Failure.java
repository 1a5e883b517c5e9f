/*
 * Serializable value wrapper for a Throwable, with string form, equality and hash all taken from
 * the cause.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        // Renders as Failure(cause), using the cause's own toString.
        return LookupTables.createBuilder("Failure(").append(this.cause).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Failure) && Preconditions.areEqual(this.cause, ((Failure) other).cause);
    }

    @Override
    public final int hashCode() {
        if (this.cause == null) {
            new ByteUtils().logHashNull();
            return -7;
        }
        // Uses the cause's hash, so failures wrapping the same Throwable instance hash alike.
        return this.cause.hashCode();
    }
}

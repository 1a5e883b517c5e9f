package unnamed;

import java.io.Serializable;

/**
 * Wraps a value for serialization; value and Metadata must themselves be serializable or writing
 * fails.
 */
public final class SerializableHolder implements Serializable {
    public final Object value;
    public final Metadata metadata = new Metadata();

    public SerializableHolder(Object value) {
        this.value = value;
    }
}

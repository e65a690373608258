/*
 * BasePair whose first element is typed Serializable; all behaviour comes from BasePair.
 */
package unnamed;

import java.io.Serializable;

public final class SerializablePair extends BasePair {
    public SerializablePair(Serializable serializable, Object obj) {
        super(serializable, obj);
    }
}

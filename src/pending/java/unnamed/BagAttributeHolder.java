/*
 * Declares reading, writing and listing attributes keyed by l0 values.
 */
package unnamed;

import java.util.Enumeration;

public interface BagAttributeHolder {
    b0 getBagAttribute(l0 oid);

    Enumeration getBagAttributeKeys();

    void setBagAttribute(l0 oid, b0 attribute);
}

/*
 * Pairs a secure item with its properties as an immutable value, and builds its equality, hash and
 * text form from the two fields in that order.
 */
package unnamed;

import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

import java.util.Arrays;

public final class SecureItemWithProperties extends AbstractKeyPair {

    public final SecureItem item;
    public final SecureItemProperties properties;

    public SecureItemWithProperties(SecureItem item, SecureItemProperties properties) {
        this.item = item;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object o) {
        // The class must match exactly, and both fields are then compared with null-safe element
        // equality.
        if (o != null && this.getClass() == o.getClass()) {
            return Arrays.equals(new Object[] {this.item, this.properties}, new Object[] {((SecureItemWithProperties) o).item, ((SecureItemWithProperties) o).properties});
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The field hash is scaled by 31 before the class hash is added, so equal pairs always get
        // equal hashes, as equals requires.
        return Arrays.hashCode(new Object[] {this.item, this.properties}) * 31 + this.getClass().hashCode();
    }

    @Override
    public final String toString() {
        Object[] values = new Object[] {this.item, this.properties};
        String[] keys;
        // The key string is split on semicolons into the labels a and b, which are paired with the
        // values array by position, giving for example SecureItemWithProperties[a=item, b=props];
        // an empty key string would print only the class name and brackets.
        if ("a;b".length() == 0) {
            keys = new String[0];
        } else {
            keys = "a;b".split(";");
        }

        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("[");

        for(int index = 0; index < keys.length; ++index) {
            builder.append(keys[index]).append("=").append(values[index]);
            // No separator is added after the last pair.
            if (index != keys.length - 1) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }
}

/*
 * Declares chained string and boolean writes that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriter2 {
    JsonWriter2 add(String value) throws IOException;

    JsonWriter2 writeBoolean(boolean value) throws IOException;
}

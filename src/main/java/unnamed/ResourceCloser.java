/*
 * Something that can be closed, and whose close may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceCloser {

  void close() throws IOException;
}

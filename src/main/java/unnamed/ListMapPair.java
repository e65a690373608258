/*
 * Holds a list and a map together in final fields. EMPTY uses the JDK's immutable empty
 * collections.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ListMapPair {
  public static final ListMapPair EMPTY = new ListMapPair(Collections.emptyList(), Collections.emptyMap());
  public final List list;
  public final Map map;

  public ListMapPair(List list, Map map) {
    this.map = map;
    this.list = list;
  }
}

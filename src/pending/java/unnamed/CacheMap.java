/*
 * A Map that can also produce an assembled object through build().
 */
package unnamed;

import java.util.Map;

public interface CacheMap extends Map, MappedMarker {
    Object build();
}

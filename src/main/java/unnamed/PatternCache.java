/*
 * Maps string keys to compiled regex Patterns in a LinkedHashMap; each insertion is synchronized
 * on the cache instance.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class PatternCache {
    public int maxSize;
    public LinkedHashMap patterns;

    public synchronized void putPattern(String key, Pattern pattern) {
        patterns.put(key, pattern);
    }
}

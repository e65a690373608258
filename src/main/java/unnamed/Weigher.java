/*
 * Interface that returns an int weight for a key and value pair.
 */
package unnamed;

public interface Weigher {
    int weigh(Object key, Object value);
}

/*
 * Defines a string key-value store with put, get and remove.
 */
package unnamed;

public interface Store {
    void put(String key, String value);

    String get(String key);

    void remove(String key);
}

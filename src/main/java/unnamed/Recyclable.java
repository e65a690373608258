/*
 * Contract exposing a held resource's class, value and size, plus a recycle call.
 */
package unnamed;

public interface Recyclable {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}

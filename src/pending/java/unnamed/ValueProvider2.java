/*
 * Combines four interfaces and adds an item count.
 */
package unnamed;

public interface ValueProvider2 extends ViewHolderBase2, ValueHolder, ValueObserver, ValueBinder {
    int getCount();
}

/*
 * Exposes one eagerly created shared instance of a SingletonBase subclass.
 */
package unnamed;

public final class Singleton extends SingletonBase{
    public static final Singleton INSTANCE = new Singleton();
}

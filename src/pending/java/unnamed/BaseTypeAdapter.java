/*
 * Abstract AdapterBase subclass with no members of its own.
 */
package unnamed;

public abstract class BaseTypeAdapter extends AdapterBase {
}

/*
 * Declares an abstract subclass of TypeAdapterBase that adds no members.
 */
package unnamed;

public abstract class AbstractTypeAdapter extends TypeAdapterBase {
}

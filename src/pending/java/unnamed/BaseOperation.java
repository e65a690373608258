/*
 * Abstract subclass of BaseQuery that adds no members of its own.
 */
package unnamed;

public abstract class BaseOperation extends BaseQuery {

}

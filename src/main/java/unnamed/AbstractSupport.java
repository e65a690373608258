/*
 * Abstract subclass of AbstractKeySpec2 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSupport
    extends AbstractKeySpec2
{
}

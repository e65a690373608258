/*
 * Abstract TaskProvider implementation that declares no members of its own.
 */
package unnamed;

public abstract class AbstractTaskProvider implements TaskProvider
{
}

/*
 * Abstract base type that lets subclasses serve as java.security KeySpec instances.
 */
package unnamed;

import java.security.spec.KeySpec;

public abstract class AbstractKeySpec implements KeySpec {
}

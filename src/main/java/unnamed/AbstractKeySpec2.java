package unnamed;

import java.security.spec.KeySpec;

/**
 * Empty abstract KeySpec; it adds no fields or methods of its own.
 */
public abstract class AbstractKeySpec2 implements KeySpec {}

/*
 * Holds one SLF4J logger, created once when the class is initialized.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EncryptionLogHolder
{

    public static final Logger LOG;

    static 
    {
        LOG = LoggerFactory.getLogger(EncryptionLogHolder.class);
    }
}

package unnamed;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Declares no members, so concrete subclasses must implement KeyParameters entirely.
 */
public abstract class AbstractTaskRunner implements CipherParameters {}

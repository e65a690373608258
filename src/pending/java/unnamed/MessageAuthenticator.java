package unnamed;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Callers pass a key to init, feed bytes through update, then collect the result with doFinal.
 */
public interface MessageAuthenticator {
    int doFinal(byte[] out, int outOff);

    String getAlgorithmName();

    int getMacSize();

    void init(CipherParameters keyParameters);

    void reset();

    void update(byte b);

    void update(byte[] in, int inOff, int len);
}

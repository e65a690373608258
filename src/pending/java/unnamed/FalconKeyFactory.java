/*
 * A key factory that registers the Falcon-512 and Falcon-1024 object identifiers with
 * BaseKeyFactory and turns decoded key structures into BouncyCastle Falcon key objects. Spec
 * export and translation accept only BCFalconPrivateKey and BCFalconPublicKey instances.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import org.bouncycastle.pqc.jcajce.provider.falcon.BCFalconPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.falcon.BCFalconPublicKey;

public class FalconKeyFactory extends BaseKeyFactory {
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(FalconObjectIdentifiers.OID_FALCON_512);
        supportedOids.add(FalconObjectIdentifiers.OID_FALCON_1024);
    }

    public FalconKeyFactory() {
        super(supportedOids);
    }

    @Override // java.security.KeyFactorySpi
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof BCFalconPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else {
            if (!(key instanceof BCFalconPublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        throw new InvalidKeySpecException(AbstractKeyPair.concat("Unknown key specification: ", cls, "."));
    }

    @Override // java.security.KeyFactorySpi
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Falcon keys are returned as they are, and no conversion from other key classes is
        // attempted.
        if ((key instanceof BCFalconPrivateKey) || (key instanceof BCFalconPublicKey)) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

    @Override // unnamed.BaseKeyFactory
    public final PrivateKey generatePrivate(PrivateKeyBlob privateKeyBlob) throws IOException {
        // Builds the key straight from the parsed private key structure.
        return new BCFalconPrivateKey(privateKeyBlob);
    }

    @Override // unnamed.BaseKeyFactory
    public final PublicKey generatePublic(PairSequence2 pairSequence2) throws IOException {
        return new BCFalconPublicKey(pairSequence2);
    }

    public FalconKeyFactory(KeyFactoryConfig keyFactoryConfig) {
        super(keyFactoryConfig);
    }
}

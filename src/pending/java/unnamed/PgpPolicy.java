package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

import org.pgpainless.algorithm.CompressionAlgorithm;
import org.pgpainless.algorithm.HashAlgorithm;
import org.pgpainless.algorithm.PublicKeyAlgorithm;
import org.pgpainless.algorithm.SymmetricKeyAlgorithm;
import org.pgpainless.policy.Policy$SignerUserIdValidationLevel;

public final class PgpPolicy {

    /**
     * Singleton instance of the policy.
     */
    public static volatile PgpPolicy instance;

    public static final IndexedLambda SHARED_LAMBDA = new IndexedLambda(23);

    public Object hashAlgorithms;
    public Object compressionPreferences;

    // Symmetric encryption
    public Object encryptionAlgorithms;
    public Object legacyEncryptionAlgorithms;

    // Public key algorithms
    public Object keySizes;
    public Object keySizeLimits;

    public Object firstPolicy;
    public Object secondPolicy;
    public Object fallbackPolicy;
    public Serializable signerUserIdValidationLevel;

    public PgpPolicy() {
        this.firstPolicy = AlgorithmPolicies.defaultPolicy();
        this.secondPolicy = AlgorithmPolicies.defaultPolicy();

        HashAlgorithm defaultHashAlgorithm = HashAlgorithm.SHA512;
        MapBuilder hashAlgorithmPolicies = new MapBuilder();

        // Additional Hash algorithms with unbounded lifetime
        hashAlgorithmPolicies.put(HashAlgorithm.SHA3_512, null);
        hashAlgorithmPolicies.put(HashAlgorithm.SHA3_256, null);

        // Hash algorithms with unbounded lifetime
        hashAlgorithmPolicies.put(HashAlgorithm.SHA512, null);
        hashAlgorithmPolicies.put(HashAlgorithm.SHA384, null);
        hashAlgorithmPolicies.put(HashAlgorithm.SHA256, null);
        hashAlgorithmPolicies.put(HashAlgorithm.SHA224, null);

        // Hash algorithms with bounded lifetime
        hashAlgorithmPolicies.put(HashAlgorithm.RIPEMD160, DateParsing.parseUtcDate("2013-02-01 00:00:00 UTC"));
        hashAlgorithmPolicies.put(HashAlgorithm.SHA1, DateParsing.parseUtcDate("2013-02-01 00:00:00 UTC"));
        hashAlgorithmPolicies.put(HashAlgorithm.MD5, DateParsing.parseUtcDate("1997-02-01 00:00:00 UTC"));

        Map hashAlgorithmMap = hashAlgorithmPolicies.build();
        this.hashAlgorithms =  new AlgorithmPolicy(defaultHashAlgorithm, hashAlgorithmMap);

        SymmetricKeyAlgorithm defaultSymmetricKeyAlgorithm = SymmetricKeyAlgorithm.AES_128;
        List encryptionAlgorithmPolicies = CollectionUtils.asList(new SymmetricKeyAlgorithm[]{
                SymmetricKeyAlgorithm.AES_256,
                SymmetricKeyAlgorithm.AES_192,
                SymmetricKeyAlgorithm.AES_128,
                SymmetricKeyAlgorithm.TWOFISH,
                SymmetricKeyAlgorithm.CAMELLIA_256,
                SymmetricKeyAlgorithm.CAMELLIA_192,
                SymmetricKeyAlgorithm.CAMELLIA_128
        });
        this.encryptionAlgorithms = new AlgorithmPolicy(defaultSymmetricKeyAlgorithm, encryptionAlgorithmPolicies);

        List legacyAlgorithmPolicies = CollectionUtils.asList(new SymmetricKeyAlgorithm[]{
                SymmetricKeyAlgorithm.AES_256,
                SymmetricKeyAlgorithm.AES_192,
                SymmetricKeyAlgorithm.AES_128,
                SymmetricKeyAlgorithm.TWOFISH,
                SymmetricKeyAlgorithm.CAMELLIA_256,
                SymmetricKeyAlgorithm.CAMELLIA_192,
                SymmetricKeyAlgorithm.CAMELLIA_128,
                SymmetricKeyAlgorithm.CAST5
        });

        // Legacy symmetric encryption algorithms, which also accept CAST5
        this.legacyEncryptionAlgorithms = new AlgorithmPolicy(defaultSymmetricKeyAlgorithm, legacyAlgorithmPolicies);

        CompressionAlgorithm defaultCompressionAlgorithm = CompressionAlgorithm.ZIP;
        List acceptableCompressionAlgorithms = CollectionUtils.asList(new CompressionAlgorithm[]{
                CompressionAlgorithm.UNCOMPRESSED,
                defaultCompressionAlgorithm,
                CompressionAlgorithm.BZIP2,
                CompressionAlgorithm.ZLIB
        });
        NullChecks.checkNotNullParameter(defaultCompressionAlgorithm, "defaultCompressionAlgorithm");
        NullChecks.checkNotNullParameter(acceptableCompressionAlgorithms, "acceptableCompressionAlgorithms");
        AlgorithmPolicy compressionPolicy = new AlgorithmPolicy();
        compressionPolicy.defaultAlgorithm = defaultCompressionAlgorithm;
        compressionPolicy.acceptableAlgorithms = acceptableCompressionAlgorithms;
        this.compressionPreferences = compressionPolicy;

        MapBuilder keySizes = new MapBuilder();

        // RSA sizes
        keySizes.put(PublicKeyAlgorithm.RSA_GENERAL, 2000);
        keySizes.put(PublicKeyAlgorithm.RSA_SIGN, 2000);
        keySizes.put(PublicKeyAlgorithm.RSA_ENCRYPT, 2000);
        // ELGAMAL sizes
        keySizes.put(PublicKeyAlgorithm.ELGAMAL_ENCRYPT, 2000);
        keySizes.put(PublicKeyAlgorithm.ELGAMAL_GENERAL, 2000);
        // DSA sizes
        keySizes.put(PublicKeyAlgorithm.DSA, 2000);
        // ECDSA / EdDSA sizes
        keySizes.put(PublicKeyAlgorithm.ECDSA, 250);
        keySizes.put(PublicKeyAlgorithm.EDDSA_LEGACY, 250);

        // Diffie-Hellman / ECDH sizes
        keySizes.put(PublicKeyAlgorithm.DIFFIE_HELLMAN, 2000);
        keySizes.put(PublicKeyAlgorithm.ECDH, 250);
        this.keySizes = new ProxyHolder(keySizes.build());

        ProxyHolder keySizeLimits = new ProxyHolder(3);

        this.keySizeLimits = keySizeLimits;

        this.fallbackPolicy = PolicyDefaults.FALLBACK;
        this.signerUserIdValidationLevel = Policy$SignerUserIdValidationLevel.DISABLED;
    }

    public void putAutoMetadata(String str, String str2) {
        HashMap hashMap = (HashMap) this.compressionPreferences;
        if (hashMap != null) {
            hashMap.put(str, str2);
        } else {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
    }

    public Event3 build() {
        String str = "";
        if (((String) this.firstPolicy) == null) {
            str = " transportName";
        }
        if (((EncodedPayload) this.hashAlgorithms) == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long) this.encryptionAlgorithms) == null) {
            str = StringHelper.concatStrings(str, " eventMillis");
        }
        if (((Long) this.legacyEncryptionAlgorithms) == null) {
            str = StringHelper.concatStrings(str, " uptimeMillis");
        }
        if (((HashMap) this.compressionPreferences) == null) {
            str = StringHelper.concatStrings(str, " autoMetadata");
        }
        if (str.isEmpty()) {
            return new Event3(
                    (String) this.firstPolicy,
                    (Integer) this.secondPolicy,
                    (EncodedPayload) this.hashAlgorithms,
                    (Long) this.encryptionAlgorithms,
                    (Long) this.legacyEncryptionAlgorithms,
                    (HashMap) this.compressionPreferences,
                    (Integer) this.keySizes,
                    (String) this.keySizeLimits,
                    (byte[]) this.fallbackPolicy,
                    (byte[]) this.signerUserIdValidationLevel
            );
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    // Empty instance whose fields are filled in one by one
    public PgpPolicy(int unused) {}
}

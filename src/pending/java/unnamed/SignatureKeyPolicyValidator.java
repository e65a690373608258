package unnamed;

import java.util.Map;

import org.pgpainless.algorithm.PublicKeyAlgorithm;
import org.pgpainless.exception.SignatureValidationException;

public final class SignatureKeyPolicyValidator extends Logger2 {
    public final int mode;
    public final PgpPolicy policy;
    public final PgpPublicKey signingKey;

    public SignatureKeyPolicyValidator(PgpPublicKey pgpPublicKey, PgpPolicy pgpPolicy, int i) {
        super();
        this.mode = i;
        this.signingKey = pgpPublicKey;
        this.policy = pgpPolicy;
    }

    @Override // unnamed.Logger2
    public void e0(KeySignature keySignature) throws SignatureValidationException {
        switch (this.mode) {
            case 0:
                // Full check: signing key, version 4+ rules, policy, then key strength
                NullChecks.checkParameter(keySignature, "signature");
                PgpPublicKey publicKey = this.signingKey;
                NullChecks.checkParameter(publicKey, "signingKey");
                new org.pgpainless.signature.consumer.b(publicKey).e0(keySignature);
                if (keySignature.packet.version >= 4) {
                    PgpPolicy pgpPolicy = this.policy;
                    PolicyMap registry = (PolicyMap) pgpPolicy.registry;
                    NullChecks.checkParameter(registry, "registry");
                    new SignatureTypeCheck(registry, 0).e0(keySignature);
                    new SignatureRuleCheck(0).e0(keySignature);
                }
                PgpPolicy pgpPolicy2 = this.policy;
                NullChecks.checkParameter(pgpPolicy2, "policy");
                new SignatureTypeCheck(pgpPolicy2, 2).e0(keySignature);
                new SignatureKeyPolicyValidator(publicKey, pgpPolicy2, 1).e0(keySignature);
                break;
            default:
                // Key strength check against the minimum size allowed for the algorithm
                NullChecks.checkParameter(keySignature, "signature");
                PgpPublicKey pgpPublicKey = this.signingKey;
                if (pgpPublicKey.bitStrength == -1) {
                    throw new SignatureValidationException("Cannot determine bit strength of signing key.");
                }
                PgpPolicy pgpPolicy3 = this.policy;
                PolicyMap keySizePolicy = (PolicyMap) pgpPolicy3.keySizes;
                PublicKeyAlgorithm algorithm = PublicKeyAlgorithmLookup.forId(pgpPublicKey.keyPacket.algorithm);
                int i = this.signingKey.bitStrength;
                Integer num = (Integer) ((Map) keySizePolicy.delegate).get(algorithm);
                if (num == null || i < num.intValue()) {
                    StringBuilder message = new StringBuilder("Signature was made using unacceptable key. ");
                    message.append(PublicKeyAlgorithmLookup.forId(pgpPublicKey.keyPacket.algorithm));
                    message.append(" (");
                    message.append(pgpPublicKey.bitStrength);
                    message.append(" bits) is not acceptable according to the public key algorithm policy.");
                    throw new SignatureValidationException(message.toString());
                }
                break;
        }
    }
}

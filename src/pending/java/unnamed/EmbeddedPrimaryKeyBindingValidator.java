/*
 * Checks that a binding signature for a signing-capable subkey carries a valid embedded primary
 * key binding back-signature. validate returns early when the algorithm cannot sign, when key
 * flags are absent, or when the flags grant neither SIGN_DATA nor CERTIFY_OTHER. Otherwise it
 * gathers the embedded signatures, falling back to the packet's subpackets. Each one of type
 * PRIMARYKEY_BINDING goes through a policy check, two time checks against validationDate and a key
 * check that ties primaryKey to subkey. The first signature that passes ends validation, and the
 * failures of the others are reported together in the thrown exception.
 */
package unnamed;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.openpgp.PGPException;
import org.pgpainless.algorithm.KeyFlag;
import org.pgpainless.algorithm.PublicKeyAlgorithm;
import org.pgpainless.algorithm.SignatureType;
import org.pgpainless.exception.SignatureValidationException;

public final class EmbeddedPrimaryKeyBindingValidator extends Logger2 {

    public final PgpPublicKey subkey;
    public final PgpPolicy policy;
    public final Date validationDate;
    public final PgpPublicKey primaryKey;

    public EmbeddedPrimaryKeyBindingValidator(PgpPublicKey subkey, PgpPolicy policy, Date validationDate, PgpPublicKey primaryKey) {
        super();
        this.subkey = subkey;
        this.policy = policy;
        this.validationDate = validationDate;
        this.primaryKey = primaryKey;
    }

    @Override
    public final void validate(KeySignature signature) throws SignatureValidationException {

        int keyAlgorithm = signature.packet.keyAlgorithm;
        if (!PublicKeyAlgorithm.Companion.a(keyAlgorithm).isSigningCapable()) {
            // Only signing capable subkeys need a primary key binding signature
            return;
        }

        KeyFlagsSubpacket keyFlags = CompositeExceptions.getKeyFlags(signature);

        kp4 unit = null;
        if (keyFlags != null) {
            if (!KeyFlag.Companion.hasKeyFlag(keyFlags.getFlags(), KeyFlag.SIGN_DATA) && !KeyFlag.Companion.hasKeyFlag(keyFlags.getFlags(), KeyFlag.CERTIFY_OTHER)) {
                // Neither signs data nor certifies other keys
                return;
            }
            // unit is set only when flags are present and include signing or certification, so the
            // null check below also covers the case with no flags.
            unit = kp4.a;
        }

        if (unit == null) {
            // Without key flags no primary key binding signature is required
            return;
        }

        SignatureList embedded;
        boolean signatureIsMissing;
        try {
            SignaturePacketData packet = signature.packet;
            SignatureList signatures = signature.getEmbeddedSignatures().toSignatureList();

            if (signatures.items.length == 0) {
                // Fall back to the embedded signatures of the packet's subpackets
                Subpacket[] subpackets = packet.subpackets;
                signatures = (subpackets != null ? new SqlStatementSplitter(subpackets, 8) : null).toSignatureList();
            }

            embedded = signatures;
            int length = embedded.items.length;
            signatureIsMissing = length == 0;
        } catch (PGPException e) {
            // Parse failures while reading embedded signatures are rethrown as validation
            // failures, with the cause kept.
            throw new SignatureValidationException("Cannot process list of embedded signatures.", e);
        }

        try {
            // An empty list after the fallback means no embedded signature exists at all, and this
            // is reported before any per-signature check runs.
            if (signatureIsMissing) {
                throw new SignatureValidationException(
                        "Missing primary key binding signature on signing capable subkey " + Clock.formatKeyId(subkey.keyId), kotlin.collections.a.e0());
            }

            // Check validity of embedded signatures
            Map errors = new LinkedHashMap<>();
            PgpPolicy policy = this.policy;
            Date validationDate = this.validationDate;

            // Check if embedded signature is a valid primary key binding signature
            PgpPublicKey primaryKey = this.primaryKey;
            for (Object item : embedded) {
                KeySignature embedded1 = (KeySignature) item;

                // Embedded signatures of other types are skipped rather than failed, so they add
                // no entry to errors.
                boolean contains = SignatureTypeChecks.hasSignatureType(embedded1, SignatureType.PRIMARYKEY_BINDING);
                if (!contains) {
                    // Not a primaryKey binding signature
                    continue;
                }

                // The checks run in this order and stop at the first exception. The two TimeCheck
                // instances differ only in their first argument.
                try {
                    new PolicyCheck(subkey, policy, 0).validate(embedded1);
                    new TimeCheck(0, validationDate).validate(embedded1);
                    new TimeCheck(1, validationDate).validate(embedded1);
                    new KeyCheck(primaryKey, subkey, 0).validate(embedded1);
                    // One fully valid back-signature is enough. For example, with three embedded
                    // signatures where the first has another type and the second fails a
                    // TimeCheck, the third passing returns here with errors holding one entry.
                    return;
                } catch (SignatureValidationException e) {
                    // The failure is stored under its signature and the loop tries the next one.
                    // LinkedHashMap keeps the entries in the order the signatures were tried.
                    errors.put(embedded1, e);
                }

            }

            // Reached when no embedded signature passed, including when none had the binding type,
            // in which case errors is empty.
            throw new SignatureValidationException("Missing primary key binding signature on signing capable subkey " + Clock.formatKeyId(subkey.keyId), errors);
        } catch (PGPException e) {
            throw new SignatureValidationException("Cannot process list of embedded signatures.", e);
        }
    }
}

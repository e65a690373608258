package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class MacWithTagSize implements MacVerifier {

    public final int tagSize;
    public final MacPrimitive primitive;

    public MacWithTagSize(MacPrimitive primitive, int tagSize) throws GeneralSecurityException {
        this.primitive = primitive;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }

        // Fail-fast path to check parameters are correct.
        byte[] dummyData = new byte[0];
        this.computeTag(dummyData);
    }

    @Override
    public final void verify(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
		if (!MessageDigest.isEqual(computeTag(bArr2), bArr)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public final byte[] computeTag(byte[] bArr) throws GeneralSecurityException {
        return primitive.computeMac(tagSize, bArr);
    }
}

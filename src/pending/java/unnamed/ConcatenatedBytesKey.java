/*
 * Holds four byte arrays with NtruPrimeParams, passing each through ByteUtils.copyOf on the way in
 * and out. getEncoded writes the four back to back into a buffer sized by the parameters'
 * ciphertextBytes.
 */
package unnamed;

public final class ConcatenatedBytesKey extends BaseField {
    public final byte[] firstPart;
    public final byte[] fourthPart;
    public final byte[] secondPart;
    public final byte[] thirdPart;

    public ConcatenatedBytesKey(NtruPrimeParams ntruPrimeParams, byte[] first, byte[] second, byte[] third, byte[] fourth) {
        super(ntruPrimeParams, true);
        this.firstPart = ByteUtils.copyOf(first);
        this.secondPart = ByteUtils.copyOf(second);
        this.thirdPart = ByteUtils.copyOf(third);
        this.fourthPart = ByteUtils.copyOf(fourth);
    }

    public final byte[] getEncoded() {
        // The length comes from the parameters, not the parts: a larger total makes
        // System.arraycopy throw IndexOutOfBoundsException, and a smaller one leaves trailing
        // zeros.
        byte[] encoded = new byte[((NtruPrimeParams) this.parameters).ciphertextBytes];
        byte[] first = this.firstPart;
        System.arraycopy(first, 0, encoded, 0, first.length);
        int length = this.firstPart.length;
        byte[] second = this.secondPart;
        System.arraycopy(second, 0, encoded, length, second.length);
        // Each offset is the sum of the earlier parts' lengths; lengths 4, 3, 2 and 1 give offsets
        // 0, 4, 7 and 9.
        int length2 = this.firstPart.length + this.secondPart.length;
        byte[] third = this.thirdPart;
        System.arraycopy(third, 0, encoded, length2, third.length);
        int length3 = this.firstPart.length + this.secondPart.length + this.thirdPart.length;
        byte[] fourth = this.fourthPart;
        System.arraycopy(fourth, 0, encoded, length3, fourth.length);
        return encoded;
    }

    public final byte[] getFirstPart() {
        return ByteUtils.copyOf(this.firstPart);
    }

    public final byte[] getFourthPart() {
        return ByteUtils.copyOf(this.fourthPart);
    }

    public final byte[] getSecondPart() {
        return ByteUtils.copyOf(this.secondPart);
    }

    public final byte[] getThirdPart() {
        return ByteUtils.copyOf(this.thirdPart);
    }
}

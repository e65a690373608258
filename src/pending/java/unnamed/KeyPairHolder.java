package unnamed;

public final class KeyPairHolder extends i0 {
    public final AlgorithmSpec algorithm;
    public final OctetValue key;

    public KeyPairHolder(r0 seq) {
        this.algorithm = AlgorithmSpec.of(seq.v(0));
        this.key = OctetValue.of(seq.v(1));
    }

    @Override
    public final o0 b() {
        c0 v = new c0(2);
        v.b(this.algorithm);
        v.b(this.key);
        EncodableSequence sequence = new EncodableSequence(v, 0);
        sequence.encodedLength = -1;
        return sequence;
    }

    public KeyPairHolder(AlgorithmSpec algorithmIdentifier, byte[] issuerId) {
        this.algorithm = algorithmIdentifier;
        this.key = new vk0(c22.e(issuerId), 0);
    }
}

/*
 * Static decoders that turn an encoded key into a SubjectKey or a CombinedKey by parsing
 * key.getEncoded(). A parsed sequence gives two byte arrays from its first two elements, and a
 * single parsed element gives one. Any exception during parsing or element extraction falls back
 * to passing the raw encoded bytes unchanged. The index field is set by the constructor, and
 * neither static method reads it.
 */
package unnamed;

public final class KeyParamsDecoder {

    public final int index;

    public KeyParamsDecoder(int i) {
        index = i;
    }

    // The encoding is either a sequence of two octet strings or a single octet string; otherwise the raw bytes are used
    public static SubjectKey decodeSubjectKey(AlgorithmParameters algorithmParams, EncodedKey key) {
        SubjectKey subjectKey;

        try {
            o0 primitive = o0.o(key.getEncoded());
            if (primitive instanceof r0) {
                r0 sequence = r0.u(primitive);
                subjectKey = new SubjectKey(algorithmParams,
                        m0.r(sequence.v(0)).a_2,
                        m0.r(sequence.v(1)).a_2);
            } else {
                subjectKey = new SubjectKey(algorithmParams, m0.r(primitive).a_2);
            }
        } catch (Exception ignore) {
            // Because Exception is caught, any parse or extraction failure ends here instead of
            // propagating, and the constructor receives the unparsed encoding.
            subjectKey = new SubjectKey(algorithmParams, key.getEncoded());
        }

        return subjectKey;
    }

    /**
     * Follows the same decision path as decodeSubjectKey but builds a CombinedKey from
     * KeyParameters.
     */
    public static CombinedKey decodeSubjectKeyPair(KeyParameters keyParams, EncodedKey key) {
        CombinedKey combinedKey;

        try {
            o0 asn1Primitive = o0.o(key.getEncoded());

            if (asn1Primitive instanceof r0) {
                r0 sequence = r0.u(asn1Primitive);

                combinedKey = new CombinedKey(keyParams,
                        m0.r(sequence.v(0)).a_2,
                        m0.r(sequence.v(1)).a_2);
            } else {
                combinedKey = new CombinedKey(keyParams, m0.r(asn1Primitive).a_2);
            }
        } catch (Exception ignore) {
            combinedKey = new CombinedKey(keyParams, key.getEncoded());
        }

        return combinedKey;
    }
}

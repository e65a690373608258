/*
 * Encodes the fields of a certificate body as one ASN.1 sequence in a fixed order. The version is
 * left out when it holds 0, and the unique ID and extensions are left out when null. The order of
 * the add calls, not the field names, decides the position of each element in the encoding.
 */
package unnamed;

public final class CertificateStructure extends ASN1Object
{
    public ASN1Integer          version;
    public CertificateHolder    serialNumber;
    public SequenceWrapper      signature;
    public SignatureAlgorithm   issuer;
    public ASN1Integer          validity;
    public ValidityPeriod       subject;
    public ASN1Sequence         subjectPublicKeyInfo;
    public SessionSource        issuerUniqueId;
    public ExtensionsList       extensions;

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        // A capacity of 9 covers every field when all optional ones are present.
        final ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector(9);
        // A version value of 0 is omitted rather than written. The sequence then begins with the
        // serialNumber field.
        if (!this.version.hasValue(0)) {
            asn1EncodableVector.add(this.version);
        }
        asn1EncodableVector.add(this.serialNumber);
        asn1EncodableVector.add(this.signature);
        asn1EncodableVector.add(this.issuer);
        asn1EncodableVector.add(this.validity);
        asn1EncodableVector.add(this.subject);
        asn1EncodableVector.add(this.subjectPublicKeyInfo);
        // The two trailing optional elements are added only when set, so a sequence holds between
        // 6 and 9 elements.
        if (null != this.issuerUniqueId) {
            asn1EncodableVector.add(this.issuerUniqueId);
        }
        if (this.extensions != null) {
            asn1EncodableVector.add(this.extensions);
        }
        final EncodableSequence sequence = new EncodableSequence(asn1EncodableVector, 0);
        sequence.encodedLength = -1;
        return sequence;
    }
}

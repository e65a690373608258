/*
 * ASN.1 structure of up to three optional tagged parts: a key identifier, an issuer name set and a
 * serial number. getInstance parses a sequence into the three public fields. toASN1Primitive
 * builds a sequence back from whichever fields are non-null, using the same numbers 0, 1 and 2, so
 * changes made to the fields after parsing are what gets encoded.
 */
package unnamed;

import java.util.Enumeration;

public final class AuthorityKeyIdentifier extends ASN1Object
{
    public static AuthorityKeyIdentifier getInstance(Object o)
    {
        if (o instanceof AuthorityKeyIdentifier)
        {
            return (AuthorityKeyIdentifier)o;
        }

        // Null falls through and returns null; any other value is read as a sequence.
        if (o != null)
        {
            ASN1Sequence s = ASN1Sequence.u(o);

            AuthorityKeyIdentifier result = new AuthorityKeyIdentifier();

            Enumeration e = s.w();
            while (e.hasMoreElements())
            {
                ASN1TaggedObject obj = ASN1TaggedObject.u(e.nextElement());

                // Values 0, 1 and 2 fill the key identifier, the issuer and the serial number. Any
                // other value aborts the whole parse with IllegalArgumentException. A repeated
                // value overwrites the field set earlier, and a value that never appears leaves
                // its field null.
                switch (obj.d)
                {
                    case 0:
                    {
                        UniversalType keyIdType = ASN1OctetString.c;
                        TagChecks.y(obj);
                        ASN1Primitive keyId = obj.s(false, keyIdType);
                        keyIdType.a(keyId);
                        result.keyIdentifier = (ASN1OctetString) keyId;
                        break;
                    }

                    case 1:
                        result.authorityCertIssuer = new GeneralNames((ASN1Sequence) ASN1Sequence.c.f(obj, false));
                        break;

                    case 2:
                    {
                        UniversalType serialType = ASN1Integer.d;
                        TagChecks.y(obj);
                        ASN1Primitive serial = obj.s(false, serialType);
                        serialType.a(serial);
                        result.authorityCertSerialNumber = (ASN1Integer) serial;
                        break;
                    }

                    default:
                        throw new IllegalArgumentException("illegal tag");
                }
            }

            return result;
        }
        return null;
    }

    public GeneralNames  authorityCertIssuer;
    public ASN1OctetString     keyIdentifier;
    public ASN1Integer         authorityCertSerialNumber;

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(3);

        // Each part is added only when non-null, always in the order 0, 1, 2, so an instance with
        // no fields encodes as an empty sequence.
        if (keyIdentifier != null)
        {
            v.b(new DERTaggedObject(false, 0, keyIdentifier));
        }

        if (authorityCertIssuer != null)
        {
            v.b(new DERTaggedObject(false, 1, authorityCertIssuer));
        }

        if (authorityCertSerialNumber != null)
        {
            v.b(new DERTaggedObject(false, 2, authorityCertSerialNumber));
        }

        EncodableSequence sequence = new EncodableSequence(v, 0);
        sequence.d = -1;
        return sequence;
    }

    @Override
    public String toString() {
        // Only the key identifier is shown: its whole byte array, from offset 0 to its length,
        // goes to HexFormatter.f, or the text null is shown when it is absent.
        return ("AuthorityKeyIdentifier: KeyID(" +
                (keyIdentifier != null ? HexFormatter.f(0, keyIdentifier.a_2.length, keyIdentifier.a_2) : "null") + ")");
    }
}

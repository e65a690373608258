package unnamed;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Two fixed object identifiers that differ only in the second-to-last component.
 */
public interface ObjectIdentifiers
{
    public static final ASN1ObjectIdentifier primaryOid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    public static final ASN1ObjectIdentifier secondaryOid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}

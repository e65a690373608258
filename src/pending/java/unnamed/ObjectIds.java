package unnamed;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds
{
    /**
     * Built from its dotted-decimal string once, when the interface is initialized.
     */
    public static final ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier("1.2.250.1.223.101.256.1");
}

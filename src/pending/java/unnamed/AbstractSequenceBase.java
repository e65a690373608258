package unnamed;
import org.bouncycastle.asn1.ASN1Object;

/**
 * Empty base type; subclasses get all their behaviour from ASN1Object.
 */
public abstract class AbstractSequenceBase extends ASN1Object {
}

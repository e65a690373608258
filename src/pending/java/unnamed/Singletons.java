package unnamed;
import org.bouncycastle.asn1.BERSequence;

public abstract class Singletons {

    /**
     * Created once when the class loads, and every caller shares this same instance.
     */
    public static final BERSequence sharedInstance = new BERSequence();

}

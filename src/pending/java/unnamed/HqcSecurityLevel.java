package unnamed;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Named parameter set. The three shared levels are created once in the static block. Only name is
 * kept as a field.
 */
public final class HqcSecurityLevel implements CipherParameters {
   public final String name;
   public static final HqcSecurityLevel HQC_128;
   public static final HqcSecurityLevel HQC_192;
   public static final HqcSecurityLevel HQC_256;

   public HqcSecurityLevel(String name, int k) {
      this.name = name;
      Math.ceil(k / 128);
   }

   static {
      HqcSecurityLevel level = new HqcSecurityLevel("hqc-128", 384);
      HQC_128 = level;
      level = new HqcSecurityLevel("hqc-192", 640);
      HQC_192 = level;
      level = new HqcSecurityLevel("hqc-256", 640);
      HQC_256 = level;
   }
}

/*
 * Defines six named parameter sets of the FrodoKEM key-encapsulation scheme, at sizes 640, 976 and
 * 1344, each with an AES and a SHAKE variant. Each constant carries only its lowercase name, and
 * all six are created once during class initialization.
 */
package unnamed;

public final class FrodoKemParameters implements KeyParameters {
    public static final FrodoKemParameters FRODOKEM_640_AES;
    public static final FrodoKemParameters FRODOKEM_640_SHAKE;
    public static final FrodoKemParameters FRODOKEM_976_AES;
    public static final FrodoKemParameters FRODOKEM_976_SHAKE;
    public static final FrodoKemParameters FRODOKEM_1344_AES;
    public static final FrodoKemParameters FRODOKEM_1344_SHAKE;
    /**
     * The lowercase identifier of the set, for example frodokem976shake.
     */
    public final String name;
    static {
        new BitStrength(128);
        FRODOKEM_640_AES = new FrodoKemParameters("frodokem640aes");
        new BitStrength(128);
        FRODOKEM_640_SHAKE = new FrodoKemParameters("frodokem640shake");
        new BitStrength(256);
        FRODOKEM_976_AES = new FrodoKemParameters("frodokem976aes");
        new BitStrength(256);
        FRODOKEM_976_SHAKE = new FrodoKemParameters("frodokem976shake");
        new BitStrength(256);
        FRODOKEM_1344_AES = new FrodoKemParameters("frodokem1344aes");
        new BitStrength(256);
        FRODOKEM_1344_SHAKE = new FrodoKemParameters("frodokem1344shake");
    }

    public FrodoKemParameters(String name) {
        this.name = name;
    }
}

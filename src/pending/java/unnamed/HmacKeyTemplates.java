/*
 * Groups static objects for HMAC keys and maps Tink proto enums onto other values. The static
 * initializer builds the four fields, two of them around a single type URL for Tink's HmacKey.
 * toHashFunction maps each supported HashType to an r8 constant, and toOutputPrefixVariant maps
 * each OutputPrefixType to a y5 constant. Both mappers throw GeneralSecurityException, carrying
 * the enum's proto number, for any constant they do not list.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public abstract class HmacKeyTemplates {
    public static final j13 hmacKeyManager;
    public static final i13 hmacKeyTypeInfo;
    public static final h72 hmacKeySerializer;
    public static final y62 hmacKeyTemplateRegistration;

    static {
        // Sharing typeUrl keeps hmacKeyTypeInfo and hmacKeyTemplateRegistration tied to the same
        // key type.
        iy typeUrl = wr4.b("type.googleapis.com/google.crypto.tink.HmacKey");
        hmacKeyManager = new j13(vs1.class);
        hmacKeyTypeInfo = new i13(typeUrl);
        hmacKeySerializer = new h72(qs1.class);
        MultiTypeDispatcher dispatcher = new MultiTypeDispatcher(14);
        hmacKeyTemplateRegistration = new y62(typeUrl, dispatcher);
    }

    /**
     * A null hashType throws NullPointerException at the switch, so the default branch is never
     * reached for null.
     */
    public static r8 toHashFunction(HashType hashType) throws GeneralSecurityException {
        switch(hashType) {
            case SHA1: {
                return r8.k;
            }
            case SHA224: {
                return r8.o;
            }
            case SHA256: {
                return r8.p;
            }
            case SHA384: {
                return r8.q;
            }
            case SHA512: {
                return r8.r;
            }
            // Taken by every HashType constant not listed above; the message reports its numeric
            // value.
            default: {
                throw new GeneralSecurityException("Unable to parse HashType: " + hashType.getNumber());
            }
        }
    }

    /**
     * As with toHashFunction, a null prefixType throws NullPointerException at the switch instead
     * of GeneralSecurityException.
     */
    public static y5 toOutputPrefixVariant(OutputPrefixType prefixType) throws GeneralSecurityException {
        switch(prefixType) {
            case TINK: {
                return y5.o;
            }
            case CRUNCHY: {
                return y5.p;
            }
            case LEGACY: {
                return y5.q;
            }
            case RAW: {
                return y5.r;
            }
            default: {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
            }
        }
    }
}

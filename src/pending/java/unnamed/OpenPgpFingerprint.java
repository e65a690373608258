/*
 * Wraps an OpenPGP key fingerprint as uppercase hex text together with its decoded bytes, and lets
 * the text serve as a CharSequence. Subclasses supply the version, the validity test on the
 * normalized hex, the key ID and a formatted form. Ordering, equality and hashing all work on the
 * hex string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.Charset;
import java.util.Locale;

public abstract class OpenPgpFingerprint implements CharSequence, Comparable {
    public static final int DEFAULT_VALUE;
    public final String fingerprint;
    public final byte[] bytes;

    static {
        DEFAULT_VALUE = 0;
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-8"), "forName(\"UTF-8\")");
    }

    public abstract long getKeyId();

    public abstract int getVersion();

    public abstract boolean isValid(String str);

    public abstract String format();

    public OpenPgpFingerprint(byte[] bytes) {
        String f0 = HexFormatter.encode(0, bytes.length, bytes);
        // Removes spaces and trims the string, and Locale.ROOT keeps the uppercasing from
        // following locale-specific case rules.
        String upperCase = StringUtils2.trim(StringHelper.replace(f0, " ", "")).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // isValid is a subclass method called during construction, before these fields are set,
        // and the error message shows the hex as it was before normalization.
        if (!isValid(upperCase)) {
            throw new IllegalArgumentException(StringBuilderUtil.concat("Fingerprint '", f0, "' does not appear to be a valid OpenPGP V")
                    .append(getVersion()).append(" fingerprint.").toString());
        }
        this.fingerprint = upperCase;
        // The bytes come from decoding the normalized string, not from the constructor argument.
        byte[] decoded = HexFormatter.decode(this.fingerprint);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(prep)");
        this.bytes = decoded;
    }

    public OpenPgpFingerprint(PgpPublicKey key) {
        this(java.util.Arrays.copyOf(key.fingerprint, key.fingerprint.length));
        // The version is checked only after the byte constructor has accepted the fingerprint.
        if (key.publicKeyPacket.version != getVersion()) {
            throw new IllegalArgumentException("Key is not a v" + getVersion() + " OpenPgp key.");
        }
    }

    @Override
    public final char charAt(int i) {
        return this.fingerprint.charAt(i);
    }

    @Override
    public final int compareTo(Object obj) {
        OpenPgpFingerprint openPgpFingerprint = (OpenPgpFingerprint) obj;
        Intrinsics.checkNotNullParameter(openPgpFingerprint, "other");
        return this.fingerprint.compareTo(openPgpFingerprint.fingerprint);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares text only, so any object whose String.valueOf matches the fingerprint counts as
        // equal, including a plain String.
        return Intrinsics.areEqual(toString(), String.valueOf(obj));
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override
    public final int length() {
        return this.fingerprint.length();
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        return this.fingerprint.subSequence(i, i2);
    }

    @Override
    public String toString() {
        return this.fingerprint;
    }
}

package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Gravatar picture addresses. */
public final class AvatarUrls {
    private AvatarUrls() {
    }

    /**
     * The Gravatar image of an email address (md5 of the trimmed, lower-case address); d=404 makes
     * Gravatar fail for unknown addresses, so the caller's drawn avatar stays.
     */
    public static String forEmail(String email) {
        String normalized = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(normalized.getBytes(StandardCharsets.UTF_8));
            String hash = String.format("%032x", new BigInteger(1, digest));
            return "https://www.gravatar.com/avatar/" + hash + "?d=404";
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

package unnamed;

import java.util.Locale;

/** Gravatar picture addresses: the MD5 of the trimmed, lower-case e-mail; 404 when the address has no picture. */
public final class GravatarUtils {

    private GravatarUtils() {}

    public static String urlFor(String email) {
        return "https://www.gravatar.com/avatar/" + AppUtils.md5Hex(email.trim().toLowerCase(Locale.ROOT)) + "?d=404";
    }
}

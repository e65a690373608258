package unnamed;

import android.net.Uri;

import java.util.Locale;

/** Web address helpers. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The host of the address, lower case and without "www." (for "https://www.Example.com/a" it is "example.com"); null when there is none. */
    public static String normalizeDomain(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String withScheme = url.contains("://") ? url : "https://" + url.trim();
        String host = Uri.parse(withScheme).getHost();
        if (host == null || host.isEmpty()) {
            return null;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}

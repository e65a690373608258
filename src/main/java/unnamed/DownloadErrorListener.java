/*
 * Receives a failed download's URL, status code, exception, response body and headers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface DownloadErrorListener {
    void onError(String url, int statusCode, IOException exception, byte[] responseBody, Map headers);
}

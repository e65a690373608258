/*
 * Holds one wait time read from a JSON response. parse scans the top-level object for
 * nextRequestWaitMillis and accepts it either as a number or as a numeric string. equals, hashCode
 * and toString all work from that single value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {

    /**
     * How long to wait before the next request, in milliseconds.
     */
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Converts JSON response into LogResponse object.
     */
    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader reader = new JsonReader(bufferedReader);

        try {
            reader.beginObject();

            // Unknown keys are skipped. The first nextRequestWaitMillis found returns at once, so
            // keys after it are never read. An object that lacks the key reaches the IOException
            // below.
            while (reader.hasNext()) {
                String name = reader.nextName();

                if (name.equals("nextRequestWaitMillis")) {
                    // A quoted value such as "5000" becomes 5000 through Long.parseLong, which
                    // throws NumberFormatException for non-numeric text.
                    if (reader.peek() == JsonToken.STRING) {
                        String next = reader.nextString();
                        return new LogResponse(Long.parseLong(next));
                    }
                    return new LogResponse(reader.nextLong());
                } else {
                    reader.skipValue();
                }
            }

            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Runs on every path, including the early returns, and closing the JsonReader also
            // closes the BufferedReader passed in.
            reader.close();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LogResponse) {
            LogResponse that = (LogResponse) o;
            return this.nextRequestWaitMillis == that.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, then XORs in the
        // constant. For 1, this gives 1 ^ 1000003 = 1000002.
        return (int) (this.nextRequestWaitMillis >>> 32 ^ this.nextRequestWaitMillis) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return StringConcat.finish(this.nextRequestWaitMillis, "}", sb);
    }
}

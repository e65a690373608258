package unnamed;

import java.io.IOException;

/** Reads the encrypted envelope out of a downloaded share data file, which holds it as text. */
public final class ShareDataDecoder {

    public String decode(String fileContent) throws IOException {
        if (fileContent == null) {
            throw new IOException("empty share data file");
        }
        return fileContent.trim();
    }
}

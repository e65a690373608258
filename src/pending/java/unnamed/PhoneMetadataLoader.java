package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata;
import com.google.i18n.phonenumbers.Phonemetadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loader of metadata.
 */
public final class PhoneMetadataLoader {

    public static final Logger LOGGER = Logger.getLogger(PhoneMetadataLoader.class.getName());

    /**
     * Parses the input stream and creates a list of {@link Phonemetadata.PhoneMetadata}.
     *
     * @param source the stream with the metadata
     * @return the list of {@link Phonemetadata.PhoneMetadata}
     */
    public static List<Phonemetadata.PhoneMetadata> parseMetadata(final InputStream source) {
        // A null stream gives an empty list instead of an exception.
        if (source == null) {
            return Collections.emptyList();
        }
        ObjectInputStream oin = null;
        try {
            oin = new ObjectInputStream(source);
            final Phonemetadata.PhoneMetadataCollection metadataCollection = new Phonemetadata.PhoneMetadataCollection();
            metadataCollection.readExternal(oin);
            // An empty collection counts as a parse failure.
            if (metadataCollection.getMetadataList().isEmpty()) {
                throw new IllegalStateException("Empty metadata");
            }
            return metadataCollection.getMetadataList();
        } catch (final IOException e) {
            // IOException becomes unchecked, so callers never handle a checked exception.
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            // The stream is always closed here: closing oin closes source too, and if oin was
            // never built, source is closed directly. Close errors are only logged.
            if (oin != null) {
                try {
                    oin.close();
                } catch (final IOException e) {
                    LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            } else {
                try {
                    source.close();
                } catch (final IOException e) {
                    LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            }
        }
    }
}

package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata;

/**
 * Turns one libphonenumber PhoneMetadata into a caller-defined result.
 */
public interface PhoneMetadataMapper {

    Object map(Phonemetadata.PhoneMetadata metadata);
}

/*
 * On initialisation, records the device's current time-zone offset in minutes and a lowercase
 * language-country tag built from the default locale. Both getters call checkInitialized before
 * returning the stored value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeZoneLocaleInfo extends InitializedComponent {
    public long timeZoneOffsetMinutes;
    public String localeTag;

    public TimeZoneLocaleInfo(MeasurementConfig config) {
        super(config);
    }

    @Override
    public final boolean onInitialize() {
        Calendar instance = Calendar.getInstance();
        // Includes the daylight-saving offset. For example, a zone at +5:30 with no DST gives
        // 19,800,000 ms, which converts to 330 minutes.
        this.timeZoneOffsetMinutes = TimeUnit.MINUTES.convert(instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale default1 = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the tag the same whatever the device locale is.
        String lowerCase = default1.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = default1.getCountry().toLowerCase(Locale.ENGLISH);
        this.localeTag = Strings.concat(lowerCase, "-", lowerCase2);
        return false;
    }

    public final long getTimeZoneOffsetMinutes() {
        checkInitialized();
        return this.timeZoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}

package unnamed;

import android.content.Intent;

import androidx.annotation.RequiresApi;

import org.joda.time.DateTime;

/** Calls that exist from a newer Android version on, kept apart so older versions never load them. */
public final class ApiCompat {

    private ApiCompat() {}

    /** The share's expiration date extra, read with its type (API 33); null when missing or not a DateTime. */
    @RequiresApi(33)
    public static DateTime getExpirationDateExtra(Intent intent) {
        return intent.getSerializableExtra("INTENT_EXPIRATION_DATE", DateTime.class);
    }
}

/*
 * Static helpers that read typed extras from an Intent under fixed keys, using the
 * getSerializableExtra and getParcelableExtra overloads that take the expected class. Other
 * helpers build autofill Presentations, set FillResponse authentication and create an empty
 * ApplicationInfoFlags. A reader returns null when its key is absent, so callers must handle a
 * missing extra.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.service.autofill.FillResponse;
import android.service.autofill.Presentations;
import android.view.autofill.AutofillId;

import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.UiDestination;
import com.dalmetix.android.v6.model.MultiFactorAuthType;

import java.io.Serializable;

public abstract class IntentExtras {
    public static Serializable readMultiFactorAuthType(Intent intent) {
        // The key string must match the one used when the extra was put, and the value is checked
        // against MultiFactorAuthType.
        return intent.getSerializableExtra("MultiFactorAuthType", MultiFactorAuthType.class);
    }

    public static Object readShare(Intent intent) {
        return intent.getParcelableExtra("EXTRA_SHARE", Share.class);
    }

    public static PackageManager.ApplicationInfoFlags createApplicationInfoFlags() {
        // A flags value of 0 requests no optional ApplicationInfo data.
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static Presentations.Builder newPresentationsBuilder() {
        return new Presentations.Builder();
    }

    public static Serializable readUiDestination(Intent intent) {
        return intent.getSerializableExtra("EXTRA_UI_DESTINATION", UiDestination.class);
    }

    public static Object readClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void setFillResponseAuthentication(FillResponse.Builder builder, AutofillId[] presentationRequestIds, IntentSender intentSender, Presentations presentations) {
        // Forwards the ids, sender and Presentations unchanged to the builder's
        // Presentations-based setAuthentication overload.
        builder.setAuthentication(presentationRequestIds, intentSender, presentations);
    }

    public static Serializable readError(Intent intent) {
        // The error is read as any Throwable, so a subclass such as an IOException passes the type
        // check.
        return intent.getSerializableExtra("EXTRA_ERROR", Throwable.class);
    }

    public static Object readShareBatch(Intent intent) {
        return intent.getParcelableExtra("keyShareBatch", ShareBatch.class);
    }
}

package unnamed;

import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;

import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.store.MemoryStore;

import io.reactivex.functions.Function;

/** The steps of the stay-connected screen's streams, picked by kind. */
public final class StayConnectedFunction implements Function<Object, Object> {
    public final int kind;
    public final SignUpStayConnectedActivity activity;
    public final boolean stayConnected;

    public StayConnectedFunction(int kind, SignUpStayConnectedActivity activity, boolean stayConnected) {
        this.kind = kind;
        this.activity = activity;
        this.stayConnected = stayConnected;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        switch (this.kind) {
            case 2:
                // The answer is the vault's auto-login setting ("1" stays connected).
                new SettingsRepository((SecureDatabaseHelper) input).saveSetting("auto_login", stayConnected ? "1" : "0");
                // The setup screens are answered: the main screen no longer opens them.
                new ConfigurationQuery(DatabaseHelperNonSecure.getInstance(activity)).setValue(MemoryStore.INSTANCE.EMAIL,
                        Configuration.VALUE_MARKETING_EMAIL_OPT_IN_REQUIRED, "false");
                return Boolean.valueOf(stayConnected);
            default:
                throw new IllegalArgumentException("StayConnectedFunction kind " + this.kind);
        }
    }
}

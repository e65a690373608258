package unnamed;

import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;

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
                return Boolean.valueOf(stayConnected);
            default:
                throw new IllegalArgumentException("StayConnectedFunction kind " + this.kind);
        }
    }
}

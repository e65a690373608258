package unnamed;

import com.dalmetix.android.jsonbean.DateTimeTypeConverter;
import com.dalmetix.android.v6.ui.auth.recover.domain.QrCodeReader;
import com.dalmetix.android.v6.ui.settings.recovery.domain.QrCodeCreator;

import com.google.gson.GsonBuilder;

import kotlinx.coroutines.Dispatchers;

import org.joda.time.DateTime;

/**
 * Bindings of the object graph that need no other binding: kind 0 the v6 API call log, 1 the
 * JSON converter (the servers' dates as Joda DateTime), 6 the recovery-code QR creator, 7 the recovery QR reader.
 */
public final class RecoverUserSource implements Provider2 {
    public final Object module;
    public final int kind;

    public RecoverUserSource(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    public RecoverUserSource(int kind) {
        this(null, kind);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new HttpLogInterceptor();
            case 1:
                return new JsonConverter(new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeTypeConverter()).create());
            case 6:
                return new QrCodeCreator(Dispatchers.getDefault());
            case 7:
                return new QrCodeReader(Dispatchers.getDefault());
            default:
                throw new IllegalArgumentException("no binding " + kind);
        }
    }
}

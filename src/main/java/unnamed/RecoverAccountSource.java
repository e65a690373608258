package unnamed;

import android.content.Context;

import com.dalmetix.android.database.bll.DigitalAssetLinks;
import com.dalmetix.android.v6.ui.auth.recover.domain.PdfReader;
import com.dalmetix.android.v6.ui.settings.recovery.domain.PdfCreator;

/**
 * Bindings of the object graph built from the context alone: kind 0 the analytics, 2 the
 * digital-asset-links check of autofill, 4 the recovery-kit PDF creator, 5 the recovery PDF reader.
 */
public final class RecoverAccountSource implements Provider2 {
    public final Object module;
    public final Provider2 contextProvider;
    public final int kind;

    public RecoverAccountSource(Object module, Provider2 contextProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    public RecoverAccountSource(Provider2 contextProvider, int kind) {
        this(null, contextProvider, kind);
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        switch (kind) {
            case 0:
                // Segment reads its write key from the string resource analytics_write_key.
                return new SegmentAnalyticsTracker(com.segment.analytics.Analytics.with(context));
            case 2:
                return new DigitalAssetLinks(null);
            case 4:
                return new PdfCreator(context, kotlinx.coroutines.Dispatchers.getIO());
            case 5:
                return new PdfReader(context);
            default:
                throw new IllegalArgumentException("no binding " + kind);
        }
    }
}

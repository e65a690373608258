package unnamed;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.event.ShareNewEvent;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Starts a new share from the search screen once sharing is found allowed (kind 0 for an item's
 * share, 1 for the add-shared-item entry): a company policy that switched sharing off shows the
 * managed-setting message, an account without sharing the not-allowed dialog.
 */
public final class ShareResultSubscriber extends DisposableSubscriber<Object> {
    public final Context context;
    public final Object host;
    public final FeatureFlags featureFlags;
    public final int kind;

    public ShareResultSubscriber(Context context, Object host, FeatureFlags featureFlags, int kind) {
        this.context = context;
        this.host = host;
        this.featureFlags = featureFlags;
        this.kind = kind;
    }

    @Override
    public void onNext(Object result) {
        switch ((PolicyFeatureStatus) result) {
            case ENABLED:
                EventBus.getDefault().post(new ShareNewEvent());
                return;
            case CONTROLLED_BY_POLICY:
                if (FeatureFlags.isManaged()) {
                    new ErrorDialogHelper(context, 4).showMessage(context.getString(R.string.ManagedSetting), null);
                } else {
                    EventBus.getDefault().post(new ShareNewEvent());
                }
                return;
            case FEATURE_NOT_ALLOWED:
                new FeatureNotAllowedDialog().show(context);
                return;
            default:
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
    }

    @Override
    public void onComplete() {
    }
}

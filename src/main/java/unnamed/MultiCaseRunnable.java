package unnamed;

import com.dalmetix.android.activity.ChooseSecureItemActivity;
import com.dalmetix.android.event.SecureItemChooseResultEvent;
import com.dalmetix.android.event.SecureItemViewEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Work run on the main thread, picked by kind: 4 takes the item opened in the item chooser as the
 * chosen item and closes the chooser.
 */
public final class MultiCaseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiCaseRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                ChooseSecureItemActivity activity = (ChooseSecureItemActivity) target;
                EventBus.getDefault().postSticky(new SecureItemChooseResultEvent(((SecureItemViewEvent) argument).secureItem));
                activity.finish();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

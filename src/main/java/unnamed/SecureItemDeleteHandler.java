/*
 * Serves as an RxJava function that deletes a secure item. apply takes the SecureItemBll from the
 * stream and deactivates the secure item carried by the event given at construction. It returns a
 * Flowable that completes empty on success or signals the DataException as its error. The mode,
 * also fixed at construction, decides whether a database-readiness check comes first.
 */
package unnamed;

import com.dalmetix.android.activity.SecureItemActivity;
import io.reactivex.Flowable;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.event.SecureItemDeleteEvent;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;

public final class SecureItemDeleteHandler implements io.reactivex.functions.Function<Object, Flowable> {

    /**
     * Only 0 is told apart; every other value takes the default branch.
     */
    public final int mode;

    public final SecureItemDeleteEvent event;

    public SecureItemDeleteHandler(SecureItemDeleteEvent secureItemDeleteEvent, int i) {
        this.mode = i;
        this.event = secureItemDeleteEvent;
    }

    /**
     * The argument must be a SecureItemBll; anything else fails the cast with ClassCastException,
     * which escapes because only DataException is caught.
     */
    @Override
    public final Flowable apply(Object obj) {
        Flowable result;

        // Mode 0 always deactivates. Any other mode deactivates only when the database is ready,
        // and otherwise still returns an empty result.
        switch (this.mode) {
            case 0:
                SecureItemDeleteEvent event = this.event;
                int i = SecureItemActivity.DEFAULT_VALUE;

                try {
                    // keeps the DataException catch clause valid
                    if (false) {
                        throw (DataException) null;
                    }

                    SecureItem secureItem = event.secureItem;

                    ((SecureItemBll) obj).getClass();
                    Intrinsics.checkNotNullParameter(secureItem, "secureItem");

                    ((SecureItemBll) obj).deactivate(secureItem, false);

                    int i2 = Flowable.bufferSize();

                    // Success emits no items, so subscribers see only completion.
                    result = Flowable.empty();
                } catch (DataException e) {

                    // The failure is returned, not thrown, and reaches subscribers as onError.
                    result = Flowable.error(e);
                }

                break;
            default:
                SecureItemDeleteEvent event2 = this.event;
                int i3 = ViewSecureItemActivity.DEFAULT_VALUE;

                try {
                    // keeps the DataException catch clause valid
                    if (false) {
                        throw (DataException) null;
                    }

                    // Subscribers cannot tell this skip from a real deactivation, since both
                    // complete empty.
                    if (DatabaseHelper.isReady()) {
                        SecureItem secureItem2 = event2.secureItem;

                        ((SecureItemBll) obj).getClass();
                        Intrinsics.checkNotNullParameter(secureItem2, "secureItem");

                        ((SecureItemBll) obj).deactivate(secureItem2, false);
                    }

                    int i4 = Flowable.bufferSize();

                    result = Flowable.empty();
                } catch (DataException e2) {
                    result = Flowable.error(e2);
                }

                break;
        }

        return result;
    }
}

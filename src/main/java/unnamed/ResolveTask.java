package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.fragment.DataLoadCallback;
import com.dalmetix.android.fragment.PasswordsSplashFragment;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;
import com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Work posted to the main thread, picked by kind: 0 loads the recommended sites of the passwords
 * splash; 2 dismisses a progress dialog that was not yet shown when it was to be hidden; 3 scrolls
 * the recycle bin back to its top after a re-sort; 7 brings back the security score's open sections
 * and scroll position after its sections were rebuilt.
 */
public final class ResolveTask implements Runnable {
    public final Object target;
    public final int kind;

    public ResolveTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PasswordsSplashFragment fragment = (PasswordsSplashFragment) target;
                DataLoadCallback callback = new DataLoadCallback(fragment, fragment.getContext(), 0);
                Flowable.fromCallable(() -> new SecureItemBll(SecureDatabaseHelper.getInstance()).getRecommendedItems())
                        .subscribeOn(Schedulers.io())
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(callback);
                fragment.addDisposable(callback);
                return;
            }
            case 2: {
                DialogFragment progress = (DialogFragment) ((ProgressDialogHelper) target).fragmentManager.findFragmentByTag("tagDialogProgress");
                if (progress != null) {
                    progress.dismissAllowingStateLoss();
                }
                return;
            }
            case 3: {
                RecycleBinFragment fragment = (RecycleBinFragment) target;
                if (fragment.binding != null) {
                    ((RecyclerView) fragment.binding.primaryView).scrollToPosition(0);
                }
                return;
            }
            case 7: {
                SecurityScoreFragment fragment = (SecurityScoreFragment) target;
                if (fragment.selectedPositions != null) {
                    for (int position : fragment.selectedPositions) {
                        fragment.expandableAdapter.expand(position);
                    }
                }
                fragment.layoutManager.scrollToPositionWithOffset(fragment.firstVisiblePosition, fragment.topOffset);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

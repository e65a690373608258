package unnamed;

import android.view.View;

import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;

/**
 * All three branches call loadShares(), so the variant passed in never changes what a click does.
 */
public final class SharingClickListener implements View.OnClickListener {
    public final int variant;
    public final ShareCenterFragment presenter;

    public SharingClickListener(ShareCenterFragment presenter, int i) {
        this.variant = i;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.presenter.loadShares();
                return;
            case 1:
                this.presenter.loadShares();
                return;
            default:
                this.presenter.loadShares();
                return;
        }
    }
}

package unnamed;

import android.view.View;

import com.dalmetix.android.fragment.IdentityFragment;
import com.dalmetix.android.widget.IdentitySecureItemView;

/**
 * One listener serves several controls, with clickKind picking the action: 0 and 1 choose a
 * picture, 2 to 8 open the clicked item, and any other value saves.
 */
public final class IdentityClickListener extends DebouncedClickListener {
    public final IdentityFragment fragment;

    public IdentityClickListener(IdentityFragment fragment, int clickKind) {
        this.clickKind = clickKind;
        this.fragment = fragment;
    }

    public final int clickKind;

    @Override
    public final void onDebouncedClick(View view) {
        switch (clickKind) {
            case 0:
                fragment.onClickChoosePicture();
                return;
            case 1:
                fragment.onClickChoosePicture();
                return;
            case 2: {
                // The item view is found from the clicked view; the cast throws ClassCastException
                // if it is not an IdentitySecureItemView.
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 3: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 4: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 5: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 6: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 7: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 8: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            // Any kind outside 0 to 8, negatives included, saves.
            default:
                fragment.onClickButtonSave();
                return;
        }
    }
}

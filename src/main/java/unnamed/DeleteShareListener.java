package unnamed;

import android.content.DialogInterface;

import com.dalmetix.android.ui.share.ShareEditFragment;

/**
 * The Delete button of the share editor's delete question: from the menu (0) or when the share
 * has nothing left to share (1); either way the share batch is deleted.
 */
public final class DeleteShareListener implements DialogInterface.OnClickListener {
    public final ShareEditFragment fragment;
    public final int variant;

    public DeleteShareListener(ShareEditFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteShareBatch();
    }
}

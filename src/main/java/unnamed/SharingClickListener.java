/*
 * Handles clicks in the share centre. A plain click reloads the presenter's shares. A menu item
 * click picks an action by comparing the row id with menu resource ids, so the adapter's row ids
 * must be those ids. Ids that match no branch do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.ChooseIconColorStartEvent;
import com.dalmetix.android.ui.share.ShareAddItemsActivity;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;

/**
 * All three branches call loadShares(), so the variant passed in never changes what a click does.
 * Built with a v5 share batch, it handles that batch's menu in the share centre: colour, delete
 * (after a confirmation) and add items.
 */
public final class SharingClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final int variant;
    public final ShareCenterFragment presenter;
    public final ShareBatch batch;

    /**
     * Leaves batch null; onClick never reads batch.
     */
    public SharingClickListener(ShareCenterFragment presenter, int i) {
        this(presenter, null, i);
    }

    public SharingClickListener(ShareCenterFragment presenter, ShareBatch batch, int i) {
        this.variant = i;
        this.presenter = presenter;
        this.batch = batch;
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

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (id == R.id.menu_change_color) {
            // The batch is stored on the view model first, so it is already set when
            // ChooseIconColorStartEvent goes out.
            presenter.viewModel.selectedBatch = batch;
            presenter.getBus().post(new ChooseIconColorStartEvent());
        } else if (id == R.id.menu_delete) {
            // deleteBatchV5 runs only from the callback handed to showDeleteDialog, not when the
            // menu item is clicked.
            new DialogHelper2(presenter.requireContext(), 0).showDeleteDialog(() -> presenter.viewModel.deleteBatchV5(batch), null);
        } else if (id == R.id.menu_add_items) {
            Intent intent = new Intent(presenter.requireContext(), ShareAddItemsActivity.class);
            // The batch travels to ShareAddItemsActivity as an extra under keyShareBatch.
            intent.putExtra("keyShareBatch", batch);
            presenter.startActivity(intent);
        }
    }
}

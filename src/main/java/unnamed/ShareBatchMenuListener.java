package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.ChooseIconColorStartEvent;
import com.dalmetix.android.v6.ui.emergency.main.DeleteBatchListener;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;

/**
 * The menu of a v5 emergency batch: pick its colour, or delete it after a confirmation.
 */
public final class ShareBatchMenuListener implements AdapterView.OnItemClickListener {
    public final Context context;
    public final EmergencyFragment fragment;
    public final ShareBatch batch;

    public ShareBatchMenuListener(Context context, EmergencyFragment fragment, ShareBatch batch) {
        this.context = context;
        this.fragment = fragment;
        this.batch = batch;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id == R.id.menu_change_color) {
            // The colour result goes to the batch only while no container is selected.
            fragment.viewModel.currentContainerId = null;
            fragment.viewModel.currentBatch = batch;
            fragment.getBus().post(new ChooseIconColorStartEvent());
        } else if (id == R.id.menu_delete) {
            new DialogHelper2(context, 0).showDeleteDialog(new DeleteBatchListener(fragment, batch), null);
        }
    }
}

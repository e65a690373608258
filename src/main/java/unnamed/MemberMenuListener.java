/*
 * Handles a tap in a v6 emergency contact's menu, picking the action by the item id rather than
 * the position. The colour item points the fragment's view model at this member's container and
 * posts an event that starts the colour chooser. The delete item acts only from the confirmation
 * dialog's callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dalmetix.android.R;
import com.dalmetix.android.event.ChooseIconColorStartEvent;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;

/**
 * The menu of a v6 emergency contact: pick the container's colour, or delete after a
 * confirmation (the owner deletes the container, anyone else leaves it).
 */
public final class MemberMenuListener implements AdapterView.OnItemClickListener {
    public final EmergencyFragment fragment;
    public final Member member;
    public final int variant;

    public MemberMenuListener(EmergencyFragment fragment, Member member, int variant) {
        this.fragment = fragment;
        this.member = member;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id == R.id.menu_change_color) {
            // currentBatch is cleared so that the container id is the only target set when the
            // chooser event goes out.
            fragment.viewModel.currentBatch = null;
            fragment.viewModel.currentContainerId = member.containerId;
            fragment.getBus().post(new ChooseIconColorStartEvent());
        } else if (id == R.id.menu_delete) {
            new DialogHelper2(fragment.requireContext(), 0).showDeleteDialog(() -> {
                // An owner deletes the whole container. Any other permission only marks its own
                // access, through its recipient id, as REJECTED.
                if (member.permission == PermissionV6.OWNER) {
                    fragment.viewModel.deleteContainerV6(member.containerId);
                } else {
                    fragment.viewModel.changeEaStatusV6(member.containerId, member.recipientId(), ContainerStatus.REJECTED);
                }
            }, null);
        }
    }
}

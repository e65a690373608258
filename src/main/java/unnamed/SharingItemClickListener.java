/*
 * Click handler for the menu of one share entry in ShareCenterFragment, which holds the share, its
 * recipient and its permission. The clicked item's id picks the action. One action opens a delete
 * dialog that runs an OwnerDeleteAction. Another records the share as the view model's selected
 * container and posts ChooseIconColorStartEvent on the fragment's bus. The third posts
 * ShareEditEventV6 with the share's id on the app event bus. Any other id does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dalmetix.android.event.ChooseIconColorStartEvent;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.ui.sharing.event.ShareEditEventV6;
import com.dalmetix.android.v6.ui.sharing.main.OwnerDeleteAction;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterViewModel;

public final class SharingItemClickListener implements AdapterView.OnItemClickListener {
   public final ShareCenterFragment fragment;
   public final Container share;
   public final PermissionV6 permission;
   public final EmergencyRecipient listener;

   public SharingItemClickListener(Container share, EmergencyRecipient listener, PermissionV6 permission, ShareCenterFragment fragment) {
      this.fragment = fragment;
      this.share = share;
      this.permission = permission;
      this.listener = listener;
   }

   @Override
   public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
      // The fields are copied into locals once so that every branch works on the same snapshot of
      // state.
      ShareCenterFragment fragment = this.fragment;
      Container share = this.share;
      PermissionV6 permission = this.permission;
      EmergencyRecipient listener = this.listener;
      // menu entries: delete, change icon color, edit share
      if (id == 2131297497L) {
         (new DialogHelper2(fragment.requireContext(), 0)).showDeleteDialog(new OwnerDeleteAction(share, listener, permission, fragment), null);
      } else if (id == 2131297496L) {
         ShareCenterViewModel viewModel = fragment.viewModel;
         // The view model must be set before this listener fires. The throw after the helper call
         // makes sure this branch never goes on with a null view model.
         if (viewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
         }

         // The share is stored before the event is posted, so the selection is already in place
         // when the event goes out.
         viewModel.selectedContainer = share;
         fragment.getBus().post(new ChooseIconColorStartEvent());
      } else if (id == 2131297495L) {
         AppEventBus.getDefault().post(new ShareEditEventV6(share.id));
      }

   }
}

package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dalmetix.android.R;
import com.dalmetix.android.event.FolderDeletedEvent;
import com.dalmetix.android.event.IdentityRemovedEvent;
import com.dalmetix.android.event.TwoStepVerificationValueUpdatedEvent;

public final class EventDispatchTask extends BaseTask {
   public final int kind;

   public EventDispatchTask(Context context, int kind) {
      super(context);
      this.kind = kind;
   }

   private void noOp() {
   }

   @Override
   public final void dispatchEvent() {
      // Kind 0 does nothing. Kinds 1 and 2 post folder-deleted and identity-removed events. Kind 3
      // shows a short "Done" toast (0 is LENGTH_SHORT). Any other value posts the
      // two-step-verification update event, sticky: the security screen under the wizard takes it on resume.
      switch (this.kind) {
         case 0:
            break;
         case 1:
            AppEventBus.getInstance().post(new FolderDeletedEvent());
            break;
         case 2:
            AppEventBus.getInstance().post(new IdentityRemovedEvent());
            return;
         case 3:
            Toast.makeText(this.context, R.string.Done, 0).show();
            return;
         default:
            AppEventBus.getInstance().postSticky(new TwoStepVerificationValueUpdatedEvent());
            return;
      }
   }
}

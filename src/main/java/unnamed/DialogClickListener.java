package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalmetix.android.fragment.MyDevicesFragment;
import com.dalmetix.android.ui.auth.activity.SignUpFingerprintActivity;
import com.dalmetix.android.ui.dialog.AppChooserDialog;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;
import com.dalmetix.android.ui.emergency.event.EmergencyNewEvent;
import com.dalmetix.android.ui.emergency.model.EmergencySource;

import org.greenrobot.eventbus.EventBus;

/** The dialog buttons and list choices the screens share, one per case. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // An app picked in the chooser list.
                EventBus.getDefault().post(new AppChooserDialog.AppChosenEvent(
                        (AppChooserDialog.AppInfo) ((MultiModeArrayAdapter) target).getItem(which)));
                break;
            case 1:
                // OK on a message that ends the screen (no camera permission).
                ((Activity) target).finish();
                break;
            case 5:
                EventBus.getDefault().post(new ChooseOptionsDialogFragment.OnChooseOptionEvent(which));
                break;
            case 6:
                // Cancel on the delete question.
                if (target != null) {
                    ((PendingTask) target).cancel();
                }
                break;
            case 7:
                // The emergency access kind picked for a new emergency contact.
                EventBus.getDefault().post(new EmergencyNewEvent((EmergencySource) ((MultiModeArrayAdapter) target).getItem(which)));
                break;
            case 10:
                // Cancel on deleting a device: the swiped row closes again.
                ((MyDevicesFragment) target).adapter.closeAllItems();
                break;
            case 15:
                // OK on the quick-unlock notice: the sign-up goes on as after Skip.
                ((SignUpFingerprintActivity) target).onClickButtonSkip();
                break;
            default:
                throw new IllegalStateException("No dialog action " + kind);
        }
    }
}

/*
 * Routes a dialog button click to one behavior picked by the action code fixed at construction.
 * Codes 1 and 2 post a LogoutDialogFragment.SyncBeforeLogout event carrying true or false. Code 0
 * dismisses the dialog, then posts a sticky PinChangeResultEvent. Codes 3 and 4 post nothing, and
 * every other code posts a TwoStepVerificationWizardPreviousStepEvent.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalmetix.android.event.TwoStepVerificationWizardPreviousStepEvent;
import com.dalmetix.android.ui.auth.dialog.LogoutDialogFragment;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.settings.event.PinChangeResultEvent;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int action;

    public DialogClickHandler(int action) {
        this.action = action;
    }

    // Intentionally empty.
    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 to 4 have their own branches; any other value, negative ones included, reaches
        // the default branch.
        switch (action) {
            case 2: {
                EventBus.getDefault().post(new LogoutDialogFragment.SyncBeforeLogout(false));
                break;
            }
            case 1: {
                EventBus.getDefault().post(new LogoutDialogFragment.SyncBeforeLogout(true));
                break;
            }
            case 0: {
                // The dialog is dismissed here before the event is posted; the other branches
                // leave dismissal to the dialog itself.
                dialog.dismiss();
                EventBus.getDefault().postSticky(new PinChangeResultEvent(true));
                break;
            }
            case 3: {
                boolean dialogFlag = MainActivity.dialogFlag;
                break;
            }
            case 4: {
                break;
            }
            default: {
                EventBus.getDefault().post(new TwoStepVerificationWizardPreviousStepEvent());
                break;
            }
        }
    }
}

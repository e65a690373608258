package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/** Root of the app's dialogs: arguments never null, and showing that survives saved state. */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /** The dialog's arguments; an empty bundle is set when it was created without any. */
    public Bundle getSafeArguments() {
        return BaseFragment.safeArguments(this);
    }

    /** Shows the dialog even after the host saved its state (the dialog is then not restored). */
    public void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}

package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

public class ProgressDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        // Create a new instance of ProgressDialog and return it
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getSafeArguments().getString("keyMessage"));
        return dialog;
    }
}

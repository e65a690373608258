package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** ProgressDialogHelper under the name most screens use. */
public class LoadingDialog extends ProgressDialogHelper {

    public LoadingDialog(Fragment fragment) {
        super(fragment);
    }

    public LoadingDialog(FragmentActivity activity) {
        super(activity);
    }

    /** Shows a dialog with the given text at once and hands it to the work, which dismisses it. */
    public static void showFast(FragmentActivity activity, int messageRes, Function1<? super LoadingDialog, Unit> work) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show(activity.getText(messageRes));
        work.invoke(dialog);
    }
}

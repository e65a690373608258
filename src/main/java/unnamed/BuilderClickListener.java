package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * A dialog button built with its dialog's builder; the kind picks the button. Kind 2 is the report
 * dialog's Report button: the problem the user typed goes to support with the app's crash reports
 * (the app's one channel to its maker), and the dialog closes.
 */
public final class BuilderClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final AlertDialogBuilder builder;

    public BuilderClickListener(int kind, Object target, AlertDialogBuilder builder) {
        this.kind = kind;
        this.target = target;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2: {
                ReportDialogFragment fragment = (ReportDialogFragment) target;
                CharSequence problem = ((TextView) fragment.getBinding().inputView).getText();
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                reporter.log("Report: " + problem);
                reporter.recordException(new Exception("Report sent by the user"));
                reporter.sendUnsentReports();
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("no dialog button " + kind);
        }
    }
}

package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

/**
 * Android 8 autofill calls for the app's own password fields: they hold the vault's passwords, so
 * the system's autofill neither fills nor saves them.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class AutofillHelper {
    private AutofillHelper() {
    }

    public static void configureEditText(EditText editText) {
        editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void configureTextView(TextView textView) {
        textView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }
}

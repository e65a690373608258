package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.custom_field.TextCustomFieldView;
import com.dalmetix.android.widget.custom_field.ViewPasswordCustomFieldView;

/**
 * The copy icon of a text custom field (TextCustomFieldView builds it as
 * {@code new CopyClickListener(6, context, this)}; GH's CopyClickListener is another class) and of
 * a password custom field (kind 7, ViewPasswordCustomFieldView): copies the field's value and, up
 * to API 32, confirms with a toast (later versions show their own clipboard confirmation).
 */
public final class CustomFieldCopyListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final TextCustomFieldView field;
    public final ViewPasswordCustomFieldView passwordField;

    public CustomFieldCopyListener(int kind, Context context, TextCustomFieldView field) {
        this.kind = kind;
        this.context = context;
        this.field = field;
        this.passwordField = null;
    }

    public CustomFieldCopyListener(int kind, ViewPasswordCustomFieldView passwordField, Context context) {
        this.kind = kind;
        this.context = context;
        this.field = null;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        new ClipboardHelper(context).copy(kind == 7 ? passwordField.passwordView.getPassword() : field.valueView.getText().toString());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(context, R.string.CopiedToClipboard, Toast.LENGTH_LONG).show();
        }
    }
}

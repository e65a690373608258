package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.custom_field.TextCustomFieldView;

/**
 * The copy icon of a text custom field (TextCustomFieldView builds it as
 * {@code new CopyClickListener(6, context, this)}; GH's CopyClickListener is another class):
 * copies the field's value and, up to API 32, confirms with a toast (later versions show their
 * own clipboard confirmation).
 */
public final class CustomFieldCopyListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final TextCustomFieldView field;

    public CustomFieldCopyListener(int kind, Context context, TextCustomFieldView field) {
        this.kind = kind;
        this.context = context;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        new ClipboardHelper(context).copy(field.valueView.getText().toString());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(context, R.string.CopiedToClipboard, Toast.LENGTH_LONG).show();
        }
    }
}

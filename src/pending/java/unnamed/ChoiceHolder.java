package unnamed;

import android.content.Context;

import com.dalmetix.android.database.Permission;

/**
 * The share editors' single-choice dialog. Kind 7 picks a recipient's permission: the choices are
 * listed by their localized names with the current one checked, and a tap hands the chosen
 * permission to the callback and closes the dialog.
 */
public final class ChoiceHolder {
    public final int kind;

    public ChoiceHolder(int kind) {
        this.kind = kind;
    }

    public void show(Context context, Permission[] choices, Permission current, PermissionCallback callback) {
        String[] labels = new String[choices.length];
        int checked = -1;
        for (int i = 0; i < choices.length; i++) {
            labels[i] = choices[i].toLocalizedString(context);
            if (choices[i] == current) {
                checked = i;
            }
        }
        new AlertDialogBuilder(context)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    callback.onPermission(choices[which]);
                    dialog.dismiss();
                })
                .show();
    }
}

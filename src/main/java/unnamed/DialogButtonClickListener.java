package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dalmetix.android.v6.ui.settings.domain.edit.EditDomainDialogFragment;

/**
 * A dialog button's click, the kind picking the dialog. 0: Save of the equivalent-domains editor:
 * valid text is saved and the dialog closes; invalid text (shown red) keeps it open.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final DialogInterface dialog;

    public DialogButtonClickListener(int kind, Object owner, DialogInterface dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditDomainDialogFragment fragment = (EditDomainDialogFragment) owner;
        String domains = fragment.etDomains.getText().toString();
        if (fragment.validateDomains(domains)) {
            fragment.saveDomains(domains);
            dialog.dismiss();
        }
    }
}

/*
 * Routes clicks from the website item fragment back into it. Modes 0 and 1 both call
 * onClickAppEdit, and any other mode appends a new empty TEXT custom field and rebuilds the field
 * views.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.fragment.SecureItemWebsiteFragment;
import com.dalmetix.android.v6.model.CustomField;
import com.dalmetix.android.v6.model.CustomFieldType;

import java.util.UUID;

public final class CustomFieldClickListener implements View.OnClickListener {
    public final int mode;
    public final SecureItemWebsiteFragment fragment;

    public CustomFieldClickListener(SecureItemWebsiteFragment secureItemWebsiteFragment, int mode) {
        this.mode = mode;
        this.fragment = secureItemWebsiteFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.onClickAppEdit();
                return;
            case 1:
                this.fragment.onClickAppEdit();
                return;
            default:
                SecureItemWebsiteFragment secureItemWebsiteFragment = this.fragment;
                // Each new field is keyed by a fresh random UUID string, so repeated clicks add
                // distinct fields instead of replacing one.
                secureItemWebsiteFragment.customFields.add(new CustomField(UUID.randomUUID().toString(), null, CustomFieldType.TEXT, null, 10, null));
                // The rebuild must follow the add so that the enlarged list is shown.
                secureItemWebsiteFragment.rebuildCustomFields();
                return;
        }
    }
}

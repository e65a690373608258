package unnamed;

import com.dalmetix.android.fragment.SecureItemWebsiteFragment;
import com.dalmetix.android.v6.model.CustomField;

import kotlin.Unit;

/**
 * The close button of a custom field row (kind 2): the field leaves the item and the rows are
 * built again.
 */
public final class DigitChangeHandler implements ThrowingSupplier {
    public final int kind;
    public final SecureItemWebsiteFragment fragment;
    public final CustomField field;

    public DigitChangeHandler(int kind, SecureItemWebsiteFragment fragment, CustomField field) {
        this.kind = kind;
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public Object invoke() {
        fragment.customFields.remove(field);
        fragment.rebuildCustomFields();
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.widget.CompoundButton;

import com.dalmetix.android.v6.model.CustomField;

/**
 * A checkbox custom field keeps its state as the text "true" or "false" (kind 1).
 */
public final class CustomFieldCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomField field;
    public final int kind;

    public CustomFieldCheckedListener(CustomField field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        field.setValue(String.valueOf(isChecked));
    }
}

package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dalmetix.android.v6.model.CustomFieldType;
import com.dalmetix.android.widget.custom_field.EditCustomFieldView;

/**
 * The field-type spinner of a custom field: the picked type shows its input (text, password or
 * switch) and goes to the view's type-change listener.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditCustomFieldView view;
    public final int kind;

    public SpinnerItemSelectedListener(EditCustomFieldView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        CustomFieldType type = CustomFieldType.values()[position];
        ViewCustomFieldBinding binding = view.binding;
        binding.text.setVisibility(type == CustomFieldType.TEXT ? View.VISIBLE : View.GONE);
        binding.password.setVisibility(type == CustomFieldType.PASSWORD ? View.VISIBLE : View.GONE);
        binding.switchLayout.setVisibility(type == CustomFieldType.CHECKBOX ? View.VISIBLE : View.GONE);
        view.typeChangeListener.invoke(type);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

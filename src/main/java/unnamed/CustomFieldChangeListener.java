package unnamed;

import com.dalmetix.android.v6.model.CustomField;
import com.dalmetix.android.v6.model.CustomFieldType;

import kotlin.Unit;

/**
 * Keeps a custom field in step with its editor row, picked by kind: 0 its type, 1 its name, 2 its
 * text value and 3 its password value.
 */
public final class CustomFieldChangeListener implements SingleArgFunction {
    public final CustomField field;
    public final int kind;

    public CustomFieldChangeListener(CustomField field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                field.setType((CustomFieldType) value);
                break;
            case 1:
                field.setName(value == null ? null : value.toString());
                break;
            default:
                field.setValue(value == null ? null : value.toString());
                break;
        }
        return Unit.INSTANCE;
    }
}

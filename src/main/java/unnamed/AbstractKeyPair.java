package unnamed;

import android.widget.TextView;

import com.dalmetix.android.database.beans.SecureItem;

/**
 * Base of the small value classes (IntPairKey, SecureItemWithProperties), which define equals,
 * hashCode and toString over their fields; and the shared static helpers: the item editors'
 * name field (setItemName and its other names) and the message builders of the crypto and JSON
 * code.
 */
public abstract class AbstractKeyPair {

    /** Takes the item's name from the editor's name field, trimmed. */
    public static void setItemName(TextView nameView, SecureItem secureItem) {
        secureItem.setName(nameView.getText().toString().trim());
    }

    public static void bindName(TextView nameView, SecureItem secureItem) {
        setItemName(nameView, secureItem);
    }

    public static void applyNameInput(TextView nameView, SecureItem secureItem) {
        setItemName(nameView, secureItem);
    }

    /** prefix + the class (as "class a.B") + suffix. */
    public static String buildMessage(String prefix, Class<?> type, String suffix) {
        return prefix + type + suffix;
    }

    public static String concat(String prefix, Class<?> type, String suffix) {
        return buildMessage(prefix, type, suffix);
    }

    public static String appendClassName(Class<?> type, StringBuilder builder) {
        return builder.append(type.getCanonicalName()).toString();
    }
}

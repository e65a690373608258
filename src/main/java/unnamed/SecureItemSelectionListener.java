package unnamed;

import com.dalmetix.android.database.beans.SecureItem;

/** Told which secure item the user picked from a list (the autofill search popup's rows). */
public interface SecureItemSelectionListener {
    void onSecureItemSelected(SecureItem secureItem);
}

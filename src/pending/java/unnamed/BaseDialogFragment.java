package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /** The arguments, never null: a dialog started without any gets an empty bundle as its arguments. */
    @NonNull
    public Bundle getSafeArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }
}

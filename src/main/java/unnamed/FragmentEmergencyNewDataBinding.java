/*
 * Holds the views of fragment_emergency_new_data, looked up once by id. inflate creates the layout
 * unattached and hands it to bind, which rejects a view tree that lacks any of the four required
 * children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.R;

/**
 * Binding of fragment_emergency_new_data: the recipients' emails, the waiting period, the extra
 * option and the send button.
 */
public final class FragmentEmergencyNewDataBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText inputView;
    /**
     * Holds the spinner with id fr_emnd_waiting_period.
     */
    public final Spinner labelView;
    public final CheckBox extraView;
    public final Button saveButton;

    public FragmentEmergencyNewDataBinding(LinearLayout root, EditText inputView, Spinner labelView, CheckBox extraView, Button saveButton) {
        this.root = root;
        this.inputView = inputView;
        this.labelView = labelView;
        this.extraView = extraView;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent may be null here, since attachToRoot is false and it only supplies layout parameters.
     */
    public static FragmentEmergencyNewDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_emergency_new_data, parent, false));
    }

    public static FragmentEmergencyNewDataBinding bind(View view) {
        EditText inputView = view.findViewById(R.id.fr_emnd_emails);
        Spinner labelView = view.findViewById(R.id.fr_emnd_waiting_period);
        CheckBox extraView = view.findViewById(R.id.fr_emnd_extra);
        Button saveButton = view.findViewById(R.id.fr_emnd_button_save);
        // Any absent id aborts with a NullPointerException naming the layout, so a finished
        // binding never has null fields.
        if (inputView == null || labelView == null || extraView == null || saveButton == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.fragment_emergency_new_data));
        }
        // view must be the layout's root LinearLayout, or the cast fails.
        return new FragmentEmergencyNewDataBinding((LinearLayout) view, inputView, labelView, extraView, saveButton);
    }
}

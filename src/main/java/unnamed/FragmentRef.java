package unnamed;

import androidx.fragment.app.Fragment;

/** A screen's progress dialog under the names its callers use (showProgress/hideProgress); see LoadingDialog. */
public class FragmentRef extends LoadingDialog {
    public FragmentRef(Fragment fragment) {
        super(fragment);
    }

    public void showProgress(CharSequence message) {
        show(message);
    }

    public void hideProgress() {
        dismiss();
    }
}

package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalmetix.android.R;

import com.dalmetix.android.activity.BaseActivity;

/**
 * The blocking progress dialog a screen shows while it saves or loads (LoadingDialog is the same
 * under another name): one ProgressDialogFragment under the tag "tagDialogProgress".
 */
public class ProgressDialogHelper {
    public final FragmentManager fragmentManager;
    private final Context context;

    public ProgressDialogHelper(BaseActivity baseActivity) {
        this.fragmentManager = baseActivity.getSupportFragmentManager();
        this.context = baseActivity;
    }

    public ProgressDialogHelper(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.context = activity;
    }

    public ProgressDialogHelper(Fragment fragment) {
        this.fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        this.context = fragment.requireContext();
    }

    /** Shows the dialog with the Loading text. */
    public final void show() {
        show(context.getText(R.string.Loading));
    }

    /** Shows the dialog with this text (a dialog already showing keeps its own). */
    public final void setMessage(CharSequence message) {
        show(message);
    }

    public final void dismiss() {
        hide();
    }

    public final void hide() {
        DialogFragment progressDialogFragment = (ProgressDialogFragment) this.fragmentManager.findFragmentByTag("tagDialogProgress");
        if (progressDialogFragment == null) {
            new Handler().postDelayed(new ResolveTask(this, 2), 300L);
        } else {
            progressDialogFragment.dismissAllowingStateLoss();
        }
    }

    public final void show(CharSequence charSequence) {
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager.findFragmentByTag("tagDialogProgress") != null) {
            return;
        }
        String string = charSequence.toString();
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyMessage", string);
        progressDialogFragment.setArguments(bundle);
        progressDialogFragment.showAllowingStateLoss(fragmentManager, "tagDialogProgress");
    }

    public ProgressDialogHelper(BaseFragment baseFragment) {
        this.fragmentManager = baseFragment.requireActivity().getSupportFragmentManager();
        this.context = baseFragment.getContext();
    }
}

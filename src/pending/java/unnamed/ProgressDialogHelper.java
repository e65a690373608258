package unnamed;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalmetix.android.activity.BaseActivity;

public final class ProgressDialogHelper {
    public final FragmentManager fragmentManager;

    public ProgressDialogHelper(BaseActivity baseActivity) {
        this.fragmentManager = baseActivity.getSupportFragmentManager();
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
        baseFragment.getContext();
    }
}

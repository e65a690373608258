package unnamed;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Shows and hides the progress dialog over a fragment's screen while work runs, without keeping
 * the fragment alive: once it is gone (or no longer added), nothing is shown.
 */
public final class FragmentRef {
    private final WeakReference<Fragment> fragment;

    public FragmentRef(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);
    }

    public void showProgress(CharSequence message) {
        Fragment host = fragment.get();
        if (host != null && host.isAdded()) {
            new LoadingDialog(host).show(message);
        }
    }

    public void hideProgress() {
        Fragment host = fragment.get();
        if (host != null && host.isAdded()) {
            new LoadingDialog(host).hide();
        }
    }
}

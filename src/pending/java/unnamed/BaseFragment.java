package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments: keeps the fragment's Rx subscriptions until its view goes, and
 * tells where the fragment is shown (in the main screen, beside the list, inside another fragment).
 */
public abstract class BaseFragment extends Fragment {
    /** Disposed in onDestroyView. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The arguments, never null: a fragment started without any gets an empty bundle as its arguments. */
    @NonNull
    public Bundle getSafeArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }

    /** Shown in a screen of its own rather than in the main screen. */
    public boolean isModal() {
        return !(getActivity() instanceof MainHost);
    }

    /** Shown in the main screen of a tablet, beside the list. */
    public boolean isTwoPane() {
        return getActivity() instanceof MainHost && getResources().getBoolean(R.bool.tablet);
    }

    /** Shown inside another fragment. */
    public boolean isNested() {
        return getParentFragment() != null;
    }

    /** Beside the list there is nothing to go back to. */
    public boolean shouldShowBackButton() {
        return !isTwoPane();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}

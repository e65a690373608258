package unnamed;

import com.dalmetix.android.R;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Root of the app's fragments: keeps the stream subscriptions a screen starts and disposes them
 * with it (as BaseActivity does for activities), and hands out its arguments, never null.
 */
public abstract class BaseFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The fragment's arguments; an empty bundle is set when it was created without any. */
    public Bundle getSafeArguments() {
        return safeArguments(this);
    }

    static Bundle safeArguments(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        return arguments;
    }

    /** Whether the screen stands in an activity of its own (closed with an X) rather than in the main screen's panes. */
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

    /** Binds the screen's fields and clicks (its _ViewBinding, when it has one) once its view exists. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}

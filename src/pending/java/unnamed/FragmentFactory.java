package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes the fragment of a pager tab.
 */
public interface FragmentFactory {
    Fragment newInstance();
}

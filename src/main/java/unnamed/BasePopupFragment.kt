package unnamed

import androidx.fragment.app.DialogFragment

/**
 * A popup shown over the current screen: a dialog fragment whose subclass builds its own view
 * (a Compose view) in onCreateView. It is added to the fragment manager by its tag.
 */
abstract class BasePopupFragment : DialogFragment()

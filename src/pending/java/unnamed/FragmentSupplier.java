package unnamed;

/** Builds the fragment of a screen slot (a merged lambda picks which by its kind). */
public interface FragmentSupplier {
    BaseFragment createFragment();
}

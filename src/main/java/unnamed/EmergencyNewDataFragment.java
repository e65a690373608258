/*
 * Shows the second step of a new emergency access: the contacts' emails and the waiting period.
 * onCreate takes the bus, AuthV6Store and the ViewModel from the app component. onCreateView
 * inflates the binding. onViewCreated fills the waiting-period selector, selects the default
 * period and wires the save button. The binding exists only between onCreateView and
 * onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.v6.ui.emergency.new_ea.EmergencyNewDataClickListener;
import com.dalmetix.android.v6.ui.emergency.new_ea.EmergencyNewDataViewModel;

/**
 * The second step of a new emergency access: the contacts' emails and the waiting period. The
 * folders and items chosen in the first step (none for the whole vault) come in the arguments
 * keyFolders and keySecureItems; sending is EmergencyNewDataClickListener's.
 */
public class EmergencyNewDataFragment extends ToolbarFragment {
    public FragmentEmergencyNewDataBinding binding;
    public EmergencyNewDataViewModel viewModel;
    public AuthV6Store authV6Store;
    public EventBus bus;

    @Override
    public void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        setTitleRes(R.string.EmergencySetupAccessHeadline);
        appToolbar.showCloseIcon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three services come from the same component.
        AppServiceLocator component = AppComponentHolder.getComponent();
        bus = (EventBus) component.busProvider.get();
        authV6Store = component.authV6StoreProvider.get();
        // The ViewModel is scoped to this fragment, so it outlives view re-creation.
        viewModel = new ViewModelProvider(this, component.viewModelFactoryProvider.get()).get(EmergencyNewDataViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Marks the view as created for ToolbarFragment.
        viewCreated = true;
        binding = FragmentEmergencyNewDataBinding.inflate(inflater, parent);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.labelView.setAdapter(new MultiModeArrayAdapter(requireContext()));
        // The selection index is the enum ordinal, so the adapter's entries must follow
        // WaitingPeriod's order. The false argument skips the animation.
        binding.labelView.setSelection(WaitingPeriod.DEFAULT.ordinal(), false);
        initializeListeners();
    }

    public final void initializeListeners() {
        // The listener gets the whole fragment, so it can read the binding and the ViewModel when
        // the button is tapped.
        binding.saveButton.setOnClickListener(new EmergencyNewDataClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding means any use of it after the view is destroyed throws.
        binding = null;
    }
}

/*
 * Dialog fragment that shows a search box above a list for an autofill request. onCreate takes the
 * repository and the IO and main dispatchers from the app component. onCreateView reads the
 * AssistStructure from the arguments and builds the binding. onViewCreated wires the close button,
 * launches background work on the IO dispatcher, then sets up the list's layout, divider and query
 * listener. The binding exists only between onCreateView and onDestroyView, so every step that
 * uses it must run inside that window.
 */
package com.dalmetix.android.ui.autofill;

import android.app.assist.AssistStructure;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.ui.dialog.ActivityDialogFragment;

import unnamed.AbstractParamSpec;
import unnamed.AppServiceLocator;
import unnamed.AppComponentProvider;
import unnamed.AppDispatchers;
import unnamed.ClickDispatcher;
import unnamed.CoroutineBuilders;
import unnamed.NullChecks;
import unnamed.PrefStore;
import unnamed.RecyclerFragmentBinding;
import unnamed.SearchQueryListener;
import unnamed.SearchAdapter;
import unnamed.TaskDispatcher;

import com.dalmetix.android.ui.autofill.core.AutofillDataRepository;

@StabilityInferred(parameters = 0)
public final class SearchPopup extends ActivityDialogFragment {
    public RecyclerFragmentBinding binding;
    /**
     * Null when the arguments carry no ARG_ASSIST_STRUCTURE parcelable.
     */
    public AssistStructure assistStructure;
    public SearchAdapter searchAdapter;
    /**
     * Obtained once in onCreate and kept for the dialog's lifetime.
     */
    public AutofillDataRepository searchRepository;
    public TaskDispatcher ioDispatcher;
    public TaskDispatcher mainDispatcher;

    public SearchPopup() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dispatchers are resolved here, before onViewCreated needs ioDispatcher.
        super.onCreate(savedInstanceState);
        App application = App.instance;
        AppServiceLocator app = AppComponentProvider.getAppComponent();
        PrefStore sharedPreferences = (PrefStore) app.sharedPrefsLazy.get();
        AutofillDataRepository authUseCase = (AutofillDataRepository) app.authUseCaseLazy.get();
        this.searchRepository = authUseCase;
        TaskDispatcher coroutineDispatcher = AppDispatchers.getIO();

        this.ioDispatcher = coroutineDispatcher;
        TaskDispatcher coroutineDispatcher2 = AppDispatchers.getMain();

        this.mainDispatcher = coroutineDispatcher2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // It follows the same id-tracking lookup as the sign-in screen: the first missing child's
        // id ends up in the exception message.
        NullChecks.checkNotNullParameter(inflater, "inflater");
        getSafeArguments().getString("ARG_PACKAGE_NAME");
        getSafeArguments().getString("ARG_URL");
        Bundle safeArguments = getSafeArguments();
        NullChecks.checkNotNullExpressionValue(safeArguments, "getSafeArguments(...)");
        // BundleCompat reads the parcelable with an explicit class, which the platform needs for
        // its typed lookup on newer API levels.
        this.assistStructure = BundleCompat.getParcelable(safeArguments, "ARG_ASSIST_STRUCTURE", AssistStructure.class);
        View inflate = inflater.inflate(R.layout.dialog_search, container, false);
        int id = R.id.dg_sr_iv_close;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dg_sr_iv_close);
        if (closeButton != null) {
            id = R.id.dg_sr_iv_logo;
            // The logo must be present in the layout, but it is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.dg_sr_iv_logo) != null) {
                id = R.id.dg_sr_iv_search_view;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflate, R.id.dg_sr_iv_search_view);
                if (searchView != null) {
                    id = R.id.dg_sr_rv_items;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.dg_sr_rv_items);
                    if (recyclerView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new RecyclerFragmentBinding(root, closeButton, searchView, recyclerView, 0);
                        NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here means code that runs later and reads it through checkNotNull
        // will throw instead of touching detached views.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        // The close listener is attached before the background launch, so the dialog can be closed
        // while that work runs.
        super.onViewCreated(view, savedInstanceState);

        RecyclerFragmentBinding recyclerFragmentBinding = this.binding;
        NullChecks.checkNotNull(recyclerFragmentBinding);
        ((AppCompatImageView) recyclerFragmentBinding.closeButton).setOnClickListener(new ClickDispatcher(this, 22));
        TaskDispatcher coroutineDispatcher = this.ioDispatcher;
        // With no IO dispatcher set, this ends with an exception before the list is configured.
        if (coroutineDispatcher == null) {
            NullChecks.throwUninitializedPropertyAccessException("ioDispatcher");
            throw null;
        }
        // The coroutine gets this fragment and starts before the list has a layout manager, so it
        // must not rely on that setup being done.
        CoroutineBuilders.launch(AbstractParamSpec.createScope(coroutineDispatcher), null, null, new SearchPopup$onViewCreated$2(this, null), 3);

        // LinearLayoutManager defaults to vertical orientation, so the decoration built from it
        // draws a divider below each row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        RecyclerFragmentBinding recyclerFragmentBinding2 = this.binding;
        NullChecks.checkNotNull(recyclerFragmentBinding2);
        ((RecyclerView) recyclerFragmentBinding2.recyclerView).setLayoutManager(linearLayoutManager);
        RecyclerFragmentBinding recyclerFragmentBinding3 = this.binding;
        NullChecks.checkNotNull(recyclerFragmentBinding3);

        Context context = ((RecyclerView) recyclerFragmentBinding3.recyclerView).getContext();
        DividerItemDecoration listDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());

        // If the drawable cannot be resolved, the decoration keeps its default divider from the
        // theme.
        Drawable listDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_05dp);
        if (listDivider != null) {
            listDecoration.setDrawable(listDivider);
        }
        RecyclerFragmentBinding recyclerFragmentBinding4 = this.binding;
        NullChecks.checkNotNull(recyclerFragmentBinding4);
        ((RecyclerView) recyclerFragmentBinding4.recyclerView).addItemDecoration(listDecoration);

        RecyclerFragmentBinding recyclerFragmentBinding5 = this.binding;
        NullChecks.checkNotNull(recyclerFragmentBinding5);
        ((SearchView) recyclerFragmentBinding5.searchView).setOnQueryTextListener(new SearchQueryListener(this));
    }
}

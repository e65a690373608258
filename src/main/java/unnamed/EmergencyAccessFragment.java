package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.emergency.model.EmergencySource;
import com.dalmetix.android.ui.share.ShareItemsFragment;
import com.dalmetix.android.ui.share.event.ShareIndividualItemsResultEvent;
import com.dalmetix.android.ui.share.model.ShareType;

import java.util.ArrayList;

public class EmergencyAccessFragment extends ToolbarFragment {
    @Override
    public final void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        setTitleRes(R.string.EmergencySetupAccessHeadline);
        appToolbar.showCloseIcon();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_fragment, viewGroup, false);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ShareIndividualItemsResultEvent shareIndividualItemsResultEvent) {
        // Clears the sticky copy so this result is handled only once.
        EventBus.getDefault().removeStickyEvent(shareIndividualItemsResultEvent);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        ArrayList folders = shareIndividualItemsResultEvent.folders;
        Fragment emergencyNewDataFragment = new EmergencyNewDataFragment();
        Bundle bundle = new Bundle();
        // Copies into new ArrayLists; the event's folders go under keyFolders and its secure
        // items under keySecureItems.
        bundle.putParcelableArrayList("keyFolders", new ArrayList<>(folders));
        ArrayList secureItems = shareIndividualItemsResultEvent.secureItems;
        bundle.putParcelableArrayList("keySecureItems", new ArrayList<>(secureItems));
        emergencyNewDataFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap run even after state is saved, but that change can
        // be lost on restore.
        beginTransaction.replace(R.id.fr_fr_fragment, emergencyNewDataFragment).commitAllowingStateLoss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only on first creation. After recreation the child manager restores the existing child,
        // and replacing it would discard that state.
        if (bundle == null) {
            EmergencySource emergencySource = (EmergencySource) getSafeArguments().getSerializable("keySource");
            // The INDIVIDUAL source starts with item selection. Its result arrives in onEvent,
            // which swaps in EmergencyNewDataFragment.
            ToolbarFragment emergencyNewDataFragment = emergencySource == EmergencySource.INDIVIDUAL
                    ? ShareItemsFragment.newInstance(ShareType.EMERGENCY_ACCESS, ShareItemsFragment.Mode.NEW, null, new String[0])
                    : new EmergencyNewDataFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.fr_fr_fragment, emergencyNewDataFragment).commitAllowingStateLoss();
        }
    }
}

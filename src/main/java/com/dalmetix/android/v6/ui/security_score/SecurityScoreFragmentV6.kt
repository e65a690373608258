package com.dalmetix.android.v6.ui.security_score

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalmetix.android.event.SecureItemViewEvent
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.ui.securityscore.UpdatePasswordDialogFragment
import com.dalmetix.android.ui.securityscore.adapter.SecurityScoreAdapterItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.ui.profile.core.Profile
import unnamed.PreferenceStore as AppPrefsDataStore
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATION")
@AndroidEntryPoint
class SecurityScoreFragmentV6 : Fragment() {

    private lateinit var viewModel: SecurityScoreViewModel

    @Inject
    lateinit var appPrefsDataStore: AppPrefsDataStore

    // The profile chosen in the drawer; null scores the whole vault.
    private val profile: Profile?
        get() = Profiles.INSTANCE.currentProfile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[SecurityScoreViewModel::class.java]
        lifecycleScope.launch {
            // Tied to the view lifecycle, this block restarts each time the view reaches STARTED
            // and is cancelled on stop, so the score is recalculated on every return to the
            // screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.calculateSecurityScore(profile)
                viewModel.securityScoreFlow.collect {

                }
            }
        }
    }

    private fun onItemClick(item: SecurityScoreAdapterItem) {
        lifecycleScope.launch {
            val secureItem = viewModel.fillSecureItem(item.secureItem)
            // Only website items go to the update-password dialog, unless the user asked not to be
            // asked again; every other item is posted as a view event instead.
            // Read on each click, so a change to this flag applies to the next click; it is
            // false when the key is absent.
            val neverShowUpdatePasswordPopup =
                appPrefsDataStore.sharedPreferences.getBoolean("NEVER_SHOW_UPDATE_PASSWORD_POPUP", false)
            if (ItemType.from(secureItem) != ItemType.Website || neverShowUpdatePasswordPopup) {
                EventBus.getDefault().post(SecureItemViewEvent(secureItem))
            } else {
                UpdatePasswordDialogFragment().apply {
                    // Passing the item in the arguments Bundle lets the dialog fragment get it
                    // back when the system recreates the fragment.
                    arguments = Bundle().apply {
                        putParcelable("ARG_SECURE_ITEM", secureItem)
                    }
                }.show(parentFragmentManager, UpdatePasswordDialogFragment::class.java.name)
            }
        }
    }

}

package com.dalmetix.android.v6.ui.security_score

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalmetix.android.event.SecureItemViewEvent
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.ui.securityscore.UpdatePasswordDialogFragment
import com.dalmetix.android.ui.securityscore.adapter.SecurityScoreAdapterItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppPrefsDataStore
import unnamed.SecureItemPasswordListener
import unnamed.UpdatePasswordDialogBuilder
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATION")
@AndroidEntryPoint
class SecurityScoreFragmentV6 : Fragment() {

    private lateinit var viewModel: SecurityScoreViewModel

    @Inject
    lateinit var appPrefsDataStore: AppPrefsDataStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
            // Only website items go to the update-password dialogs; every other type is posted as
            // a view event instead.
            if (ItemType.from(secureItem) != ItemType.Website) {
                EventBus.getDefault().post(SecureItemViewEvent(secureItem))
            } else {
                // Read on each click, so a change to this flag applies to the next click; it is
                // false when the key is absent.
                val neverShowUpdatePasswordPopup =
                    appPrefsDataStore.sharedPreferences.getBoolean("NEVER_SHOW_UPDATE_PASSWORD_POPUP", false)
                if (neverShowUpdatePasswordPopup) {
                    UpdatePasswordDialogBuilder(requireContext(), 0).setPositiveButton(
                        SecureItemPasswordListener(2, secureItem, this@SecurityScoreFragmentV6)
                    ).show()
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

}

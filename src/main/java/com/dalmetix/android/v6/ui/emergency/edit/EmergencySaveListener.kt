/*
 * Click handler that checks the fragment's input and sends a new waiting period to the API only
 * when the spinner's choice differs from the container account's current one. The two periods are
 * compared as V5 values, and the new one is converted to V6 for the request. A successful update
 * posts an EmergencyChangedEvent on the fragment's bus.
 */
package com.dalmetix.android.v6.ui.emergency.edit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.R
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent
import com.dalmetix.android.ui.emergency.model.WaitingPeriod
import kotlinx.coroutines.launch
import unnamed.DialogHelper2
import unnamed.ProgressDialogHelper

class EmergencySaveListener(
    val fragment: EmergencyEditFragmentV6
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment
        // Invalid input still posts a change event, then stops without contacting the API.
        if (!activity.isInputValid()) {
            activity.bus.post(EmergencyChangedEvent())
            return
        }
        // With no loaded container account there is nothing to compare against, so the click is
        // ignored.
        val containerAccount = activity.containerAccount ?: return
        val recipientWp = containerAccount.waitingPeriod?.mapToV5()
        val newWp = activity.binding!!.waitingPeriodSpinner.selectedItem as WaitingPeriod
        // Only save when the selected waiting period differs from the current one
        if (newWp != recipientWp) {
            val progressDialogHelper = ProgressDialogHelper(activity)
            progressDialogHelper.setMessage(activity.getText(R.string.UpdatingData))
            // The update runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed, and containerAccount is read again here, so it must still be non-null.
            activity.viewLifecycleOwner.lifecycleScope.launch {
                val result = activity.containerAccountRepository.updateContainerAccountOnApi(
                    activity.containerAccount!!.containerId,
                    activity.containerAccount!!.recipientId(),
                    waitingPeriod = newWp.mapToV6()
                )
                val error = result.exceptionOrNull()
                if (error != null) {
                    DialogHelper2(activity.requireContext(), 2).showThrowableDialog(error, null)
                }
                if (result.isSuccess) {
                    activity.bus.post(EmergencyChangedEvent())
                }
                // The dialog is dismissed on both the success path and the failure path.
                progressDialogHelper.dismiss()
            }
        }
    }
}

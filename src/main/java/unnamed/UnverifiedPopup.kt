package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.dalmetix.android.R
import com.dalmetix.android.ui.dialog.ActivityDialogFragment

/**
 * Tells the user that the app asking for a login is not verified for the login's site (no Digital
 * Asset Links statement), so the login was not filled and must be copied by hand.
 */
class UnverifiedPopup : ActivityDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.AppNotVerifiedTitle)
            .setMessage(R.string.AppNotVerifiedMessage)
            .setPositiveButton(R.string.OK) { _, _ -> dismiss() }
            .create()

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            UnverifiedPopup().show(fragmentManager, UnverifiedPopup::class.java.name)
        }
    }
}

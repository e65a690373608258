package unnamed

import android.widget.ArrayAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.ui.auth.fragment.SignInFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Offers the emails of the accounts on this device as suggestions in the sign-in email field. The
 * database is read on the IO dispatcher, in the view's lifecycle scope.
 */
fun loadEmailSuggestions(fragment: SignInFragment, owner: LifecycleOwner) {
    owner.lifecycleScope.launch {
        val emails = withContext(Dispatchers.IO) {
            ConfigurationQuery(DatabaseHelperNonSecure.getInstance(fragment.requireContext())).getEmails()
        }
        val binding = fragment.binding ?: return@launch
        // With no stored emails, the field keeps no suggestion adapter.
        if (emails.isNotEmpty()) {
            binding.email.setAdapter(ArrayAdapter(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line, emails))
            binding.email.threshold = 0
        }
    }
}

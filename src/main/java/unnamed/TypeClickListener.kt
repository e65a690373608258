package unnamed

import android.view.View
import com.dalmetix.android.ui.auth.activity.SignInTwoStepVerificationActivity
import com.dalmetix.android.ui.auth.activity.VerificationClickListener

/**
 * Click handler picked by type; 3 is the two-step sign-in's verify button (the code of the
 * second factor in data), which checks the typed code as VerificationClickListener does.
 */
class TypeClickListener(private val type: Int, private val target: Any, private val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            else -> VerificationClickListener(target as SignInTwoStepVerificationActivity).onClick(view)
        }
    }
}

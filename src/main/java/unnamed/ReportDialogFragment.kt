/*
 * Shows a dialog with one text field for sending logs to support. onCreate fetches the input
 * method manager. onCreateDialog inflates the layout, checks that the field exists, keeps it in
 * binding, and wires the Report and Cancel buttons. onDestroyView uses both the manager and
 * binding to hide the keyboard, so it relies on the two earlier calls having run.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBindings
import com.dalmetix.android.R

class ReportDialogFragment : BaseDialogFragment() {

    lateinit var binding: LabeledFieldBinding
    lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inputMethodManager = requireContext().getSystemService("input_method") as InputMethodManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = View.inflate(context, R.layout.dialog_report, null)
        val problemText: AppCompatEditText? = ViewBindings.findChildViewById(view, R.id.dg_re_et_problem)
        // A missing field throws at once, naming the resource, instead of failing later when
        // binding is used.
        if (problemText == null) {
            val resourceName = view.resources.getResourceName(R.id.dg_re_et_problem)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = LabeledFieldBinding(view as FrameLayout, problemText, 0)
        val builder = AlertDialogBuilder(requireContext())
        builder.setView(view)
        builder.setTitle(R.string.SendLogsToSupport)
        builder.setPositiveButton(R.string.Report, BuilderClickListener(2, this, builder))
        builder.setNegativeButton(R.string.Cancel, FragmentClickListener(this, 11))
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any soft keyboard still tied to the field's window, with no extra flags.
        inputMethodManager.hideSoftInputFromWindow((binding.inputView as AppCompatEditText).windowToken, 0)
    }
}

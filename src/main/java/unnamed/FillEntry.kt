package unnamed

import android.annotation.TargetApi
import android.app.assist.AssistStructure
import android.view.autofill.AutofillId

/** One field of a form to fill: its id and the hints (kinds of data) it takes. */
@TargetApi(26)
class FillEntry(viewNode: AssistStructure.ViewNode, hint: String? = null) {
    val autofillId: AutofillId? = viewNode.autofillId
    val hints: List<String> = hint?.let { listOf(it) } ?: viewNode.autofillHints?.toList().orEmpty()
    val isFocused: Boolean = viewNode.isFocused

    override fun toString(): String = "FillEntry(hints=$hints, focused=$isFocused)"
}

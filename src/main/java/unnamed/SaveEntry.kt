package unnamed

import android.annotation.TargetApi
import android.app.assist.AssistStructure

/** A value the user typed into a form, with the hints it answers; kept to save it as an item. */
@TargetApi(26)
class SaveEntry private constructor(private val hints: List<String>, private val value: String?) {

    constructor(hint: String, value: String?) : this(listOf(hint), value)

    /** A field the parser could not classify: its own autofill hints and current value. */
    constructor(viewNode: AssistStructure.ViewNode) : this(viewNode.autofillHints?.toList().orEmpty(), valueOf(viewNode))

    fun hints(): List<String> = hints

    fun value(): String? = value

    fun isEmpty(): Boolean = value.isNullOrEmpty()

    override fun toString(): String = "SaveEntry(hints=$hints)"

    private companion object {
        @Suppress("DEPRECATION")
        fun valueOf(viewNode: AssistStructure.ViewNode): String? {
            val autofillValue = viewNode.autofillValue ?: return viewNode.text?.toString()
            return when {
                // A list value is an index into the node's options; the option text is kept.
                autofillValue.isList -> viewNode.autofillOptions?.getOrNull(autofillValue.listValue)?.toString()
                autofillValue.isText -> autofillValue.textValue.toString()
                autofillValue.isDate -> autofillValue.dateValue.toString()
                autofillValue.isToggle -> autofillValue.toggleValue.toString()
                else -> null
            }
        }
    }
}

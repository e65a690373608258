package unnamed

import android.annotation.TargetApi
import android.app.assist.AssistStructure.ViewNode
import android.text.InputType
import android.view.ViewStructure

// Reads of an autofill ViewNode used by AutofillParser (API 26 members).

/** The class of the node's input type (text, number, phone...). */
@TargetApi(26)
object InputTypeHelper {
    @JvmStatic
    fun getInputType(node: ViewNode): Int = node.inputType and InputType.TYPE_MASK_CLASS
}

/** The variation of the node's input type (password, email address...). */
@TargetApi(26)
object InputVariationHelper {
    @JvmStatic
    fun getVariation(node: ViewNode): Int = node.inputType and InputType.TYPE_MASK_VARIATION
}

/** The HTML element and attributes of a node in a web page. */
@TargetApi(26)
object HtmlInfoHelper {
    @JvmStatic
    fun getHtmlInfo(node: ViewNode): ViewStructure.HtmlInfo? = node.htmlInfo
}

/** The web domain of the page a node belongs to. */
@TargetApi(26)
object WebDomainHelper {
    @JvmStatic
    fun getWebDomain(node: ViewNode): String? = node.webDomain
}

/** The autofill hints the app declared on a node. */
@TargetApi(26)
object TextHintHelper {
    @JvmStatic
    fun getTextHints(node: ViewNode): Array<String>? = node.autofillHints
}

/*
 * Walks every window's view tree in an AssistStructure depth-first and sorts the nodes into three
 * groups: text fields matched to a hint key by keywords, unmatched plain text fields, and non-text
 * nodes that report hints. parseStructure resets all of this state and then fills it. parseForFill
 * and parseForSave each run it first, then feed the groups into a FillDataBuilder or an
 * AutofillDataCollection. Hint keys are map entries, so when two fields match the same key, the
 * one visited later replaces the earlier one.
 */
package com.dalmetix.android.ui.autofill.core

import android.annotation.TargetApi
import android.app.assist.AssistStructure
import android.os.Build
import android.text.InputType
import android.view.View
import com.dalmetix.android.ui.autofill.model.AutofillDataCollection
import com.dalmetix.android.utils.Utils
import com.dalmetix.android.utils.Utils.describeViewNode
import java.util.Locale
import unnamed.AppLogger
import unnamed.FillDataBuilder
import unnamed.FillEntry
import unnamed.HtmlInfoHelper
import unnamed.InputTypeHelper
import unnamed.InputVariationHelper
import unnamed.SaveEntry
import unnamed.TextHintHelper
import unnamed.WebDomainHelper

@TargetApi(Build.VERSION_CODES.O)
class AutofillParser(
    private val structure: AssistStructure,
) {
    /**
     * Public reads but private writes; each parse swaps in a new instance, so a reference taken
     * before a later parse keeps the old data.
     */
    var dataCollection = AutofillDataCollection()
        private set
    var structureHelper = FillDataBuilder(structure)
        private set

    private var appPackage: String? = null
    private var webDomain: String? = null
    /**
     * Gets every node passed to parseNode, in pre-order; it is cleared at the start of each parse.
     */
    private val visitedNodes = mutableListOf<AssistStructure.ViewNode>()
    /**
     * Holds one node per hint key; a later match for the same key replaces the earlier node.
     */
    private val hintNodes = mutableMapOf<String, AssistStructure.ViewNode>()
    /**
     * Text fields that matched no keyword branch, kept for the username fallback.
     */
    private val textNodes = mutableListOf<AssistStructure.ViewNode>()
    /**
     * Non-text nodes that report at least one text hint.
     */
    private val viewNodes = mutableListOf<AssistStructure.ViewNode>()

    /**
     * Clears all collected nodes and the web domain so that repeated parses do not pile up
     * results, then walks each window root and copies the package and domain into both outputs.
     */
    fun parseStructure() {
        @Suppress("LogNotTimber")
        AppLogger.debug("Parsing component ${structure.activityComponent}")
        val nodes = structure.windowNodeCount
        viewNodes.clear()
        visitedNodes.clear()
        textNodes.clear()
        hintNodes.clear()
        appPackage = structure.activityComponent.packageName

        webDomain = null
        dataCollection = AutofillDataCollection()
        structureHelper = FillDataBuilder(structure)
        for (i in 0 until nodes) {
            try {
                val windowNode = structure.getWindowNodeAt(i).rootViewNode
                parseNode(windowNode)
            } catch (e: IllegalStateException) {
                // A failing window is skipped and the loop moves on to the next one; failures
                // whose message names DeadObjectException are dropped without logging.
                if (e.message?.contains("DeadObjectException") != true) {
                    AppLogger.error(e)
                }
            }
        }

        // These are set after the walk because webDomain is only known once every node has been
        // visited.
        structureHelper.packageId = appPackage
        structureHelper.webDomain = webDomain
        dataCollection.packageId = appPackage
        dataCollection.webDomain = webDomain
        // Fall back to a plain text field (preferably the focused one) as username when only a password was found
        if (!hintNodes.containsKey("username") && hintNodes.containsKey("password") && textNodes.size >= 1) {
            hintNodes["username"] = textNodes.firstOrNull { it.isFocused } ?: textNodes.first()
        }
    }

    /**
     * Hinted fields are added before the non-text hinted views, each as a FillEntry.
     */
    fun parseForFill() {
        parseStructure()
        hintNodes.forEach { (hint, viewNode) ->
            AppLogger.debug("add view for hint $hint: ${viewNode.describeViewNode()}")
            structureHelper.add(FillEntry(viewNode, hint))
        }
        viewNodes.forEach { viewNode ->
            structureHelper.add(FillEntry(viewNode))
        }
        AppLogger.debug(
            (if (textNodes.isEmpty()) "" else "\n" + "textNodes: ${textNodes.joinToString { it.describeViewNode() }},") +
                (if (viewNodes.isNotEmpty()) "\n" + "viewNodes: ${viewNodes.joinToString { it.describeViewNode() }}," else ""),
        )
    }

    fun parseForSave() {
        parseStructure()
        hintNodes.forEach { (hint, viewNode) ->
            AppLogger.debug("add node for hint $hint: ${viewNode.describeViewNode()}")
            // A field with null text is saved as an empty string, not skipped.
            dataCollection.addHintData(SaveEntry(hint, viewNode.text?.toString().orEmpty()))
        }

        viewNodes.forEach { viewNode ->
            dataCollection.addHintData(SaveEntry(viewNode))
        }
    }

    fun parseNode(node: AssistStructure.ViewNode) {
        visitedNodes.add(node)
        // Any node may report a domain; the last non-null one in traversal order is kept.
        WebDomainHelper.getWebDomain(node)?.let { webDomain = it }
        // Input type must equal the text class exactly; other widgets count only if their class
        // name contains EditText.
        val isTextField = (node.className ?: "").contains("EditText") || InputTypeHelper.getInputType(node) == InputType.TYPE_CLASS_TEXT
        if (isTextField) {
            val variationType = InputVariationHelper.getVariation(node)
            val idEntry = node.idEntry
            val hintProperty = node.hint
            val attributes = HtmlInfoHelper.getHtmlInfo(node)?.attributes?.joinToString()
            // Null parts become the literal text "null" in the template, e.g. a missing idEntry
            // with hint "Email" gives "null email null".
            var hint = "$idEntry $hintProperty $attributes"
            hint = hint.lowercase(Locale.ROOT)
            AppLogger.debug("hint: $hint")

            // Branch order decides overlaps, since only the first match applies. For example,
            // "confirm password" goes to the confirm key and not to password, and "email or phone"
            // goes to the combined key and not to email.
            @Suppress("KotlinConstantConditions")
            when {
                listOf("confirm", "password").all { hint.contains(it) } -> {
                    hintNodes["confirm_password_node"] = node
                }
                // Ranges are inclusive, so variation 144 or 256 still selects password even
                // without the word in the hint.
                variationType in 128..144 || variationType in 224..256 || hint.contains("password") -> {
                    hintNodes["password"] = node
                }
                listOf("email", "phone").all { hint.contains(it) } -> {
                    hintNodes["email_phone_node"] = node
                }
                variationType in 32..64 || variationType in 208..240 || hint.contains("email") -> {
                    hintNodes[View.AUTOFILL_HINT_EMAIL_ADDRESS] = node
                }
                hint.contains("username") -> {
                    hintNodes[View.AUTOFILL_HINT_USERNAME] = node
                }
                listOf("login", "id").all { hint.contains(it) } -> {
                    hintNodes[View.AUTOFILL_HINT_USERNAME] = node
                }
                hint.contains("phone") -> {
                    hintNodes[View.AUTOFILL_HINT_PHONE] = node
                }
                // This is checked after phone, so a hint like "phone number card" is stored as a
                // phone.
                listOf("card", "number").all { hint.contains(it) } -> {
                    hintNodes[View.AUTOFILL_HINT_CREDIT_CARD_NUMBER] = node
                }
                listOf("cvc", "csc", "securitycode", "security code").any { hint.contains(it) } -> {
                    hintNodes[View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE] = node
                }
                hint.contains("mm/yy") -> {
                    hintNodes[View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE] = node
                }
                // Placed after the card number and security code checks, so "card name number"
                // becomes a card number.
                listOf("card", "name").all { hint.contains(it) } -> {
                    hintNodes["card_name_node"] = node
                }
                listOf("postal", "code").all { hint.contains(it) } || listOf("postcode", "zip").any { hint.contains(it) } -> {
                    hintNodes[View.AUTOFILL_HINT_POSTAL_CODE] = node
                }
                listOf("first", "given").any { hint.contains(it) } && hint.contains("name") -> {
                    hintNodes["first_name_node"] = node
                }
                listOf("middle", "secondary", "additional").any { hint.contains(it) } && hint.contains("name") -> {
                    hintNodes["middle_name_node"] = node
                }
                listOf("last", "family").any { hint.contains(it) } && hint.contains("name") -> {
                    hintNodes["last_name_node"] = node
                }
                hint.contains("city") -> {
                    hintNodes["city_node"] = node
                }
                listOf("address line 2", "address_home_line2").any { hint.contains(it) } -> {
                    hintNodes["address2_node"] = node
                }
                // Text containing "url" is excluded, so a web address field is not taken as a
                // postal address.
                hint.contains("address") && !hint.contains("url") -> {
                    hintNodes[View.AUTOFILL_HINT_POSTAL_ADDRESS] = node
                }
                else -> {
                    val style = WebDomainHelper.getWebDomain(node)

                    // An unmatched field goes into textNodes only if the helper reports no web
                    // domain for it.
                    if (style.isNullOrEmpty()) {
                        textNodes.add(node)
                    }
                }
            }
        } else {
            // A null or empty hint list leaves the node out of every group.
            TextHintHelper.getTextHints(node)?.let { hints ->
                if (hints.isNotEmpty()) {
                    viewNodes.add(node)
                }
            }
        }

        // Children are visited after the node's own match, so a descendant matching the same key
        // replaces its ancestor.
        val nodes = node.childCount
        if (nodes > 0) {
            for (i in 0 until nodes) {
                parseNode(node.getChildAt(i))
            }
        }
    }
}

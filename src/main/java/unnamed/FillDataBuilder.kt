/*
 * add is the only place entries and hints come in: each entry is appended, its hints are merged
 * into hints, and for the focused field also into focusedHints. removeHint removes a hint from
 * both sets at once, so focusedHints stays within hints. getIdentifiers turns whatever hints
 * remain into secure item data identifiers through the table in the companion.
 */
package unnamed

import android.annotation.TargetApi
import android.app.assist.AssistStructure
import android.view.autofill.AutofillId

/**
 * The fields of a form found by AutofillParser: which hints the form takes, which are in the
 * focused field, and the app or web domain it belongs to.
 */
@TargetApi(26)
class FillDataBuilder(val structure: AssistStructure) {
    val entries = mutableListOf<FillEntry>()
    /**
     * A linked set keeps hints in the order fields were added and holds a hint shared by several
     * fields only once.
     */
    val hints: MutableSet<String> = linkedSetOf()
    val focusedHints: MutableSet<String> = linkedSetOf()
    var packageId: String? = null
    var webDomain: String? = null

    val packageName: String?
        get() = packageId

    /**
     * Entries without an autofill id are left out, so this list can be shorter than entries.
     */
    val autofillIds: List<AutofillId>
        get() = entries.mapNotNull { it.autofillId }

    fun packageName(): String? = packageId

    fun webDomain(): String? = webDomain

    fun add(entry: FillEntry) {
        entries.add(entry)
        hints.addAll(entry.hints)
        if (entry.isFocused) {
            focusedHints.addAll(entry.hints)
        }
    }

    /**
     * The entries keep their own hints; only the two sets change.
     */
    fun removeHint(hint: String) {
        hints.remove(hint)
        focusedHints.remove(hint)
    }

    /** The secure item data identifiers that fill the form's hints (the reverse of AutofillDataCollection.getAutofillHints). */
    fun getIdentifiers(): List<String> = hints.mapNotNull { IDENTIFIER_BY_HINT[it] }.distinct()

    /**
     * Leaves out the entries and the structure.
     */
    override fun toString(): String = "FillDataBuilder(packageId=$packageId, webDomain=$webDomain, hints=$hints, focusedHints=$focusedHints)"

    private companion object {
        /**
         * Hints with no entry here are dropped, and hints that share an identifier collapse:
         * password, confirm_password_node and city_node give password and city; the four
         * expiration hints all give expires.
         */
        val IDENTIFIER_BY_HINT = mapOf(
            "username" to "username",
            "password" to "password",
            "confirm_password_node" to "password",
            "emailAddress" to "email",
            "email_phone_node" to "email",
            "first_name_node" to "firstName",
            "last_name_node" to "lastName",
            "middle_name_node" to "middleName",
            "phone" to "phoneNumber",
            "card_name_node" to "nameOnCard",
            "creditCardNumber" to "cardNumber",
            "postalAddress" to "address1",
            "address2_node" to "address2",
            "postalCode" to "zipCode",
            "city_node" to "city",
            "creditCardSecurityCode" to "security_code",
            "creditCardExpirationDate" to "expires",
            "creditCardExpirationDay" to "expires",
            "creditCardExpirationMonth" to "expires",
            "creditCardExpirationYear" to "expires",
        )
    }
}

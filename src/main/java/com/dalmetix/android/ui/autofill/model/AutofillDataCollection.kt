/*
 * Builds a lookup from autofill hint strings to SaveEntry values out of a secure item's stored
 * fields. Each SecureItemData goes through addSecureItem. That method maps the item's identifier
 * to one or more hints with getAutofillHints, reformats card expiry values, and stores one
 * SaveEntry per hint in hintDataMap. On sign-in forms it also copies username and email values
 * into each other's hints. Callers then read the result with hasHintData and getHintValue. A later
 * write to the same hint replaces the earlier one, so the order in which items are added decides
 * which value wins.
 */
package com.dalmetix.android.ui.autofill.model

import android.annotation.TargetApi
import android.os.Build
import com.dalmetix.android.database.beans.SecureItemData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.SaveEntry

@TargetApi(Build.VERSION_CODES.O)
class AutofillDataCollection(val secureItemDataList: List<SecureItemData> = emptyList(),
        var title: String? = null,
        var signInForm: Boolean = false,
        var appNotVerified: Boolean = false) {

    /**
     * Keeps insertion order; storing under an existing hint replaces the entry but keeps the key's
     * original position.
     */
    val hintDataMap: MutableMap<String, SaveEntry> = linkedMapOf()

    var subtitle: String? = null
    var packageId: String? = null
    var webDomain: String? = null

    init {
        // Runs after the constructor properties are assigned, so the signInForm passed in governs
        // cross-filling for these items; changing signInForm later only affects later
        // addSecureItem calls.
        secureItemDataList.forEach(::addSecureItem)
    }

    fun addHintData(autofillData: SaveEntry) {
        // The same entry is stored under every hint it reports, so several keys can point to one
        // object.
        autofillData.hints().forEach {
            hintDataMap[it] = autofillData
        }
    }

    fun hasHintData(autofillHints: Collection<String>): Boolean {
        return autofillHints.any {
            when {
                // A present hint counts only if its entry is non-empty; the key was just checked,
                // so the lookup returns the stored entry. An empty collection gives false.
                it in hintDataMap -> !hintDataMap[it]!!.isEmpty()
                else -> false
            }
        }
    }

    fun addSecureItem(data: SecureItemData) {
        // Every non-password item overwrites subtitle, so it ends up holding the last such value,
        // possibly null.
        if (data.identifier != "password") subtitle = data.value
        val hints = getAutofillHints(data.identifier)
        hints.forEach {
            var value = data.value
            // Null or empty values skip date parsing and are stored unchanged.
            if (!value.isNullOrEmpty()) {
                value = when (it) {
                    "creditCardExpirationDate" -> {
                        // The value is parsed as an ISO date in UTC; for example, "2027-08-01"
                        // becomes "8/27", with an unpadded month and the year's last two digits.
                        val dateTime = DateTime(value, DateTimeZone.UTC)
                        dateTime.monthOfYear().get().toString() + "/" + dateTime.year().get().toString().takeLast(2)
                    }
                    "creditCardExpirationMonth" -> DateTime(value, DateTimeZone.UTC).monthOfYear().get().toString()
                    "creditCardExpirationDay" -> DateTime(value, DateTimeZone.UTC).dayOfMonth().get().toString()
                    "creditCardExpirationYear" -> DateTime(value, DateTimeZone.UTC).year().get().toString()
                    else -> value
                }
            }
            // Stores the reformatted value, so the four expiry hints from one "expires" value each
            // get a different string.
            addHintData(SaveEntry(it, value))

            // On sign-in forms the same value also fills the related username/email hints
            if (signInForm) {
                // Cross-filled values also replace existing entries; for example, a phoneNumber
                // item on a sign-in form fills email_phone_node and then overwrites username and
                // emailAddress with the phone number.
                when (it) {
                    "username" -> {
                        addHintData(SaveEntry("emailAddress", value))
                        addHintData(SaveEntry("email_phone_node", value))
                    }
                    "emailAddress" -> {
                        addHintData(SaveEntry("username", value))
                        addHintData(SaveEntry("email_phone_node", value))
                    }
                    "email_phone_node" -> {
                        addHintData(SaveEntry("username", value))
                        addHintData(SaveEntry("emailAddress", value))
                    }
                }
            }
        }
    }

    fun getHintValue(hint: String): String? = hintDataMap[hint]?.value()

    /**
     * Unknown identifiers yield an empty list, so addSecureItem stores nothing for them, though
     * subtitle is still set.
     */
    fun getAutofillHints(identifier: String): List<String> {
        val autofillHints = mutableListOf<String>()
        when (identifier) {
            "username" -> {
                autofillHints.add("username")
            }
            "password" -> {
                autofillHints.add("confirm_password_node")
                autofillHints.add("password")
            }

            "email" -> {
                autofillHints.add("emailAddress")
                autofillHints.add("email_phone_node")
            }
            "firstName" -> autofillHints.add("first_name_node")
            "lastName" -> autofillHints.add("last_name_node")
            "middleName" -> autofillHints.add("middle_name_node")
            "phoneNumber" -> {
                autofillHints.add("phone")
                // Both "email" and "phoneNumber" write email_phone_node, so whichever item is
                // added last sets it.
                autofillHints.add("email_phone_node")
            }
            "nameOnCard" -> autofillHints.add("card_name_node")
            "cardNumber" -> autofillHints.add("creditCardNumber")

            "address1" -> autofillHints.add("postalAddress")
            "address2" -> autofillHints.add("address2_node")
            "zipCode" -> autofillHints.add("postalCode")
            "city" -> autofillHints.add("city_node")

            "security_code" -> autofillHints.add("creditCardSecurityCode")
            "expires" -> {
                autofillHints.add("creditCardExpirationDate")
                autofillHints.add("creditCardExpirationDay")
                autofillHints.add("creditCardExpirationMonth")
                autofillHints.add("creditCardExpirationYear")
            }
        }
        return autofillHints
    }

    override fun toString(): String {
        // Includes every item's value, with null shown as empty, plus all hint keys and entries.
        return "title: $title, " +
                "secureItemDataList: ${secureItemDataList.joinToString { it.value.orEmpty() }}, " +
                "hintDataMapKeys: ${hintDataMap.keys.joinToString()}, " +
                "hintDataMapValues: ${hintDataMap.values.joinToString()}, " +
                "signInForm: $signInForm, appNotVerified: $appNotVerified, " +
                "subtitle: $subtitle, packageId: $packageId, webDomain: $webDomain"
    }

    fun isAppNotVerified(): Boolean = appNotVerified
}

/*
 * Converts v6 values into their v5 forms. toEquivalentDomains builds a v5 EquivalentDomains row
 * from a DomainRule, and toItemType picks the v5 ItemType for a v6 item type. Both functions are
 * pure and static, and each call builds a new row or returns an enum constant.
 */
package unnamed

import com.dalmetix.android.database.beans.EquivalentDomains
import com.dalmetix.android.database.beans.EquivalentDomainsType
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.model.DomainRuleSource
import com.dalmetix.android.v6.model.ItemTypeV6
import org.joda.time.DateTime

/** v6 to v5 mappings: a domain rule as the v5 EquivalentDomains row, a v6 item type as the v5 ItemType. */
object DomainRuleMapper {

    /** The reverse of DomainRulesMapper.mapToV6: same id, comma-joined domains, the row inactive once the rule is deleted. */
    @JvmStatic
    fun toEquivalentDomains(rule: DomainRule): EquivalentDomains {
        val result = EquivalentDomains()
        result.id = rule.ruleId
        // A null URL list gives an empty string. The list a.com and b.com gives "a.com,b.com",
        // with no space after the comma.
        result.domains = rule.urlList.orEmpty().joinToString(",")
        // Any source other than GLOBAL becomes CUSTOM.
        result.type = if (rule.source == DomainRuleSource.GLOBAL) EquivalentDomainsType.GLOBAL else EquivalentDomainsType.CUSTOM
        // The row is inactive when the rule has a deletedAt or when its pending changes carry
        // deleted. For example, deletedAt null with changes.deleted set gives false.
        result.isActive = rule.deletedAt == null && rule.changes?.deleted == null
        result.createdDate = DateTime(rule.created)
        result.lastModifiedDate = DateTime(rule.modified)
        return result
    }

    /** The v5 type of a v6 item; folders, tags and unknown types have none. */
    @JvmStatic
    fun toItemType(type: ItemTypeV6): ItemType? = when (type) {
        ItemTypeV6.WEBSITE -> ItemType.Website
        ItemTypeV6.BANK_ACCOUNT -> ItemType.BankAccount
        ItemTypeV6.CREDIT_CARD -> ItemType.CreditCard
        ItemTypeV6.APPLICATION -> ItemType.Application
        ItemTypeV6.DATABASE -> ItemType.Database
        ItemTypeV6.EMAIL_ACCOUNT -> ItemType.EmailAccount
        ItemTypeV6.INSTANT_MESSENGER -> ItemType.InstantMessenger
        ItemTypeV6.SERVER -> ItemType.Server
        ItemTypeV6.SSH_KEY -> ItemType.SshKey
        ItemTypeV6.WIFI -> ItemType.WiFi
        ItemTypeV6.ADDRESS -> ItemType.Address
        ItemTypeV6.COMPANY -> ItemType.Company
        ItemTypeV6.EMAIL -> ItemType.Email
        ItemTypeV6.NAME -> ItemType.Name
        ItemTypeV6.PHONE -> ItemType.Phone
        // Here the names differ: ALARM_CODE maps to Alarm.
        ItemTypeV6.ALARM_CODE -> ItemType.Alarm
        ItemTypeV6.DRIVERS_LICENSE -> ItemType.DriversLicense
        ItemTypeV6.ESTATE_PLAN -> ItemType.EstatePlan
        ItemTypeV6.FREQUENT_FLYER -> ItemType.FrequentFlyer
        ItemTypeV6.NOTE -> ItemType.Note
        ItemTypeV6.HEALTH_INSURANCE -> ItemType.HealthInsurance
        ItemTypeV6.HOTEL_REWARDS -> ItemType.HotelRewards
        ItemTypeV6.INSURANCE -> ItemType.Insurance
        ItemTypeV6.MEMBER_ID -> ItemType.MemberId
        ItemTypeV6.PASSPORT -> ItemType.Passport
        ItemTypeV6.PRESCRIPTION -> ItemType.Prescription
        ItemTypeV6.SOCIAL_SECURITY -> ItemType.SocialSecurity
        ItemTypeV6.SOFTWARE_LICENSE -> ItemType.SoftwareLicense
        ItemTypeV6.IDENTITY -> ItemType.Identity
        // Callers must handle null for these three types, since they have no v5 type.
        ItemTypeV6.FOLDER, ItemTypeV6.TAG, ItemTypeV6.UNKNOWN -> null
    }
}

/*
 * ORMLite row for one policy received as PolicyJson. The policy's value is stored as the JSON text
 * of the server's value object and read back as a PolicyValue. Depending on the policy kind, the
 * raw "policy" string or the "interpreted" string is returned. The Identifier enum maps server
 * codes such as "POLICY-008" to named kinds, and equality rests on the uuid alone.
 */
package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.dalmetix.android.http.beans.PolicyJson;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.JsonSerializer;
import unnamed.Logger;

@DatabaseTable(tableName = "policy")
public class Policy {

    @DatabaseField(columnName = "uuid", id = true, dataType = DataType.STRING)
    private String uuid;
    @DatabaseField(columnName = "identifier", dataType = DataType.STRING)
    private String identifier;
    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;
    @DatabaseField(columnName = "enabled", dataType = DataType.BOOLEAN)
    private boolean enabled;

    public Policy() {
    }

    /** The policy as the server sent it; its value is kept as JSON text, as getDisplayValue reads it. */
    public Policy(PolicyJson json) {
        this.uuid = json.getUuid();
        this.identifier = json.getIdentifier();
        this.value = new JsonSerializer().toJson(json.getValue());
        this.enabled = json.isEnabled();
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final String getDisplayValue() {
        // The JSON column is parsed on each call. Only MASTER_PASSWORD_CHANGE shows the
        // interpreted text; every other kind, UNKNOWN included, shows the raw value.
        PolicyValue policyValue = (PolicyValue) new JsonSerializer().c(PolicyValue.class, this.value);
        return Identifier.getIdentifier(this) == Identifier.MASTER_PASSWORD_CHANGE ? policyValue.getInterpreted() : policyValue.getValue();
    }

    /** The policy's setting ("value" of the JSON column), as the policy classes read it; null when unset. */
    public final String getPolicyValue() {
        // Unlike getDisplayValue, a null column yields null instead of being parsed.
        return this.value == null ? null : ((PolicyValue) new JsonSerializer().c(PolicyValue.class, this.value)).getValue();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two policies are equal when their uuids match, whatever their other fields; hashCode
        // hashes the same uuid and uses 0 when it is null.
        return ((Policy) obj).uuid.equals(this.uuid);
    }

    @Override
    public final int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }

    /**
     * The stored text is taken as is, but getDisplayValue and getPolicyValue read it as
     * PolicyValue JSON, so it must have that shape.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Server codes for each policy kind; UNKNOWN stands for any code not listed.
     */
    public enum Identifier {
        DEVICE_SYNC("POLICY-001"),
        TWO_STEP_VERIFICATION("POLICY-002"),
        REMOVE_COMPANY_ITEMS_WHEN_USERS_REMOVED("POLICY-003"),
        FORCE_COMPANY_ITEMS_INTO_PROFILE("POLICY-004"),
        DISABLE_SHARING("POLICY-005"),
        DISABLE_EA("POLICY-006"),
        DISABLE_EXPORTS("POLICY-007"),
        MASTER_PASSWORD_CHANGE("POLICY-008"),
        BACKUP_ALL_COMPANY_ITEMS("POLICY-009"),
        RESTRICT_SHARING_BY_DOMAIN("POLICY-010"),
        CHOOSE_LOCATION_FOR_ONLINE_BACKUPS("POLICY-011"),
        RESTRICT_COMPANY_ITEMS_FROM_EA("POLICY-012"),
        USER_CHANGE_NOTIFICATION("POLICY-013"),
        RESTRICT_PORTAL_ACCESS("POLICY-014"),
        ADVANCED_REPORTS("POLICY-015"),
        FORCE_MASTER_PASSWORD_CHANGE_NEXT_LOGIN("POLICY-016"),
        PASSWORD_AUDITION("POLICY-017"),
        ADD_DOMAINS_TO_DISABLE_LIST("POLICY-018"),
        UNKNOWN("");

        @NonNull
        public static Identifier getIdentifier(Policy policy) {
            // This is a linear scan in declaration order. For example, "POLICY-008" returns
            // MASTER_PASSWORD_CHANGE, while a null or unlisted code falls through, is logged and
            // returns UNKNOWN.
            for (Identifier identifier : values()) {
                if (identifier.getValue().equals(policy.getIdentifier())) {
                    return identifier;
                }
            }
            Logger.H("Policy with identifier: %s not found", policy.getIdentifier());
            return UNKNOWN;
        }

        public String getValue() {
            return this.value;
        }

        private final String value;

        Identifier(String value) {
            this.value = value;
        }
    }
}

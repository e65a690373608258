/*
 * Read-only ORMLite row in recovery_secure_item_data, with value-based equals, hashCode and
 * toString over all five fields. The fields are final and hold only null or false in code, so
 * their contents come from the database mapping.
 */
package com.dalmetix.android.database.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter;

@DatabaseTable(tableName = "recovery_secure_item_data")
@StabilityInferred(parameters = 1)
public final class RecoverSecureItemData {

    @DatabaseField(columnName = "secure_item_id", id = true, dataType = DataType.STRING)
    private final String id = null;
    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private final String value = null;
    @DatabaseField(columnName = "identifier", dataType = DataType.STRING)
    private final String identifier = null;
    @DatabaseField(columnName = "secure_item_id", dataType = DataType.STRING)
    private final String secureItemId = null;
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN)
    private final boolean active;

    public RecoverSecureItemData() {
        // Assigned here so the field is not a compile-time constant and reads see the value set by ORMLite
        active = false;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getSecureItemId() {
        return this.secureItemId;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        // The text lists id, value, identifier, secureItemId and active in that order, closed by
        // ")".
        String id = this.id;
        String value = this.value;
        String identifier = this.identifier;
        String secureItemId = this.secureItemId;
        boolean active = this.active;
        StringBuilder builder = MessageBuilder.f("RecoverSecureItemData(id=", id, ", value=", value, ", identifier=");
        MessageFormatter.m(builder, identifier, ", secureItemId=", secureItemId, ", active=");
        // The flag itself is appended, so it prints as true or false.
        return builder.append(active).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is enough here because the class is final, so no subclass can break symmetry.
        if (!(obj instanceof RecoverSecureItemData)) {
            return false;
        }
        RecoverSecureItemData other = (RecoverSecureItemData) obj;
        // Intrinsics.areEqual compares nullable fields, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identifier, other.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secureItemId, other.secureItemId)) {
            return false;
        }
        return this.active == other.active;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // The fields are folded in the same order as equals, with multiplier 31. The flag adds
        // 1231 for true and 1237 for false, as Boolean.hashCode does. With every string null and
        // active false, each step stays 0 and the result is 1237.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        String value = this.value;
        int hash2 = (hash + (value == null ? 0 : value.hashCode())) * 31;
        String identifier = this.identifier;
        int hash3 = (hash2 + (identifier == null ? 0 : identifier.hashCode())) * 31;
        String secureItemId = this.secureItemId;
        return ((hash3 + (secureItemId != null ? secureItemId.hashCode() : 0)) * 31) + (this.active ? 1231 : 1237);
    }
}

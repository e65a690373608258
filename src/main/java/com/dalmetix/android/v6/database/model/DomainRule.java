/*
 * Room entity for the domain_rule table that can also be passed between Android components as a
 * Parcelable. Besides the full constructor, there is a mask variant, one that fills the fields
 * from a DomainRuleResponse, and one that makes a fresh rule from a random UUID and a single date.
 * equals and hashCode cover all seven fields, while toString shows only id, urls and source.
 * writeToParcel fixes the field order that the creator must read back.
 */
package com.dalmetix.android.v6.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;

import com.dalmetix.android.v6.api.model.DomainRuleResponse;
import com.dalmetix.android.v6.model.DomainRuleSource;
import com.dalmetix.android.v6.model.changes.DomainRuleChanges;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import unnamed.DomainRuleSourceLookup;
import unnamed.LogFormatter;
import unnamed.ParcelCreator;
import unnamed.PathShapes;

@StabilityInferred(parameters = 0)
@Entity(tableName = "domain_rule")
public final class DomainRule implements Parcelable {
    public static final Parcelable.Creator<DomainRule> CREATOR = new ParcelCreator(11);
    public final String ruleId;
    public List urlList;
    public final DomainRuleSource source;
    public final Date created;
    public final Date modified;
    public final Date deletedAt;
    /**
     * Left null by every constructor except the full one.
     */
    public DomainRuleChanges changes;

    public DomainRule(String id, List urls, DomainRuleSource source, Date created, Date modified, Date deletedAt, DomainRuleChanges changes) {
        this.ruleId = id;
        this.urlList = urls;
        this.source = source;
        this.created = created;
        this.modified = modified;
        this.deletedAt = deletedAt;
        this.changes = changes;
    }

    // Bits set in mask replace the matching optional argument with its default
    public DomainRule(String id, List urls, DomainRuleSource source, Date created, Date modified, Date deletedAt, int mask) {
        // Only bit 0x20 is tested, and when it is set deletedAt becomes null. All other bits are
        // ignored, and changes is always null. The new-rule constructor passes 0x40, and 0x40 &
        // 0x20 is 0, so its deletedAt keeps the given date.
        this(id, urls, source, created, modified, (mask & 0x20) != 0 ? null : deletedAt, null);
    }

    public DomainRule(DomainRuleResponse response) {
        String id = response.getId();
        List urls = response.getUrls();
        // The response's raw source value is translated through DomainRuleSourceLookup rather than
        // stored as it is.
        DomainRuleSource ruleSource = DomainRuleSourceLookup.fromValue(response.getSource());
        Date createdDate = response.getCreated();
        Date modifiedDate = response.getModified();
        Date deletedDate = response.getSyncDate();
        this.ruleId = id;
        this.urlList = urls;
        this.source = ruleSource;
        this.created = createdDate;
        this.modified = modifiedDate;
        // When the response has no sync date, deletedAt falls back to the modified date, so it
        // ends up null only if both are null.
        this.deletedAt = deletedDate == null ? response.getModified() : deletedDate;
        this.changes = null;
    }

    public DomainRule(List urls, DomainRuleSource source, Date date) {
        // A new random UUID becomes the id, and the one date is used for created, modified and
        // deletedAt alike.
        this(UUID.randomUUID().toString(), urls, source, date, date, date, 0x40);
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof DomainRule
                && Objects.equals(this.ruleId, ((DomainRule)other).ruleId)
                && Objects.equals(this.urlList, ((DomainRule)other).urlList)
                && this.source == ((DomainRule)other).source
                && Objects.equals(this.created, ((DomainRule)other).created)
                && Objects.equals(this.modified, ((DomainRule)other).modified)
                && Objects.equals(this.deletedAt, ((DomainRule)other).deletedAt)
                && Objects.equals(this.changes, ((DomainRule)other).changes);
    }

    @Override
    public int hashCode() {
        // Chains the fields in order with multiplier 31. ruleId and source are dereferenced
        // without a null check, so both must be non-null when this is called.
        int result = this.ruleId.hashCode() * 0x1F;
        result = LogFormatter.hashList(this.urlList, result, 0x1F);
        result = (this.source.hashCode() + result) * 0x1F;
        result = PathShapes.hashDate(this.created, result, 0x1F);
        result = PathShapes.hashDate(this.modified, result, 0x1F);
        Date deletedDate = this.deletedAt;
        result = (result + (deletedDate == null ? 0 : deletedDate.hashCode())) * 0x1F;
        return result + (this.changes == null ? 0 : this.changes.hashCode());
    }

    @Override
    public String toString() {
        return "DomainRule(id=" + this.ruleId + ", urls=" + this.urlList + ", source=" + this.source + ")";
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ruleId);
        dest.writeStringList(this.urlList);
        // The enum is written by its name, so the reader must map the name back to the constant,
        // and a null source throws here.
        dest.writeString(this.source.name());
        dest.writeSerializable(this.created);
        dest.writeSerializable(this.modified);
        dest.writeSerializable(this.deletedAt);
        // A 0 or 1 flag comes before changes so that the reader knows whether a nested object
        // follows.
        if(this.changes == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        this.changes.writeToParcel(dest, flags);
    }
}

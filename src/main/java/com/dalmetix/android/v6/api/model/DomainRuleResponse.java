/*
 * Holds one domain rule as Gson reads it back: an id, a URL list, an integer source, and created,
 * modified and sync dates. Unlike the request form, the timestamps here are Date values, and this
 * class does no conversion between the two forms. Getters expose every field, and equals, hashCode
 * and toString cover all six.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;
import java.util.List;

import unnamed.Intrinsics;
import unnamed.LogFormatter;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class DomainRuleResponse {

    @SerializedName("id")
    private final String id;

    @SerializedName("urls")
    private final List<String> urls;

    @SerializedName("source")
    private final int source;

    @SerializedName("created")
    private final Date created;

    @SerializedName("modified")
    private final Date modified;

    @SerializedName("sync_date")
    private final Date syncDate;

    /**
     * id, urls, created and modified are checked; syncDate is not checked and may be null, which
     * hashCode allows for.
     */
    public DomainRuleResponse(String id, List<String> urls, int source, Date created, Date modified, Date syncDate) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.urls = urls;
        this.source = source;
        this.created = created;
        this.modified = modified;
        this.syncDate = syncDate;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final String getId() {
        return this.id;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final int getSource() {
        return this.source;
    }

    /**
     * May be null, because the constructor does not check this date.
     */
    public final Date getSyncDate() {
        return this.syncDate;
    }

    public final List<String> getUrls() {
        return this.urls;
    }

    @Override
    public final int hashCode() {
        // urls is folded onto the id hash times 31, then source is added as an int before the
        // dates join; if the list step gives 5 and source is 2, the value becomes (5 + 2) * 31 =
        // 217.
        int result = (LogFormatter.hashList(this.urls, this.id.hashCode() * 31, 31) + this.source) * 31;
        result = PathShapes.hashDate(this.created, result, 31);
        result = PathShapes.hashDate(this.modified, result, 31);
        Date syncDate = this.syncDate;
        // syncDate comes last, adds 0 when null and is not followed by a multiply.
        return result + (syncDate == null ? 0 : syncDate.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomainRuleResponse)) {
            return false;
        }
        DomainRuleResponse domainRuleResponse = (DomainRuleResponse) obj;
        if (!Intrinsics.areEqual(this.id, domainRuleResponse.id) || !Intrinsics.areEqual(this.urls, domainRuleResponse.urls) || this.source != domainRuleResponse.source || !Intrinsics.areEqual(this.created, domainRuleResponse.created) || !Intrinsics.areEqual(this.modified, domainRuleResponse.modified) || !Intrinsics.areEqual(this.syncDate, domainRuleResponse.syncDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String id = this.id;
        List urls = this.urls;
        int source = this.source;
        Date created = this.created;
        Date modified = this.modified;
        Date syncDate = this.syncDate;
        // String concatenation prints each date in Date.toString form and a null syncDate as the
        // text null.
        return "DomainRuleResponse(id=" + id + ", urls=" + urls + ", source=" + source + ", created=" + created
                + ", modified=" + modified + ", syncDate=" + syncDate + ")";
    }
}

/*
 * Builds the body sent for one domain rule: an id, its URL list, an integer source and two
 * timestamps held as strings. It can be filled field by field or from a stored DomainRule. In the
 * second case the rule's source is reduced to its getValue integer and each Date to its
 * milliseconds as text. Instances are immutable, with equals, hashCode and toString over all five
 * fields.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.v6.database.model.DomainRule;

import java.util.List;

import unnamed.MessageFormatter;
import unnamed.Intrinsics;
import unnamed.LogFormatter;
import com.google.gson.annotations.SerializedName;
import unnamed.StringTemplates;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class DomainRuleRequest {

    @SerializedName("id")
    private final String id;

    @SerializedName("urls")
    private final List<String> urls;

    @SerializedName("source")
    private final int source;

    /**
     * When built from a DomainRule, these hold the decimal text of the date in milliseconds.
     * For example, 1700 becomes "1700".
     */
    @SerializedName("created")
    private final String created;

    @SerializedName("modified")
    private final String modified;

    /**
     * All four reference arguments pass the not-null check; source is a primitive and needs none.
     */
    public DomainRuleRequest(String id, List<String> urls, int source, String created, String modified) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.urls = urls;
        this.source = source;
        this.created = created;
        this.modified = modified;
    }

    @Override
    public final int hashCode() {
        int result = LogFormatter.hashList(this.urls, this.id.hashCode() * 31, 31);
        // modified is added last through a direct hashCode call with no null guard, which relies
        // on the constructor's not-null check.
        return this.modified.hashCode() + VectorPathHelper.hashString((result + this.source) * 31, 31, this.created);
    }

    @Override
    public final String toString() {
        String id = this.id;
        List<String> urls = this.urls;
        int source = this.source;
        String created = this.created;
        String modified = this.modified;
        StringBuilder builder = new StringBuilder("DomainRuleRequest(id=");
        builder.append(id);
        builder.append(", urls=");
        builder.append(urls);
        builder.append(", source=");
        MessageFormatter.appendAll(builder, source, ", created=", created, ", modified=");
        return StringTemplates.finishBuilder(builder, modified, ")");
    }

    public DomainRuleRequest(DomainRule domainRule) {
        // The check wraps the first argument because this(...) must be the constructor's first
        // statement. Java evaluates arguments left to right, so the check runs before urlList,
        // source, created and modified are read.
        this(checkDomainRule(domainRule).ruleId, domainRule.urlList, domainRule.source.getValue(), String.valueOf(domainRule.created.getTime()), String.valueOf(domainRule.modified.getTime()));
    }

    // Checks the argument before the delegating constructor reads its fields.
    private static DomainRule checkDomainRule(DomainRule domainRule) {
        Intrinsics.checkNotNullParameter(domainRule, "domainRule");
        return domainRule;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomainRuleRequest)) {
            return false;
        }
        DomainRuleRequest domainRuleRequest = (DomainRuleRequest) obj;
        // Timestamps are compared as text, so two requests for the same instant are equal only
        // when their strings match exactly.
        if (!Intrinsics.areEqual(this.id, domainRuleRequest.id) || !Intrinsics.areEqual(this.urls, domainRuleRequest.urls) || this.source != domainRuleRequest.source || !Intrinsics.areEqual(this.created, domainRuleRequest.created) || !Intrinsics.areEqual(this.modified, domainRuleRequest.modified)) {
            return false;
        }
        return true;
    }
}

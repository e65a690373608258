/*
 * Holds one history entry: an identifier, its date and its protected content, all three required.
 * Gson fills them from history_id, history_date and protected_content, so the field names differ
 * from the JSON keys. toString prints the content only after EncryptedString.mask, and equals and
 * hashCode use all three fields.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EncryptedString;
import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class HistoryResponse {

    @SerializedName("history_id")
    private final String id;

    @SerializedName("history_date")
    private final Date created;

    @SerializedName("protected_content")
    private final String protectedContent;

    /**
     * Private. Other code reaches it through the marker overload at the end, which passes the
     * three values straight through.
     */
    private HistoryResponse(String id, Date created, String protectedContent) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(protectedContent, "protectedContent");
        this.id = id;
        this.created = created;
        this.protectedContent = protectedContent;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProtectedContent() {
        return this.protectedContent;
    }

    @Override
    public String toString() {
        String id = this.id;
        Date created = this.created;
        // protectedContent goes to mask without a null test, relying on the constructor's check of
        // that parameter.
        String maskedContent = EncryptedString.mask(this.protectedContent);
        StringBuilder builder = new StringBuilder("HistoryResponse(id=");
        builder.append(id);
        builder.append(", created=");
        builder.append(created);
        builder.append(", protectedContent=");
        return MessageFormatter2.appendAndBuild(builder, maskedContent, ")");
    }

    @Override
    public int hashCode() {
        // id's hash times 31 is folded with created, and protectedContent's hash is added last.
        // The constructor checks all three fields, so there are no null branches.
        return this.protectedContent.hashCode() + PathShapes.hashDate(this.created, this.id.hashCode() * 31, 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryResponse)) {
            return false;
        }
        HistoryResponse historyResponse = (HistoryResponse) obj;
        return Intrinsics.areEqual(this.id, historyResponse.id) && Intrinsics.areEqual(this.created, historyResponse.created) && Intrinsics.areEqual(this.protectedContent, historyResponse.protectedContent);
    }

    public HistoryResponse(String id, Date created, String protectedContent, DefaultConstructorMarker marker) {
        this(id, created, protectedContent);
    }
}

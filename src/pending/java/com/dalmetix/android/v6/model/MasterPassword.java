package com.dalmetix.android.v6.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Only syncDate may be null. The private constructor rejects null id, encryptedMp, salt, created
 * and modified.
 */
@StabilityInferred(parameters = 0)
public final class MasterPassword {
    @SerializedName("id")
    private final String id;
    @SerializedName("version")
    private final int version;
    @SerializedName("encrypted")
    private final String encryptedMp;
    @SerializedName("salt")
    private final String salt;
    @SerializedName("created")
    private final Date created;
    @SerializedName("modified")
    private final Date modified;
    @SerializedName("sync_date")
    private final Date syncDate;

    /**
     * This is the only public way in; it forwards unchanged to the checked private constructor.
     */
    public MasterPassword(String id, int version, String encryptedMp, String salt, Date created, Date modified, Date syncDate, DefaultConstructorMarker marker) {
        this(id, version, encryptedMp, salt, created, modified, syncDate);
    }

    public final String getEncryptedMp() {
        return this.encryptedMp;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MasterPassword)) {
            return false;
        }
        MasterPassword masterPassword = (MasterPassword) obj;
        if (!Intrinsics.areEqual(this.id, masterPassword.id)) {
            return false;
        }
        if (this.version != masterPassword.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptedMp, masterPassword.encryptedMp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salt, masterPassword.salt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, masterPassword.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modified, masterPassword.modified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncDate, masterPassword.syncDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The non-null fields are dereferenced directly, relying on the constructor checks. Only
        // syncDate is guarded against null.
        int partial = ((((((((this.id.hashCode() * 31) + this.version) * 31) + this.encryptedMp.hashCode()) * 31) + this.salt.hashCode()) * 31) + this.created.hashCode()) * 31;
        int result = ((partial + this.modified.hashCode()) * 31) + (this.syncDate == null ? 0 : this.syncDate.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        String id = this.id;
        int version = this.version;
        // encryptedMp, salt and syncDate are left out of the text.
        return "MasterPassword(id='" + id + "', version='" + version + "', created='" + this.created + "', modified='" + this.modified + "')";
    }

    private MasterPassword(String id, int version, String encryptedMp, String salt, Date created, Date modified, Date syncDate) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(encryptedMp, "encryptedMp");
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.version = version;
        this.encryptedMp = encryptedMp;
        this.salt = salt;
        this.created = created;
        this.modified = modified;
        this.syncDate = syncDate;
    }
}

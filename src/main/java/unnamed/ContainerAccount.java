/*
 * Immutable record of one account's access to a container: identifiers, a permission and status,
 * an optional waiting period, six timestamps and a note. It is built either positionally, where
 * the constructor rejects a null id, account, container, permission or status, or from a
 * ContainerAccountResponse, whose raw permission, status and waiting-period values are turned into
 * model types through fromValue. equals and hashCode both walk all thirteen fields in the same
 * order, while toString prints only the five required ones.
 */
package unnamed;

import com.dalmetix.android.v6.api.model.ContainerAccountResponse;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.ContainerWaitingPeriod;
import com.dalmetix.android.v6.model.PermissionV6;

import java.util.Date;

public final class ContainerAccount {

    /**
     * Required; null-checked in the constructor under the name "account".
     */
    public final String accountName;

    public final Date createdAt;

    /**
     * Filled from the response's deleted date by the response constructor; may be null.
     */
    public final Date deletedAt;

    /**
     * The response constructor fills this from getSyncDate, not from an expiry field.
     */
    public final Date expiresAt;

    /**
     * Required; null-checked in the constructor under the name "id".
     */
    public final String itemId;

    public final Date lastAccessedAt;

    /**
     * Optional; the response constructor fills it from getPrivateKey.
     */
    public final String note;

    public final String containerName;

    public final PermissionV6 permission;

    public final Date requestedAt;

    public final ContainerStatus status;

    /**
     * Filled from the response's modified date; may be null.
     */
    public final Date updatedAt;

    /**
     * Null when the response carries no waiting period.
     */
    public final ContainerWaitingPeriod waitingPeriod;

    /**
     * Arguments are positional: id, account, container, permission, status, waiting period, then
     * the created, updated, deleted, expires, last-accessed and requested dates, then the note.
     * Only the first five are null-checked, so every later argument may be null.
     */
    public ContainerAccount(String str, String str2, String str3, PermissionV6 permissionV6, ContainerStatus containerStatus, ContainerWaitingPeriod containerWaitingPeriod, Date date, Date date2, Date date3, Date date4, Date date5, Date date6, String str4) {
        Checks.checkNotNullParameter(str, "id");
        Checks.checkNotNullParameter(str2, "account");
        Checks.checkNotNullParameter(str3, "container");
        Checks.checkNotNullParameter(permissionV6, "permission");
        Checks.checkNotNullParameter(containerStatus, "status");
        this.itemId = str;
        this.accountName = str2;
        this.containerName = str3;
        this.permission = permissionV6;
        this.status = containerStatus;
        this.waitingPeriod = containerWaitingPeriod;
        this.createdAt = date;
        this.updatedAt = date2;
        this.deletedAt = date3;
        this.expiresAt = date4;
        this.lastAccessedAt = date5;
        this.requestedAt = date6;
        this.note = str4;
    }

    public final boolean equals(Object obj) {
        boolean z2;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerAccount)) {
            return false;
        }
        ContainerAccount containerAccount = (ContainerAccount) obj;
        if (!Checks.areEqual(this.itemId, containerAccount.itemId)) {
            return false;
        }
        if (!Checks.areEqual(this.accountName, containerAccount.accountName)) {
            return false;
        }
        if (!Checks.areEqual(this.containerName, containerAccount.containerName)) {
            return false;
        }
        // permission, status and waitingPeriod are compared by reference, not through
        // Checks.areEqual.
        if (this.permission != containerAccount.permission) {
            return false;
        }
        if (this.status != containerAccount.status) {
            return false;
        }
        if (this.waitingPeriod != containerAccount.waitingPeriod) {
            return false;
        }
        if (!Checks.areEqual(this.createdAt, containerAccount.createdAt)) {
            return false;
        }
        if (!Checks.areEqual(this.updatedAt, containerAccount.updatedAt)) {
            return false;
        }
        if (!Checks.areEqual(this.deletedAt, containerAccount.deletedAt)) {
            return false;
        }
        if (!Checks.areEqual(this.expiresAt, containerAccount.expiresAt)) {
            return false;
        }
        if (!Checks.areEqual(this.lastAccessedAt, containerAccount.lastAccessedAt)) {
            return false;
        }
        if (!Checks.areEqual(this.requestedAt, containerAccount.requestedAt)) {
            return false;
        }
        String str = this.note;
        String str2 = containerAccount.note;
        // Two null notes count as equal; a null note never equals a non-null one.
        if (str == null) {
            if (str2 == null) {
                z2 = true;
            } else {
                z2 = false;
            }
        } else if (str2 != null) {
            z2 = Checks.areEqual(str, str2);
        } else {
            z2 = false;
        }
        if (!z2) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The first five fields are required and non-null, so they are dereferenced without null
        // checks.
        int stringGetHashCode = HashCodeHelper.combine(HashCodeHelper.combine(this.itemId.hashCode() * 31, 31, this.accountName), 31, this.containerName);
        int hashCodeHashCode = (this.status.hashCode() + ((this.permission.hashCode() + stringGetHashCode) * 31)) * 31;
        ContainerWaitingPeriod containerWaitingPeriod = this.waitingPeriod;
        // From here on each optional field adds 0 when null before the running value is multiplied
        // by 31. For example, when every date and the note are null, each of those steps only
        // multiplies the running value by 31.
        int iHashCode = (hashCodeHashCode + (containerWaitingPeriod == null ? 0 : containerWaitingPeriod.hashCode())) * 31;
        Date date = this.createdAt;
        int iHashCode2 = (iHashCode + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.updatedAt;
        int iHashCode3 = (iHashCode2 + (date2 == null ? 0 : date2.hashCode())) * 31;
        Date date3 = this.deletedAt;
        int iHashCode4 = (iHashCode3 + (date3 == null ? 0 : date3.hashCode())) * 31;
        Date date4 = this.expiresAt;
        int iHashCode5 = (iHashCode4 + (date4 == null ? 0 : date4.hashCode())) * 31;
        Date date5 = this.lastAccessedAt;
        int iHashCode6 = (iHashCode5 + (date5 == null ? 0 : date5.hashCode())) * 31;
        Date date6 = this.requestedAt;
        int iHashCode7 = (iHashCode6 + (date6 == null ? 0 : date6.hashCode())) * 31;
        String str = this.note;
        return iHashCode7 + (str != null ? str.hashCode() : 0);
    }

    /**
     * Leaves out the waiting period, every date and the note, so two unequal instances can print
     * the same text.
     */
    public final String toString() {
        String str = this.itemId;
        String str2 = this.accountName;
        String str3 = this.containerName;
        PermissionV6 permissionV6 = this.permission;
        ContainerStatus containerStatus = this.status;
        StringBuilder sb = new StringBuilder("ContainerAccount(id=");
        sb.append(str);
        sb.append(", account=");
        sb.append(str2);
        sb.append(", container=");
        sb.append(str3);
        sb.append(", permission=");
        sb.append(permissionV6);
        sb.append(", status=");
        sb.append(containerStatus);
        return sb.toString();
    }

    public ContainerAccount(ContainerAccountResponse containerAccountResponse) {
        // The waiting period is unboxed with intValue only when present; otherwise it stays null.
        // A null id, account or container in the response fails the primary constructor's checks.
        this(containerAccountResponse.getId(), containerAccountResponse.getAccount(), containerAccountResponse.getContainer(), PermissionV6.fromValue(containerAccountResponse.getPermission()), ContainerStatus.fromValue(containerAccountResponse.getStatus()), containerAccountResponse.getWaitingPeriod() != null ? ContainerWaitingPeriod.fromValue(containerAccountResponse.getWaitingPeriod().intValue()) : null, containerAccountResponse.getCreated(), containerAccountResponse.getModified(), containerAccountResponse.getDeleted(), containerAccountResponse.getSyncDate(), containerAccountResponse.getLastAccessed(), containerAccountResponse.getRequestDate(), containerAccountResponse.getPrivateKey());
    }
}

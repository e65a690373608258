/*
 * Holds one container group as an immutable value of ten fields. The main constructor requires
 * seven of them and allows lastAccessed, expiry and description to be null, and a second
 * constructor builds the value from a ContainerGroupResponse. Both equals and hashCode use all ten
 * fields, while toString prints only the first five.
 */
package unnamed;

import com.dalmetix.android.v6.api.model.ContainerGroupResponse;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.PermissionV6;

import java.util.Date;

public final class ContainerGroup {
    public final String container;
    public final Date created;
    public final String description;
    public final Date expiry;
    public final String group;
    public final String id;
    public final Date lastAccessed;
    public final Date modified;
    public final PermissionV6 permission;
    public final ContainerStatus status;

    /**
     * The id, group, container, permission, status, created and modified arguments go through null
     * checks; lastAccessed, expiry and description may be null.
     */
    public ContainerGroup(String id, String group, String container, PermissionV6 permission, ContainerStatus status, Date created, Date modified, Date lastAccessed, Date expiry, String description) {
        NullChecks.checkNotNullParameter(id, "id");
        NullChecks.checkNotNullParameter(group, "group");
        NullChecks.checkNotNullParameter(container, "container");
        NullChecks.checkNotNullParameter(permission, "permission");
        NullChecks.checkNotNullParameter(status, "status");
        NullChecks.checkNotNullParameter(created, "created");
        NullChecks.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.group = group;
        this.container = container;
        this.permission = permission;
        this.status = status;
        this.created = created;
        this.modified = modified;
        this.lastAccessed = lastAccessed;
        this.expiry = expiry;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerGroup)) {
            return false;
        }
        ContainerGroup containerGroup = (ContainerGroup) obj;
        // The two enum fields are compared by reference, and the other fields through
        // NullChecks.areEqual.
        if (!NullChecks.areEqual(this.id, containerGroup.id) || !NullChecks.areEqual(this.group, containerGroup.group) || !NullChecks.areEqual(this.container, containerGroup.container) || this.permission != containerGroup.permission || this.status != containerGroup.status || !NullChecks.areEqual(this.created, containerGroup.created) || !NullChecks.areEqual(this.modified, containerGroup.modified) || !NullChecks.areEqual(this.lastAccessed, containerGroup.lastAccessed) || !NullChecks.areEqual(this.expiry, containerGroup.expiry)) {
            return false;
        }
        String ownDescription = this.description;
        String otherDescription = containerGroup.description;
        // Two null descriptions are equal; a null and a non-null one are not.
        return ownDescription == null ? otherDescription == null : otherDescription != null && NullChecks.areEqual(ownDescription, otherDescription);
    }

    @Override
    public final int hashCode() {
        // The hash starts from id.hashCode() times 31 and folds in group and container, then
        // permission, status and the two required dates, with 31 as the multiplier at each step.
        int stringsHash = VectorPathHelper.hashString(VectorPathHelper.hashString(this.id.hashCode() * 31, 31, this.group), 31, this.container);
        int createdHash = PathShapes.hashDate(this.created, (this.status.hashCode() + ((this.permission.hashCode() + stringsHash) * 31)) * 31, 31);
        int modifiedHash = PathShapes.hashDate(this.modified, createdHash, 31);
        Date date = this.lastAccessed;
        int descriptionHash = 0;
        // A null lastAccessed or expiry adds 0 before the multiply by 31.
        int lastAccessedHash = (modifiedHash + (date == null ? 0 : date.hashCode())) * 31;
        Date expiryDate = this.expiry;
        int expiryHash = (lastAccessedHash + (expiryDate == null ? 0 : expiryDate.hashCode())) * 31;
        String text = this.description;
        if (text != null) {
            descriptionHash = text.hashCode();
        }
        // The description hash is added last without a further multiply, and a null description
        // adds 0.
        return expiryHash + descriptionHash;
    }

    @Override
    public final String toString() {
        // Dates and description are left out of the text.
        StringBuilder builder = new StringBuilder("ContainerGroup(id=");
        builder.append(this.id);
        builder.append(", group=");
        builder.append(this.group);
        builder.append(", container=");
        builder.append(this.container);
        builder.append(", permission=");
        builder.append(this.permission);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(")");
        return builder.toString();
    }

    public ContainerGroup(ContainerGroupResponse containerGroupResponse) {
        // The response's deleted value fills lastAccessed, its sync date fills expiry and its
        // private key fills description; permission and status are converted by their fromValue
        // mappers and then pass the main constructor's null checks.
        this(containerGroupResponse.getId(), containerGroupResponse.getGroup(), containerGroupResponse.getContainer(), PermissionV6.fromValue(containerGroupResponse.getPermission()), ContainerStatusMapper.fromValue(containerGroupResponse.getStatus()), containerGroupResponse.getCreated(), containerGroupResponse.getModified(), containerGroupResponse.getDeleted(), containerGroupResponse.getSyncDate(), containerGroupResponse.getPrivateKey());
    }
}

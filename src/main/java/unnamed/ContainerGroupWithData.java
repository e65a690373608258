/*
 * Immutable value object bundling a container group, its container and an optional group entity.
 * Equality, hashing and text output are all built from these three fields.
 */
package unnamed;

public final class ContainerGroupWithData {
    public final ContainerGroup containerGroup;
    public final Container container;
    public final GroupEntity groupV6;

    public ContainerGroupWithData(ContainerGroup containerGroupEntity, Container containerEntity, GroupEntity groupEntity) {
        this.containerGroup = containerGroupEntity;
        this.container = containerEntity;
        this.groupV6 = groupEntity;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ContainerGroupWithData)) {
            return false;
        }

        ContainerGroupWithData containerGroupWithData = (ContainerGroupWithData) obj;
        if (!Intrinsics.areEqual(this.containerGroup, containerGroupWithData.containerGroup)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.container, containerGroupWithData.container)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.groupV6, containerGroupWithData.groupV6)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is (containerGroup*31 + container)*31 + groupV6, with a null groupV6 counting as 0.
        // containerGroup and container are dereferenced directly, so both must be non-null here.
        // Example: hashes 1, 2 and null give (31+2)*31 = 1023.
        int hashCode = this.containerGroup.hashCode() * 31;
        int hashCode2 = (this.groupV6 == null ? 0 : this.groupV6.hashCode()) + (((this.container.hashCode() + hashCode) * 31) + 0);
        return hashCode2;
    }

    @Override
    public final String toString() {
        return "ContainerGroupWithData(containerGroup=" + this.containerGroup + ", container=" + this.container + ", groupV6=" + this.groupV6 + ")";
    }
}

/*
 * Immutable value holding a group's name, its container group id, its own group id and its list of
 * accounts. The constructor rejects null for the two ids and the list. It does not check the name.
 * equals and hashCode both use all four fields, so two groups with the same values are
 * interchangeable as keys.
 */
package unnamed;

import java.util.List;

public final class AccountGroup extends MemberKey {
    public final String name;
    public final String containerGroupId;
    public final String groupId;
    public final List accounts;

    public AccountGroup(String name, String containerGroupId, String groupId, List accounts) {

        Intrinsics.checkParameterNotNull(containerGroupId, "containerGroupId");
        Intrinsics.checkParameterNotNull(groupId, "groupId");
        Intrinsics.checkParameterNotNull(accounts, "accounts");
        this.name = name;
        this.containerGroupId = containerGroupId;
        this.groupId = groupId;
        this.accounts = accounts;
    }

    @Override
    public boolean equals(Object object) {
        // Fields are compared in declaration order, and the first difference returns false.
        // Intrinsics.areEqual does the per-field comparison, and the accounts list is compared
        // last.
        if (this == object) {
            return true;
        } else if (!(object instanceof AccountGroup)) {
            return false;
        } else {
            AccountGroup accountGroup = (AccountGroup) object;
            if (!Intrinsics.areEqual(this.name, accountGroup.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.containerGroupId, accountGroup.containerGroupId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groupId, accountGroup.groupId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.accounts, accountGroup.accounts);
            }
        }
    }

    @Override
    public int hashCode() {
        // The name, container id and group id are folded together through nested
        // HashCodeHelper.combine calls, each passed 31. The accounts list hash is then added to
        // the result, so every field that equals compares also feeds the hash.
        int result = HashCodeHelper.combine(HashCodeHelper.combine(this.name.hashCode() * 31, 31, this.containerGroupId), 31, this.groupId);
        return this.accounts.hashCode() + result;
    }

    @Override
    public String toString() {

        return "Group(name=" + this.name + ", containerGroupId=" +
                this.containerGroupId + ", groupId=" + this.groupId +
                ", accounts=" + this.accounts + ")";
    }
}

/*
 * Holds one batch of group changes: groups to create, groups to update and the ids of groups to
 * delete, with equality and hashing over all three.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupUpdateData {

    public final ArrayList createGroups;
    public final ArrayList updateGroups;
    public final List deleteGroupIds;

    public GroupUpdateData(ArrayList createGroups, ArrayList updateGroups, List deleteGroupIds) {
        // Only deleteGroupIds is checked here; equals and hashCode call methods on the other two
        // lists, so they must also be non-null for those to work.
        Intrinsics.checkNotNullParameter(deleteGroupIds, "deleteGroupIds");
        this.createGroups = createGroups;
        this.updateGroups = updateGroups;
        this.deleteGroupIds = deleteGroupIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupUpdateData)) {
            return false;
        } else {
            GroupUpdateData groupUpdateData = (GroupUpdateData) other;

            if (!this.createGroups.equals(groupUpdateData.createGroups)) {
                return false;
            } else if (!this.updateGroups.equals(groupUpdateData.updateGroups)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deleteGroupIds, groupUpdateData.deleteGroupIds)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.createGroups.hashCode() * 31;
        // Combines as 31 * (31 * h1 + h2) + h3; for hashes 1, 2 and 3 this gives 31 * 33 + 3 =
        // 1026.
        result = (31 * (this.updateGroups.hashCode() + result)) + this.deleteGroupIds.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The text starts with UpdateGroupsData, so that is the label to look for in logs.
        return "UpdateGroupsData(createGroups=" + this.createGroups + ", updateGroups=" + this.updateGroups + ", deleteGroupIds=" + this.deleteGroupIds + ")";
    }
}

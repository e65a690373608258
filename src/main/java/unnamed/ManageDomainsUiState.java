/*
 * Holds an immutable snapshot of the equivalent-domains screen: the item list, a busy flag, an
 * optional error and the domain most recently deleted. copy$default derives a new snapshot from an
 * old one, and equals, hashCode and toString all cover the same four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dalmetix.android.database.beans.EquivalentDomains;

import java.util.List;

public final class ManageDomainsUiState {
    public final List items;
    public final boolean updatingData;
    public final Throwable error;
    public final EquivalentDomains deletedDomain;

    public ManageDomainsUiState(List items, boolean updatingData, Throwable error, EquivalentDomains deletedDomain) {
        this.items = items;
        this.updatingData = updatingData;
        this.error = error;
        this.deletedDomain = deletedDomain;
    }

    /**
     * Each set bit in mask keeps the old state's value and ignores the matching argument: 1 keeps
     * items, 2 updatingData, 4 error and 8 deletedDomain. For example, mask 13 (1+4+8) replaces
     * only updatingData.
     */
    public static ManageDomainsUiState copy$default(ManageDomainsUiState manageDomainsUiState, List items, boolean updatingData, Throwable error, EquivalentDomains deletedDomain, int mask) {
        if ((mask & 1) != 0) {
            items = manageDomainsUiState.items;
        }
        if ((mask & 2) != 0) {
            updatingData = manageDomainsUiState.updatingData;
        }
        if ((mask & 4) != 0) {
            error = manageDomainsUiState.error;
        }
        if ((mask & 8) != 0) {
            deletedDomain = manageDomainsUiState.deletedDomain;
        }
        // Throws NullPointerException for a null source state even when mask is 0 and no field was
        // read.
        manageDomainsUiState.getClass();
        return new ManageDomainsUiState(items, updatingData, error, deletedDomain);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManageDomainsUiState)) {
            return false;
        }
        ManageDomainsUiState manageDomainsUiState = (ManageDomainsUiState) obj;
        // Intrinsics.areEqual is null-safe, so two states with null items or a null error can
        // still compare equal.
        return Intrinsics.areEqual(this.items, manageDomainsUiState.items) && this.updatingData == manageDomainsUiState.updatingData && Intrinsics.areEqual(this.error, manageDomainsUiState.error) && Intrinsics.areEqual(this.deletedDomain, manageDomainsUiState.deletedDomain);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        List list = this.items;
        // Uses the 31-multiplier scheme with 0 for null fields and 1231/1237 for the boolean. This
        // keeps equal states at equal hashes because equals compares the same four fields.
        int m = ((list == null ? 0 : list.hashCode()) * 31 + (this.updatingData ? 1231 : 1237)) * 31;
        Throwable th = this.error;
        int hashCode2 = (m + (th == null ? 0 : th.hashCode())) * 31;
        EquivalentDomains equivalentDomains = this.deletedDomain;
        if (equivalentDomains != null) {
            hashCode = equivalentDomains.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ManageDomainsUiState(items=");
        sb.append(this.items);
        sb.append(", updatingData=");
        sb.append(this.updatingData);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", deletedDomain=");
        sb.append(this.deletedDomain);
        sb.append(")");
        return sb.toString();
    }
}

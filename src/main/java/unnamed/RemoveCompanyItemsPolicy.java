/*
 * Policy for removing company items when users are removed. It is valid only if the base checks
 * pass and its value reads as true.
 */
package unnamed;

import com.dalmetix.android.database.beans.Policy;

public final class RemoveCompanyItemsPolicy extends BasePolicy {

    @Override
    public final Policy.Identifier getIdentifier() {
        return Policy.Identifier.REMOVE_COMPANY_ITEMS_WHEN_USERS_REMOVED;
    }

    @Override
    public final boolean isValid() {
        // parseBoolean ignores case and gives false for null or any other text.
        return super.isValid() && Boolean.parseBoolean(getValue());
    }
}

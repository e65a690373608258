/*
 * Removes the foreground of an AccountHeaderView by setting it to null.
 */
package unnamed;

import com.mikepenz.materialdrawer.widget.AccountHeaderView;

public abstract class AccountHeaderViewUtils {
    public static void clearForeground(AccountHeaderView accountHeaderView) {
        accountHeaderView.setForeground(null);
    }
}

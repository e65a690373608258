/*
 * Callback that receives a single Permission value.
 */
package unnamed;

import com.dalmetix.android.database.Permission;

public interface PermissionCallback {
    void onPermission(Permission permission);
}

/*
 * Holds two lookup tables, one for PermissionV6 and one for Permission, that turn an enum
 * constant's ordinal into a small fixed case number. A switch can then branch on these numbers
 * instead of on ordinals. Both tables are built once, in the static initializer, before either
 * field is first read. Any constant that is not listed keeps slot value 0, which matches no case
 * number.
 */
package unnamed;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.v6.model.PermissionV6;

public abstract class PermissionSwitchMaps {
    public static final int[] $SwitchMap$com$dalmetix$android$v6$model$PermissionV6;
    public static final int[] $SwitchMap$com$dalmetix$android$database$Permission;

    // Constants missing at runtime are skipped.
    static {
        // The table is sized from values().length, so every ordinal of the current enum indexes
        // inside it.
        int[] permissionV6Ordinals = new int[PermissionV6.values().length];
        try {
            // Whatever ordinal READONLY_HIDDEN has, that slot receives 1. The numbers 1 to 5
            // follow the order of these statements, not the enum's declaration order.
            permissionV6Ordinals[PermissionV6.READONLY_HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            permissionV6Ordinals[PermissionV6.OWNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            permissionV6Ordinals[PermissionV6.READONLY_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            permissionV6Ordinals[PermissionV6.EDITOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            permissionV6Ordinals[PermissionV6.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$v6$model$PermissionV6 = permissionV6Ordinals;
        // These numbers are independent of the PermissionV6 table: OWNER is 2 there but 1 here,
        // and NONE takes 5 where PermissionV6 has UNKNOWN.
        int[] permissionOrdinals = new int[Permission.values().length];
        try {
            permissionOrdinals[Permission.OWNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            permissionOrdinals[Permission.EDITOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            permissionOrdinals[Permission.READONLY_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            permissionOrdinals[Permission.READONLY_HIDDEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            permissionOrdinals[Permission.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$database$Permission = permissionOrdinals;
    }
}

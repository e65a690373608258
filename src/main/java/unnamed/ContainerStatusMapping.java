/*
 * Builds a static table from ContainerStatus ordinals to the numbers 1 to 5 for PENDING,
 * PENDING_ACCOUNT, ACCEPTED_EA, WAITING_EA and ACCEPTED, with every other ordinal left at 0, so
 * callers can index it by ordinal.
 */
package unnamed;

import com.dalmetix.android.v6.model.ContainerStatus;

public abstract class ContainerStatusMapping {
    public static final int[] $SwitchMap$com$dalmetix$android$v6$model$ContainerStatus;

    static {
        int[] statusMap = new int[ContainerStatus.values().length];
        // Each entry is guarded on its own: if a constant is missing from the enum at run time,
        // NoSuchFieldError skips only that entry and its slot stays 0.
        try {
            statusMap[ContainerStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[ContainerStatus.PENDING_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[ContainerStatus.ACCEPTED_EA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[ContainerStatus.WAITING_EA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[ContainerStatus.ACCEPTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dalmetix$android$v6$model$ContainerStatus = statusMap;
    }
}

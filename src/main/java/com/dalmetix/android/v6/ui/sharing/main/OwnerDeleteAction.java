package com.dalmetix.android.v6.ui.sharing.main;

import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.PermissionV6;

import unnamed.Container;
import unnamed.DialogCallback;
import unnamed.EmergencyRecipient;

/**
 * Confirmed delete of a v6 share from the share centre: the owner deletes the container, anyone
 * else leaves it (their membership is rejected).
 */
public final class OwnerDeleteAction implements DialogCallback {
    public final Container container;
    public final EmergencyRecipient item;
    public final PermissionV6 permission;
    public final ShareCenterFragment fragment;

    public OwnerDeleteAction(Container container, EmergencyRecipient item, PermissionV6 permission, ShareCenterFragment fragment) {
        this.container = container;
        this.item = item;
        this.permission = permission;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (permission == PermissionV6.OWNER) {
            fragment.viewModel.deleteContainer(container.id);
        } else {
            fragment.viewModel.changeShareStatus(container.id, item.getMember(), ContainerStatus.REJECTED);
        }
    }
}

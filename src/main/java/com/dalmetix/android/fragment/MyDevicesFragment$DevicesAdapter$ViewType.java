/*
 * Declares two constants, HEADER then DEVICE, with ordinals 0 and 1.
 */
package com.dalmetix.android.fragment;

public enum MyDevicesFragment$DevicesAdapter$ViewType {
    HEADER, DEVICE
}

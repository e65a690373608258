/*
 * Declares three feature status values, in a fixed order, with no behaviour attached.
 */
package com.dalmetix.android.policy.base;

public enum PolicyFeatureStatus {
    CONTROLLED_BY_POLICY,
    FEATURE_NOT_ALLOWED,
    ENABLED;
}

package com.dalmetix.android.policy.policy;

import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.v6.repository.SecureItemRepository;

import unnamed.Analytics;
import unnamed.AppComponentHolder;
import unnamed.BasePolicy;

/**
 * The password auditing policy: while it is on, changes to passwords are reported as audit events
 * (trackAuditEvent) and the item's audit is refreshed (refreshPasswordAudit).
 */
public class PasswordAuditingPolicy extends BasePolicy {

    @Override
    public Policy.Identifier getIdentifier() {
        return Policy.Identifier.PASSWORD_AUDITION;
    }

    public Analytics getAnalytics() {
        return AppComponentHolder.getComponent().analyticsProvider.get();
    }

    public SecureItemRepository getSecureItemRepository() {
        return AppComponentHolder.getComponent().secureItemRepository();
    }
}

/*
 * Holds the policies stored in the secure database in one enum instance, keyed by identifier.
 * reload rebuilds the map, and get and isEnabled look things up in it. A policy counts as enabled
 * just by being present in the map.
 */
package com.dalmetix.android.policy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.database.beans.Policy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SecureDatabaseHelper;
import unnamed.PolicyRepository;
import unnamed.AppLog;

public enum Policies {
    INSTANCE;

    private Map<Policy.Identifier, Policy> enabledPolicies = new HashMap<>();

    @Nullable
    public Policy get(@NonNull Policy.Identifier identifier) {
        return enabledPolicies.get(identifier);
    }

    public boolean isEnabled(Policy.Identifier identifier) {
        return enabledPolicies.containsKey(identifier);
    }

    public void reload(SecureDatabaseHelper dbProvider) {
        try {
            // The map is replaced before loading, so a null list or a failure before the loop
            // leaves no policies enabled. A failure inside the loop keeps the entries already
            // added.
            enabledPolicies = new HashMap<>();
            List<Policy> policies = new PolicyRepository(dbProvider.getDao(Policy.class)).getAll();
            if (policies == null) {
                return;
            }

            for (Policy policy : policies) {
                // Policies that share an identifier overwrite each other, so the last one in the
                // list wins.
                enabledPolicies.put(Policy.Identifier.getIdentifier(policy), policy);
            }
        } catch (Exception ex) {
            AppLog.error(ex, "Policies.reload");
        }
    }
}

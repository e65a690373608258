package unnamed;

import androidx.annotation.Nullable;

import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;

import java.util.ArrayList;
import java.util.List;

/**
 * A company policy the app applies: enabled while the account's policies (Policies) hold it and
 * its value is usable. The value is the "value" of the policy's JSON.
 */
public abstract class BasePolicy {
    public abstract Policy.Identifier getIdentifier();

    @Nullable
    public Policy getPolicy() {
        return Policies.INSTANCE.get(getIdentifier());
    }

    public boolean isValid() {
        return getPolicy() != null;
    }

    public boolean isEnabled() {
        return Policies.INSTANCE.isEnabled(getIdentifier()) && isValid();
    }

    @Nullable
    public String getValue() {
        Policy policy = getPolicy();
        return policy == null ? null : policy.getPolicyValue();
    }

    /** The domains the value lists, separated by commas. */
    public List<String> getDomains() {
        List<String> domains = new ArrayList<>();
        String value = getValue();
        if (value == null) {
            return domains;
        }
        for (String domain : value.split(",")) {
            if (!domain.trim().isEmpty()) {
                domains.add(domain.trim());
            }
        }
        return domains;
    }

    public boolean hasDomains() {
        return !getDomains().isEmpty();
    }
}

package unnamed;

import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;

/**
 * An organization policy the app obeys: it applies when the organization set it (it is among the
 * loaded policies); subclasses read its value.
 */
public abstract class BasePolicy {

    public abstract Policy.Identifier getIdentifier();

    /** The loaded policy, or null when the organization does not set it. */
    public Policy getPolicy() {
        return Policies.INSTANCE.get(getIdentifier());
    }

    public boolean isValid() {
        return getPolicy() != null;
    }

    public boolean isEnabled() {
        return isValid();
    }

    /** The policy's value, or null when it is not set. */
    public String getValue() {
        Policy policy = getPolicy();
        return policy == null ? null : policy.getPolicyValue();
    }
}

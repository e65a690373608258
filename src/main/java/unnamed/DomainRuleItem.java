/*
 * Wraps a v6 DomainRule as a row of the domain rules list, whose title is the rule's URLs.
 */
package unnamed;

import android.text.TextUtils;

import com.dalmetix.android.v6.database.model.DomainRule;

import java.util.Collections;

/** A v6 domain rule in the domain rules list. */
public final class DomainRuleItem extends DomainItem {
    public final DomainRule domain;

    public DomainRuleItem(DomainRule domain) {
        this.domain = domain;
        // Rules with equal ids get equal identifiers, and a null id gives 0.
        setIdentifier(domain.ruleId == null ? 0 : domain.ruleId.hashCode());
    }

    @Override
    public String getTitle() {
        // For example, the URLs a.com and b.com give the title "a.com, b.com".
        return TextUtils.join(", ", domain.urlList == null ? Collections.emptyList() : domain.urlList);
    }
}

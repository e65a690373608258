package unnamed;

import com.dalmetix.android.database.beans.EquivalentDomains;

/** A v5 equivalent-domains row in the domain rules list. */
public final class EquivalentDomainsItem extends DomainItem {
    public final EquivalentDomains domain;
    /** The same row, under the name the list's ordering reads. */
    public final EquivalentDomains equalDomains;

    public EquivalentDomainsItem(EquivalentDomains domain) {
        this.domain = domain;
        this.equalDomains = domain;
        setIdentifier(domain.getId() == null ? 0 : domain.getId().hashCode());
    }

    @Override
    public String getTitle() {
        String domains = domain.getDomains();
        return domains == null ? "" : domains.replace(",", ", ");
    }
}

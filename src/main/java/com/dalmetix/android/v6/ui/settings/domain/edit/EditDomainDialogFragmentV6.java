/*
 * Edits or creates a DomainRule, whose URLs are a list, not one string. onCreate joins the rule's
 * urlList with ", " to make domainsText. saveDomains splits the text on that same ", " back into a
 * list, builds a new CUSTOM rule dated now when none was passed in, and posts a
 * DomainsChangedEvent with the isNew flag.
 */
package com.dalmetix.android.v6.ui.settings.domain.edit;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleCompat;

import com.dalmetix.android.v6.database.model.DomainRule;
import com.dalmetix.android.v6.model.DomainRuleSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BaseEvent;
import unnamed.Clock;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class EditDomainDialogFragmentV6 extends EditDomainDialogFragment {
    public DomainRule domain;

    @Override
    public final void saveDomains(String domains) {
        boolean isNew = false;
        DomainRule domainRule = this.domain;
        if (domainRule == null) {
            // The separator is exactly comma-space: "a.com, b.org" gives two URLs, but
            // "a.com,b.org" stays one entry, even though the base validation accepts both.
            List urls = new ArrayList<>(StringsKt.split(domains, new String[]{", "}, false, 0));
            DomainRuleSource domainRuleSource = DomainRuleSource.CUSTOM;
            Date date = Clock.now().toDate();
            domainRule = new DomainRule(urls, domainRuleSource, date);
            isNew = true;
        }
        // Runs for new and existing rules alike, so a new rule's constructor list is replaced by
        // an equal list.
        List updatedUrls = new ArrayList<>(StringsKt.split(domains, new String[]{", "}, false, 0));
        domainRule.urlList = updatedUrls;
        bus.post(new DomainsChangedEvent(domainRule, isNew));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle safeArguments = getSafeArguments();
        // Uses a different argument key than the V5 dialog.
        DomainRule domainRule = (DomainRule) BundleCompat.getParcelable(safeArguments, "ARG_DOMAIN", DomainRule.class);
        this.domain = domainRule;
        List urlList = domainRule != null ? domainRule.urlList : null;
        // Joining with ", " matches the separator used in saveDomains, so unedited text splits
        // back into the same list.
        this.domainsText = urlList != null ? String.join(", ", urlList) : null;
    }

    @StabilityInferred(parameters = 0)
    public static final class DomainsChangedEvent extends BaseEvent {
        public final DomainRule domain;
        public final boolean isNew;

        public DomainsChangedEvent(DomainRule domain, boolean isNew) {
            super(null);
            this.domain = domain;
            this.isNew = isNew;
        }
    }
}

/*
 * Edits or creates an EquivalentDomains record. onCreate reads the record from the arguments and
 * copies its domains string into domainsText. saveDomains fills in a new CUSTOM, active record
 * with a random UUID when none was given, then sets the text and modified date and posts a
 * DomainsChangedEvent.
 */
package com.dalmetix.android.v6.ui.settings.domain.edit;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleCompat;

import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.EquivalentDomainsType;

import java.util.UUID;

import unnamed.BaseEvent;
import unnamed.Clock;

@StabilityInferred(parameters = 0)
public final class EditDomainDialogFragmentV5 extends EditDomainDialogFragment {
    /**
     * Null when the dialog was opened to add a record.
     */
    public EquivalentDomains domain;

    @Override
    public final void saveDomains(String domains) {
        boolean isNew = false;
        EquivalentDomains equivalentDomains = this.domain;
        if (equivalentDomains == null) {
            equivalentDomains = new EquivalentDomains();
            equivalentDomains.setId(UUID.randomUUID().toString());
            equivalentDomains.setType(EquivalentDomainsType.CUSTOM);
            equivalentDomains.setCreatedDate(Clock.now());
            equivalentDomains.setActive(true);
            isNew = true;
        }
        // The string is stored exactly as typed, with no splitting or trimming.
        equivalentDomains.setDomains(domains);
        equivalentDomains.setLastModifiedDate(Clock.now());
        // An existing record is changed in place before posting, so isNew is the only way
        // listeners can tell an insert from an update.
        bus.post(new DomainsChangedEvent(equivalentDomains, isNew));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle safeArguments = getSafeArguments();
        // A missing argument leaves domain and domainsText null, which puts the base dialog into
        // add mode.
        EquivalentDomains d = (EquivalentDomains) BundleCompat.getParcelable(safeArguments, "android.arg.domain", EquivalentDomains.class);
        this.domain = d;
        this.domainsText = d != null ? d.getDomains() : null;
    }

    @StabilityInferred(parameters = 0)
    public static final class DomainsChangedEvent extends BaseEvent {
        public final EquivalentDomains domain;
        public final boolean isNew;

        public DomainsChangedEvent(EquivalentDomains domain, boolean isNew) {
            super(null);
            this.domain = domain;
            this.isNew = isNew;
        }
    }
}

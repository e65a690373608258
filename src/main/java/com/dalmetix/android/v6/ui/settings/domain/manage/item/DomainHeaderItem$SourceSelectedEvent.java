/*
 * Event object that carries one EquivalentDomainsType in its final source field; the constructor
 * hands BaseEvent a null argument and keeps the given value unchecked, null included.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage.item;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.database.beans.EquivalentDomainsType;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 1)
public final class DomainHeaderItem$SourceSelectedEvent extends BaseEvent {
    public final EquivalentDomainsType source;

    public DomainHeaderItem$SourceSelectedEvent(EquivalentDomainsType source) {
        super((Object) null);
        this.source = source;
    }
}

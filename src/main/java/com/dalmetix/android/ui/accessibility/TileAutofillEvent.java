/*
 * Event with no data, posted on the bus by AutofillTileService when its tile is tapped while the
 * accessibility service is running.
 */
package com.dalmetix.android.ui.accessibility;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(
        parameters = 1
)
public final class TileAutofillEvent extends BaseEvent {
    public TileAutofillEvent() {
        super((Object) null);
    }
}

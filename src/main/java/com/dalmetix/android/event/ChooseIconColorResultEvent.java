/*
 * Event carrying an icon color index as an int in a final field, while BaseEvent receives null.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class ChooseIconColorResultEvent extends BaseEvent {
    public final int colorIndex;

    public ChooseIconColorResultEvent(int colorIndex) {
        super((Object) null);
        this.colorIndex = colorIndex;
    }
}

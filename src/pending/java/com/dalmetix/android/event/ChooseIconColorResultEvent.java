package com.dalmetix.android.event;

import unnamed.BaseDelegate;

public class ChooseIconColorResultEvent extends BaseDelegate {
    public final int colorIndex;

    /**
     * Stores the color index as given, with no range check here.
     */
    public ChooseIconColorResultEvent(int colorIndex) {
        super((Object) null);
        this.colorIndex = colorIndex;
    }
}

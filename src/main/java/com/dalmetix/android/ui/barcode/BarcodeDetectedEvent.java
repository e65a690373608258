/*
 * Carries one detected barcode as an event; the barcode is kept in a public final field for
 * whoever handles the event.
 */
package com.dalmetix.android.ui.barcode;

import com.google.android.gms.vision.barcode.Barcode;

import unnamed.BaseEvent;

public class BarcodeDetectedEvent extends BaseEvent {

    public final Barcode barcode;

    public BarcodeDetectedEvent(Barcode barcode) {
        super((Object) null);

        this.barcode = barcode;
        String barcodeValue = barcode.displayValue;
    }
}

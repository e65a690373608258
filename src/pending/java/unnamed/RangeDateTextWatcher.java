/*
 * Watches one of a range date selector's two date fields, chosen by kind, and writes into the
 * selector directly. Kind 0 works on the selector's e field and any other kind on f. a sets that
 * field to null and b sets it to the given Long. After either change, the selector, both text
 * input layouts and the selection listener are passed to RangeDateSelector.a, so clearing and
 * setting run the same follow-up.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeDateTextWatcher extends com.google.android.material.datepicker.g {
    public final int kind;
    public final TextInputLayout startLayout;
    public final TextInputLayout endLayout;
    public final SelectionListener selectionListener;
    public final RangeDateSelector selector;

    /**
     * The four arguments after the selector go to the superclass, while the selector, the two
     * layouts, the listener and kind are kept for the callbacks.
     */
    public RangeDateTextWatcher(RangeDateSelector rangeDateSelector, String formatString, SimpleDateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints, TextInputLayout startLayout, TextInputLayout endLayout, SelectionListener selectionListener, int kind) {
        super(formatString, dateFormat, textInputLayout, constraints);
        this.kind = kind;
        this.selector = rangeDateSelector;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.selectionListener = selectionListener;
    }

    @Override
    public final void a() {
        // Only the field that belongs to this kind is cleared, and the other keeps its value.
        switch (this.kind) {
            case 0:
                RangeDateSelector rangeDateSelector = this.selector;
                rangeDateSelector.e = null;
                RangeDateSelector.a(rangeDateSelector, this.startLayout, this.endLayout, this.selectionListener);
                return;
            default:
                RangeDateSelector rangeDateSelector2 = this.selector;
                rangeDateSelector2.f = null;
                RangeDateSelector.a(rangeDateSelector2, this.startLayout, this.endLayout, this.selectionListener);
                return;
        }
    }

    @Override
    public final void b(Long selection) {
        switch (this.kind) {
            case 0:
                RangeDateSelector rangeDateSelector = this.selector;
                rangeDateSelector.e = selection;
                RangeDateSelector.a(rangeDateSelector, this.startLayout, this.endLayout, this.selectionListener);
                return;
            default:
                RangeDateSelector rangeDateSelector2 = this.selector;
                rangeDateSelector2.f = selection;
                RangeDateSelector.a(rangeDateSelector2, this.startLayout, this.endLayout, this.selectionListener);
                return;
        }
    }
}

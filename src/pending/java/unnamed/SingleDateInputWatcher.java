package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class SingleDateInputWatcher extends com.google.android.material.datepicker.g {

    public final TextInputLayout layout;
    public final SingleDateSelector selector;
    public final DateValidator listener;

    public SingleDateInputWatcher(SingleDateSelector singleDateSelector, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, DateValidator dateSelector, TextInputLayout textInputLayout2) {
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        this.selector = singleDateSelector;
        this.listener = dateSelector;
        this.layout = textInputLayout2;
    }

    @Override
    public final void a() {
        this.layout.g();
        this.selector.getClass();
        this.listener.onIncompleteSelection();
    }

    @Override
    public final void b(Long l) {
        SingleDateSelector singleDateSelector = this.selector;
        if (l == null) {
            singleDateSelector.a = null;
        } else {
            singleDateSelector.a = l;
        }
        singleDateSelector.getClass();
        Long l2 = singleDateSelector.a;
        this.listener.onSelectionChanged(l2);
    }
}

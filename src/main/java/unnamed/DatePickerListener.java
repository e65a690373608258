package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dalmetix.android.ui.share.ShareEditFragment;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;
import com.dalmetix.android.widget.AppHowLongView;

import org.joda.time.DateTime;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final int kind;
    public final ToolbarFragment fragment;

    public DatePickerListener(ToolbarFragment toolbarFragment, int kind) {
        this.kind = kind;
        this.fragment = toolbarFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (this.kind) {
            case 0:
                ShareEditFragment shareEditFragment = (ShareEditFragment) this.fragment;
                FragmentShareEditBinding fragmentShareEditBinding = shareEditFragment.binding;
                Intrinsics.checkNotNull(fragmentShareEditBinding);
                DateTime dateTime = new DateTime(year, month + 1, day, 23, 59);
                ((AppHowLongView) fragmentShareEditBinding.howLongView).setDateTime(dateTime);
                return;
            case 1:
                ShareEditFragmentV6 shareEditFragmentV6 = (ShareEditFragmentV6) this.fragment;
                FragmentShareEditBinding fragmentShareEditBinding2 = shareEditFragmentV6.binding;
                Intrinsics.checkNotNull(fragmentShareEditBinding2);
                DateTime dateTime2 = new DateTime(year, month + 1, day, 23, 59);
                ((AppHowLongView) fragmentShareEditBinding2.howLongView).setDateTime(dateTime2);
                return;
            default:
                ShareSummaryFragment shareSummaryFragment = (ShareSummaryFragment) this.fragment;
                ShareSummaryBinding shareSummaryBinding = shareSummaryFragment.binding;
                Intrinsics.checkNotNull(shareSummaryBinding);
                DateTime dateTime3 = new DateTime(year, month + 1, day, 23, 59);
                ((AppHowLongView) shareSummaryBinding.howLong).setDateTime(dateTime3);
                return;
        }
    }
}

/*
 * Final step of creating a share: it shows which recipients, folders and items will be shared, and
 * asks for a share name and an optional end date. The ShareNewData arrives through the arguments
 * and is moved into shareData in onCreate, then kept across recreation through the saved state.
 * Pressing share validates the name, starts CreateShareService with a per-instance id, finishes
 * the navigation flow and shows a progress indicator, which is hidden again when a
 * SharesRefreshEvent arrives on the main thread. The date dialog writes its pick back into the
 * how-long view as the end of that day.
 */
package com.dalmetix.android.ui.share;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.sync.CreateShareService;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;
import com.dalmetix.android.ui.share.event.SharesRefreshEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.widget.AppHowLongView;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractDateTime;

import unnamed.BackNavigationAware;
import unnamed.BaseFragment2;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;
import unnamed.EventBusWrapper;
import org.greenrobot.eventbus.Subscribe;
import eu.inmite.android.lib.validations.form.FormValidator;
import unnamed.FragmentRef;
import unnamed.StyledText;
import unnamed.ListTruncator;
import unnamed.Navigator;

public class ShareNewSummaryFragment extends BaseFragment2 implements BackNavigationAware {
    /**
     * Generated when the instance is created and passed to CreateShareService as the share's id.
     * It is not written to the saved state, so a recreated fragment gets a new one.
     */
    public final String shareId = UUID.randomUUID().toString();

    /**
     * Checked by FormValidator in hasRequiredPermissions. An empty name fails validation, which
     * stops the share.
     */
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    @BindView(R.id.fr_shsm_share_name)
    public EditText shareNameView;

    @BindView(R.id.fr_shsm_how_long)
    public AppHowLongView howLongView;

    @BindView(R.id.it_shsm_recipients)
    public TextView recipientsView;

    @BindView(R.id.it_shsm_items)
    public TextView itemsView;

    public ShareNewData shareData;

    public EventBusWrapper eventBus;

    public Navigator navigator;

    /**
     * DatePicker months are 0-based and Joda months 1-based, hence the +1. For example, month 2
     * and day 5 become DateTime(year, 3, 5, 23, 59), so the chosen day counts in full, in the
     * default time zone.
     */
    private void setHowLongDate(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        howLongView.setDateTime(new DateTime(year, (monthOfYear + 1), dayOfMonth, 23, 59));
    }

    /**
     * The data is read back and then removed under the same "argData" key in onCreate.
     */
    public static ShareNewSummaryFragment newInstance(@NonNull ShareNewData data) {
        Bundle args = new Bundle();
        args.putParcelable("argData", data);
        ShareNewSummaryFragment fragment = new ShareNewSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean allowsBackNavigation() {
        return true;
    }

    @Override
    public void setupToolbar(@NonNull AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        setToolbarTitle(R.string.ShareNewSharedItemHeadline);
        toolbar.setupBackNavigation();
    }

    /**
     * Builds up to two styled lines, folders first and then items, with a newline only when both
     * are present. A null or empty list skips its line, so with neither the text view is set to
     * empty text. Names are passed through ListTruncator with 3 and joined with ", ".
     */
    public final void updateItemsSummary() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (shareData.getFolders() != null && shareData.getFolders().size() > 0) {
            String textName = getString(R.string.SettingsFolders) + ": ";
            String value = Joiner.on(", ").join(new ListTruncator(Lists.transform(shareData.getFolders(), Folder::getName), 3).truncate());
            SpannableStringBuilder text = new StyledText(textName, value).build(getContext());
            stringBuilder.append(text);
        }
        if (shareData.getSecureItems() != null && shareData.getSecureItems().size() > 0) {
            String textName = getString(R.string.Items) + ": ";
            String value = Joiner.on(", ").join(new ListTruncator(Lists.transform(shareData.getSecureItems(), SecureItem::getName), 3).truncate());
            SpannableStringBuilder text = new StyledText(textName, value).build(getContext());
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(text);
        }

        itemsView.setText(stringBuilder);
    }

    public final void updateRecipientsSummary() {
        String textValue = getString(R.string.Recipients) + ": ";
        // getRecipients() is not null-checked here. skipNulls() drops recipients whose name is
        // null instead of printing "null", and the truncator gets 2 rather than 3.
        String value = Joiner.on(", ").skipNulls().join(new ListTruncator(Lists.transform(shareData.getRecipients(), ShareRecipient::getRecipientName), 2).truncate());
        SpannableStringBuilder spannableString = new StyledText(textValue, value).build(getContext());
        recipientsView.setText(spannableString);
    }

    public final boolean hasRequiredPermissions() {
        SimpleErrorPopupCallback request = new SimpleErrorPopupCallback(getContext(), true);
        return FormValidator.validate(this, request);
    }

    @OnClick
    public void onClickButtonShare() {
        if (!hasRequiredPermissions()) {
            return;
        }
        // A null date is passed on as null. A set date is converted to UTC before it goes to the
        // service, keeping the same instant.
        DateTime howLong = howLongView.getDateTime();
        if (howLong != null) {
            howLong = howLong.toDateTime(DateTimeZone.UTC);
        }

        String shareName = shareNameView.getText().toString();
        // The service is started before the flow is finished and the progress is shown. The
        // progress stays up until onEvent(SharesRefreshEvent) hides it.
        CreateShareService.Companion.start(requireContext(), shareId, howLong, shareName, shareData);
        navigator.finishFlow();
        new FragmentRef(this).showProgress(getString(R.string.SavingData));
    }

    @OnClick
    public void onClickHowLong() {
        // With no date chosen yet, the dialog opens on today.
        AbstractDateTime dateTime = howLongView.getDateTime();
        if (dateTime == null) {
            dateTime = DateTime.now();
        }

        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> setHowLongDate(view, year, month, dayOfMonth);
        Context context = getContext();
        // Checked before the dialog is built because DatePickerDialog needs a non-null context. If
        // it is null, no dialog appears.
        if (context == null) {
            return;
        }
        // Joda's 1-based month is reduced by 1 for the dialog's 0-based month, the reverse of
        // setHowLongDate.
        DatePickerDialog datePicker = new DatePickerDialog(
                context,
                listener,
                dateTime.getYear(),
                dateTime.getMonthOfYear() - 1,
                dateTime.getDayOfMonth()
        );

        // minus 1s
        datePicker.getDatePicker().setMinDate(DateTime.now().toDate().getTime() - 1000);
        // An empty title is set for the dialog, replacing whatever title it would otherwise show.
        datePicker.setTitle("");

        datePicker.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // After reading, the data is removed from the arguments, so from then on only shareData
        // and the saved instance state hold it.
        shareData = getSafeArguments().getParcelable("argData");
        // After recreation the arguments no longer hold the data, because it is removed below, so
        // the saved state is the fallback source.
        if (shareData == null && savedInstanceState != null) {
            shareData = savedInstanceState.getParcelable("argData");
        }
        getSafeArguments().putParcelable("argData", null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate falls back to, so shareData survives recreation
        // even though the arguments were cleared.
        outState.putParcelable("argData", shareData);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_summary_data, container, false);
    }

    /**
     * Marks the end of the save started in onClickButtonShare. It hides the progress and then
     * notifies share lists and the rate dialog through the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharesRefreshEvent event) {
        new FragmentRef(this).hideProgress();
        eventBus.post(new ShareChangedEvent());
        eventBus.post(new ShowRateDialogEvent());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must bind before the summary updates and focus calls below, since they use the bound
        // views. They also need shareData, which onCreate has already set.
        ButterKnife.bind(this, view);
        updateRecipientsSummary();
        updateItemsSummary();
        // Focuses the name field and asks for the soft keyboard implicitly. If the input service
        // is unavailable, only the focus is applied.
        shareNameView.requestFocus();
        Context context = requireContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput( shareNameView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

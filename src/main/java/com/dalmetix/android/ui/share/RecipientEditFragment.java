/*
 * Edits the permission of one existing share recipient. The fragment shows the recipient's name
 * and current permission, and offers save and resend actions. The working permission is kept in
 * the permission field. It is restored from saved state or taken from the recipient argument, and
 * it is changed through the choice dialog. Save writes it into the recipient and posts a sticky
 * RecipientSavedEvent, which RecipientEditActivity answers by finishing. hasChanges compares the
 * field with the recipient's original value.
 */
package com.dalmetix.android.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.share.event.RecipientSavedEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.widget.AppInputField;
import com.dalmetix.android.widget.AppLabelInputLayout;

import java.util.Objects;

import unnamed.AndroidSchedulers;
import unnamed.AppComponentHolder;
import unnamed.BackInterceptable;
import unnamed.BackgroundTask;
import unnamed.ChoiceHolder;
import unnamed.DialogRequest;
import unnamed.EventDispatchTask;
import unnamed.FabHelper;
import unnamed.LoadingDialog;
import unnamed.ApiClient;
import unnamed.ToolbarFragment;
import unnamed.EventBus;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;
import unnamed.we1;

public class RecipientEditFragment extends ToolbarFragment implements BackInterceptable {

    /**
     * Holds the current choice. It starts null until onViewCreated fills it.
     */
    public Permission permission;
    @BindView(R.id.fr_rted_button_resend)
    Button reSendButton;
    @BindView(R.id.fr_rted_button_save)
    Button buttonSave;
    @BindView(R.id.fr_rted_permission)
    AppInputField permissionView;
    @BindView(R.id.fr_rted_name_label)
    AppLabelInputLayout nameLabelView;
    @BindView(R.id.fr_rted_name)
    EditText nameView;

    public ApiClient presenter;

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        setTitleRes(R.string.Recipient);
        toolbar.showCloseIcon();
    }

    @OnClick
    public void onClickButtonReSend() {
        // Resend needs the Share argument. Without one the click does nothing. The button is
        // hidden in that case anyway.
        Share share = getSafeArguments().getParcelable("argShare");
        if (share == null) {
            return;
        }

        // The task runs on the io scheduler and its result is delivered on the main thread. A
        // LoadingDialog showing SavingData wraps the flow. The subscriber is passed to
        // addDisposable so it is tied to this fragment.
        BackgroundTask task = new BackgroundTask(2, this, share);
        int bufferSize = re1.a;
        re1 flowable = new we1(task, 0).h(Schedulers.io()).d(AndroidSchedulers.mainThread());
        re1 result = (re1) new DialogRequest(7, new LoadingDialog(this), getText(R.string.SavingData)).c(flowable);
        EventDispatchTask subscriber = new EventDispatchTask(getContext(), 3);
        result.subscribe(subscriber);
        addDisposable(subscriber);
    }

    @OnClick
    public void onClickButtonSave() {
        final ShareRecipient recipient = getSafeArguments().getParcelable("argRecipient");
        // Copies the chosen permission onto the recipient read from the arguments before posting
        // it. Listeners receive the edited value.
        recipient.permission = permission;
        EventBus.getDefault().postSticky(new RecipientSavedEvent(recipient));
    }

    @OnClick
    public void onClickPermission() {
        // The choices offered are limited to Permission.VALUES_MAX_EDITOR, and the current
        // permission is passed in.
        new ChoiceHolder(7).show(getContext(), Permission.VALUES_MAX_EDITOR, permission,
                new ShareCallback(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        // The ApiClient is fetched from the app component's apiProvider each time the fragment is
        // created.
        presenter = (ApiClient) AppComponentHolder.getComponent().apiProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recipient_edit, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the field keeps the user's unsaved pick across recreation. Without it, the
        // recipient's original permission would come back.
        outState.putSerializable("keyPermission", permission);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        FabHelper.setUp(buttonSave);

        final ShareRecipient recipient = getSafeArguments().getParcelable("argRecipient");

        // The label reads Group for GROUP recipients and Email for every other type.
        nameLabelView.setText(getString(recipient.type == ShareRecipient.Type.GROUP ? R.string.Group : R.string.Email));
        nameView.setText(recipient.name);

        // Saved state wins over the recipient's value. If the saved key is missing, requireNonNull
        // throws.
        if (savedInstanceState != null) {
            permission = Objects.requireNonNull((Permission) savedInstanceState.getSerializable("keyPermission"));
            permissionView.setText(permission.toLocalizedString(getContext()));
        }

        // This is reached on a fresh view with no saved state. A field already set, for example
        // from an earlier view of the same instance, is kept. A recipient with a null permission
        // throws here.
        if (permission == null) {
            permission = Objects.requireNonNull(recipient.permission);
            permissionView.setText(permission.toLocalizedString(getContext()));
        }

        Share share = getSafeArguments().getParcelable("argShare");
        // Resend is visible only when there is a share, its status is non-null, and
        // isPendingFromUserPerspective is true. Otherwise the button is GONE.
        reSendButton.setVisibility(share != null && share.getStatus() != null && share.getStatus().isPendingFromUserPerspective()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean hasChanges() {
        final ShareRecipient recipient = getSafeArguments().getParcelable("argRecipient");
        // Uses identity comparison with !=. Any choice other than the original value reports a
        // change.
        return recipient.permission != permission;
    }

}

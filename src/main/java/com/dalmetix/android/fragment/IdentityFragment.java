/*
 * Edits one identity: it binds either a fresh identity or one read by id on an io thread, and
 * writes the form back into it on save. The fragment stays on EventBus from onCreate to onDestroy
 * because picks come back as events. Clicking an item slot remembers the slot and posts
 * SecureItemChooseEvent, the sticky SecureItemChooseResultEvent fills that slot, and the avatar
 * events change the picture. Saving and deleting both go through IdentitySaveAction; saving runs
 * off the main thread, and deleting runs only after a confirmation dialog.
 */
package com.dalmetix.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.UserIdentity;
import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.event.IdentitySavedEvent;
import com.dalmetix.android.event.SecureItemChooseEvent;
import com.dalmetix.android.event.SecureItemChooseResultEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.avatar.event.AvatarChosenEvent;
import com.dalmetix.android.ui.avatar.event.ChooseAvatarEvent;
import com.dalmetix.android.ui.avatar.event.GravatarChosenEvent;
import com.dalmetix.android.widget.IdentitySecureItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AlertDialogBuilder;
import unnamed.CallbackClickListener;
import unnamed.IdentityPresenter;
import unnamed.IdentitySaveAction;
import unnamed.UiSchedulers;
import unnamed.ResultObserver;
import unnamed.SecureDatabaseHelper;
import unnamed.ToolbarFragment;

/**
 * Identity editor: the identity's name, picture, default flag and the seven items it bundles
 * (name, address, phone, email, company, credit card, bank account). Opened with "keyId" (null for
 * a new identity).
 */
public class IdentityFragment extends ToolbarFragment {
    public ImageView avatarView;
    public CheckBox defaultView;
    public IdentitySecureItemView itemAddressView;
    public IdentitySecureItemView itemBankAccountView;
    public IdentitySecureItemView itemCompanyView;
    public IdentitySecureItemView itemCreditCardView;
    public IdentitySecureItemView itemEmailView;
    public IdentitySecureItemView itemNameView;
    public IdentitySecureItemView itemPhoneView;
    public EditText nameView;
    public Button saveButton;
    public View starView;

    /**
     * Null until bindIdentity runs; save and the avatar handlers do nothing while it is null.
     */
    public UserIdentity identity;
    public Bitmap avatarBitmap;
    /** The item view waiting for a SecureItemChooseResultEvent. */
    private IdentitySecureItemView choosingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onStart, so events still arrive while the chooser
        // screens cover this one.
        EventBus.getDefault().register(this);
    }

    /** Stays registered while the item and picture choosers are on top, to get their picks. */
    @Override
    public void onPause() {
        super.onPause();
        // EventBus throws when the same subscriber registers a second time, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_identity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any view field is used below, because nothing else in this class assigns
        // those fields.
        new IdentityFragment_ViewBinding(this, view);
        defaultView.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

        // Missing arguments and a missing keyId both mean a new identity, which is bound at once
        // with no database read.
        String id = getArguments() == null ? null : getArguments().getString("keyId");
        if (id == null) {
            bindIdentity(new UserIdentity());
            return;
        }
        ResultObserver observer = new ResultObserver(this, getContext(), 4);
        // queryForId returns null for an unknown id, and fromCallable turns that null into an
        // error delivered to the observer.
        Flowable.fromCallable(() -> {
                    Dao<UserIdentity, String> dao = SecureDatabaseHelper.getInstance().getDao(UserIdentity.class);
                    return dao.queryForId(id);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(observer);
        // Tracked with addDisposable alongside the fragment's other subscriptions.
        addDisposable(observer);
    }

    @Override
    public void setupToolbar(AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.showBackIcon();
        setTitleRes(R.string.Identity);
        toolbar.inflateMenu(R.menu.menu_delete);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        // The toolbar may be set up before the identity loads; while identity is still null the
        // delete action stays hidden until bindIdentity sets its visibility again.
        setMenuItemVisible(R.id.action_delete, identity != null && !identity.isNew());
    }

    public final void bindIdentity(UserIdentity identity) {
        this.identity = identity;
        nameView.setText(identity.getIdentityName());
        defaultView.setChecked(identity.isDefault());
        // INVISIBLE rather than GONE, so the star keeps its space and the layout does not shift
        // when the default flag changes.
        starView.setVisibility(identity.isDefault() ? View.VISIBLE : View.INVISIBLE);
        avatarView.setImageBitmap(identity.getAvatar(getContext()));
        itemNameView.setData(ItemType.Name, identity.getName());
        itemAddressView.setData(ItemType.Address, identity.getAddress());
        itemPhoneView.setData(ItemType.Phone, identity.getPhoneNumber());
        itemEmailView.setData(ItemType.Email, identity.getEmail());
        itemCompanyView.setData(ItemType.Company, identity.getCompany());
        itemCreditCardView.setData(ItemType.CreditCard, identity.getCreditCard());
        itemBankAccountView.setData(ItemType.BankAccount, identity.getBankAccount());
        // The gravatar of the identity's email is offered on the picture chooser; it replaces the
        // picture only when the identity has none.
        new IdentityPresenter(this, false).load();
        setMenuItemVisible(R.id.action_delete, !identity.isNew());
    }

    public final void onClickItem(IdentitySecureItemView itemView) {
        // Only one slot waits at a time; a second click before a result arrives sends that result
        // to the later slot.
        choosingView = itemView;
        EventBus.getDefault().post(new SecureItemChooseEvent(itemView.getItemType()));
    }

    public final void onClickChoosePicture() {
        EventBus.getDefault().post(new ChooseAvatarEvent(avatarBitmap));
    }

    public final void onClickButtonSave() {
        // A null identity means the load has not finished, so the click is ignored.
        if (identity == null) {
            return;
        }
        String name = nameView.getText().toString().trim();
        // The name is trimmed first, so a blank entry such as three spaces becomes empty and is
        // refused with an error on the field.
        if (name.isEmpty()) {
            nameView.setError(getString(R.string.FieldRequired));
            return;
        }
        // The form is copied into the identity object before the background save starts, so the
        // object holds the new values even if the save fails.
        identity.setIdentityName(name);
        identity.setDefault(defaultView.isChecked());
        identity.setName(itemNameView.getSecureItem());
        identity.setAddress(itemAddressView.getSecureItem());
        identity.setPhoneNumber(itemPhoneView.getSecureItem());
        identity.setEmail(itemEmailView.getSecureItem());
        identity.setCompany(itemCompanyView.getSecureItem());
        identity.setCreditCard(itemCreditCardView.getSecureItem());
        identity.setBankAccount(itemBankAccountView.getSecureItem());
        IdentitySaveAction save = new IdentitySaveAction(this, 0);
        // The save runs on the io scheduler. On success IdentitySavedEvent is posted; a failure is
        // only printed, and no message is shown.
        addDisposable(Flowable.fromCallable(SecureDatabaseHelper::getInstance)
                .map(save::apply)
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(result -> EventBus.getDefault().post(new IdentitySavedEvent()), Throwable::printStackTrace));
    }

    private boolean onMenuItemClick(MenuItem item) {
        // Other menu items return false, which leaves them to other handlers.
        if (item.getItemId() != R.id.action_delete) {
            return false;
        }
        // The Delete button runs IdentitySaveAction with code 3 through CallbackClickListener;
        // Cancel only closes the dialog.
        new AlertDialogBuilder(requireContext())
                .setTitle(R.string.DeleteIdentityHeader)
                .setMessage(R.string.DeleteIdentityBody)
                .setPositiveButton(R.string.Delete, new CallbackClickListener(new IdentitySaveAction(this, 3), 0))
                .setNegativeButton(R.string.Cancel, null)
                .show();
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemChooseResultEvent event) {
        // Removed first so the sticky result is not delivered again to a later registration, even
        // when no slot is waiting.
        EventBus.getDefault().removeStickyEvent(event);
        if (choosingView != null) {
            choosingView.setData(choosingView.getItemType(), event.secureItem);
            choosingView = null;
        }
    }

    /** A built-in avatar replaces the picture (its label is its index among the avatars). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AvatarChosenEvent event) {
        if (identity == null) {
            return;
        }
        // The label is stored and the gravatar flag is cleared together, then the picture is
        // redrawn from the identity.
        identity.setAvatar(event.avatar.label);
        identity.setUseGravatar(false);
        avatarView.setImageBitmap(identity.getAvatar(getContext()));
    }

    /** The gravatar of the identity's email, loaded again, becomes the picture. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GravatarChosenEvent event) {
        if (identity != null) {
            // Passes true where bindIdentity passes false.
            new IdentityPresenter(this, true).load();
        }
    }
}

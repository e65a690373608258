/*
 * Binds the identity screen's views to an IdentityFragment. Each view is looked up by id in the
 * source view, cast to its widget type and stored in the fragment's field. Clickable views also
 * get an IdentityClickListener that carries the fragment and an integer code from 0 to 9. The
 * description strings tie codes 0 and 1 to 'onClickChoosePicture', codes 2 to 8 to 'onClickItem'
 * and code 9 to 'onClickButtonSave'.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.IdentitySecureItemView;

import unnamed.IdentityClickListener;
import unnamed.ViewFinder;

public class IdentityFragment_ViewBinding implements Unbinder {

    /**
     * All bindings run once, at construction, against the given source view; a layout that lacks
     * any listed id stops the binding at that lookup.
     */
    @UiThread
    public IdentityFragment_ViewBinding(IdentityFragment fragment, View source) {
        // Reused for each view that needs both a field and a listener, so the listener goes on the
        // same instance that was cast and stored.
        View view;
        view = ViewFinder.findRequiredView(R.id.fr_id_avatar, source, "field 'avatarView' and method 'onClickChoosePicture'");
        fragment.avatarView = ViewFinder.castView(view, R.id.fr_id_avatar, "field 'avatarView'", ImageView.class);
        // The avatar image and the choose-picture button (code 0, at the end) both name
        // 'onClickChoosePicture' in their descriptions.
        view.setOnClickListener(new IdentityClickListener(fragment, 1));

        // No listener here, so lookup and cast are done in one expression.
        fragment.defaultView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_id_default, source, "field 'defaultView'"), R.id.fr_id_default, "field 'defaultView'", CheckBox.class);

        // The seven item views from here down to the phone item use codes 2 to 8 in order, and all
        // name 'onClickItem'; a new item needs its own unused code.
        view = ViewFinder.findRequiredView(R.id.fr_id_item_address, source, "field 'itemAddressView' and method 'onClickItem'");
        fragment.itemAddressView = ViewFinder.castView(view, R.id.fr_id_item_address, "field 'itemAddressView'", IdentitySecureItemView.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 2));

        view = ViewFinder.findRequiredView(R.id.fr_id_item_bank_account, source, "field 'itemBankAccountView' and method 'onClickItem'");
        fragment.itemBankAccountView = ViewFinder.castView(view, R.id.fr_id_item_bank_account, "field 'itemBankAccountView'", IdentitySecureItemView.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 3));

        view = ViewFinder.findRequiredView(R.id.fr_id_item_company, source, "field 'itemCompanyView' and method 'onClickItem'");
        fragment.itemCompanyView = ViewFinder.castView(view, R.id.fr_id_item_company, "field 'itemCompanyView'", IdentitySecureItemView.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 4));

        view = ViewFinder.findRequiredView(R.id.fr_id_item_credit_card, source, "field 'itemCreditCardView' and method 'onClickItem'");
        fragment.itemCreditCardView = ViewFinder.castView(view, R.id.fr_id_item_credit_card, "field 'itemCreditCardView'", IdentitySecureItemView.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 5));

        view = ViewFinder.findRequiredView(R.id.fr_id_item_email, source, "field 'itemEmailView' and method 'onClickItem'");
        fragment.itemEmailView = ViewFinder.castView(view, R.id.fr_id_item_email, "field 'itemEmailView'", IdentitySecureItemView.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 6));

        view = ViewFinder.findRequiredView(R.id.fr_id_item_name, source, "field 'itemNameView' and method 'onClickItem'");
        fragment.itemNameView = ViewFinder.castView(view, R.id.fr_id_item_name, "field 'itemNameView'", IdentitySecureItemView.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 7));

        view = ViewFinder.findRequiredView(R.id.fr_id_item_phone, source, "field 'itemPhoneView' and method 'onClickItem'");
        fragment.itemPhoneView = ViewFinder.castView(view, R.id.fr_id_item_phone, "field 'itemPhoneView'", IdentitySecureItemView.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 8));

        fragment.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_id_name, source, "field 'nameView'"), R.id.fr_id_name, "field 'nameView'", EditText.class);

        view = ViewFinder.findRequiredView(R.id.fr_id_button_save, source, "field 'saveButton' and method 'onClickButtonSave'");
        fragment.saveButton = ViewFinder.castView(view, R.id.fr_id_button_save, "field 'saveButton'", Button.class);
        view.setOnClickListener(new IdentityClickListener(fragment, 9));

        // Kept as a plain View with no cast, so any View subclass in the layout fits this field.
        fragment.starView = ViewFinder.findRequiredView(R.id.fr_id_star, source, "field 'starView'");

        // Only a listener is attached here; the button is not stored on the fragment.
        ViewFinder.findRequiredView(R.id.fr_id_button_choose_picture, source, "method 'onClickChoosePicture'").setOnClickListener(new IdentityClickListener(fragment, 0));
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}

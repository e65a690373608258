/*
 * Edits a server entry of a secure item. loadProperties fills six text fields from the item and
 * its properties, and saveProperties writes them back under the same keys. The two-factor field
 * can also be filled from a scanned barcode: a sticky BarcodeDetectedEvent reaching onEvent is
 * passed to handleOtpAuthUri, which accepts only otpauth TOTP URIs and copies their secret into
 * that field.
 */
package com.dalmetix.android.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.barcode.BarcodeDetectedEvent;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AbstractKeyPair;
import unnamed.DispatchingCallback;
import unnamed.EventBus;
import unnamed.ScanBarcodeContract;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringUtils2;

public class SecureItemServerFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_applicaiton)
    EditText applicationView;

    @NotEmpty(messageId = com.dalmetix.android.R.string.RequiredField, order = 1)
    @BindView(R.id.fr_si_name)
    EditText nameView;

    @BindView(R.id.fr_si_port)
    EditText portView;

    @BindView(R.id.fr_si_server_address)
    EditText serverAddressView;

    @BindView(R.id.fr_si_2fa_text)
    EditText twoFAView;

    @BindView(R.id.fr_si_username)
    EditText usernameView;

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * AndroidX requires for registerForActivityResult; the scan result goes to a
     * DispatchingCallback holding this fragment.
     */
    public final ActivityResultLauncher qrScanLauncher = registerForActivityResult(new ScanBarcodeContract(), new DispatchingCallback(this, 14));

    // Extracts the TOTP secret from an otpauth://totp/... URI and puts it into the 2FA field
    public final void handleOtpAuthUri(String otpAuth) {
        Context context = getContext();
        String secret = null;
        Uri uri = Uri.parse(otpAuth);
        String scheme = uri.getScheme();
        String lowerScheme = scheme == null ? null : scheme.toLowerCase();
        String type = uri.getAuthority();

        if (!"otpauth".equals(lowerScheme)) {
            Toast.makeText(context, R.string.InvalidQRCode, Toast.LENGTH_SHORT).show();
        } else if (!"totp".equals(type)) {
            Toast.makeText(context, R.string.NotTotpCode, Toast.LENGTH_SHORT).show();
        } else {
            String test = uri.getQueryParameter("secret");
            if (test == null || test.isEmpty()) {
                Toast.makeText(context, R.string.InvalidQRCodeSecret, Toast.LENGTH_SHORT).show();
            } else {
                secret = test;
            }
        }
        // Runs on every path. After any rejection secret is still null, so the field is emptied
        // rather than keeping its previous text.
        twoFAView.setText(secret);
    }

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        applicationView.setEnabled(false);
        serverAddressView.setEnabled(false);
        portView.setEnabled(false);
        usernameView.setEnabled(false);
        twoFAView.setEnabled(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BarcodeDetectedEvent event) {
        // consume the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(event);
        handleOtpAuthUri(event.barcode.rawValue);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Server;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_server;
    }

    @Override
    public final void saveProperties(SecureItem item, SecureItemProperties properties) {
        super.saveProperties(item, properties);
        // The name is stored on the item itself rather than in properties, and loadProperties
        // reads it back with item.getName(). The keys below must match the ones loadProperties
        // reads.
        AbstractKeyPair.setItemName(nameView, item);
        properties.setString("application", applicationView);
        properties.setString("server_address", serverAddressView);
        properties.setString("port", portView);
        properties.setString("username", usernameView);
        // The TOTP text is read as a String and stored only when non-empty, so a blank field adds
        // no totp key. The other fields are handed to setString as views, with no such check here.
        String totp = twoFAView.getText().toString();
        if(!StringUtils2.isEmpty(totp)) {
            properties.setString("totp", totp);
        }
    }

    @Override
    public final void loadProperties(SecureItem item, SecureItemProperties properties) {
        super.loadProperties(item, properties);
        nameView.setText(item.getName());
        applicationView.setText(properties.getString("application"));
        serverAddressView.setText(properties.getString("server_address"));
        portView.setText(properties.getString("port"));
        usernameView.setText(properties.getString("username"));
        twoFAView.setText(properties.getString("totp"));
        // The camera icon is placed at the end of the 2FA field and a touch listener is attached.
        // Both are set only here, so the field shows them only after properties are loaded.
        Resources resources = requireActivity().getResources();
        Drawable drawable = VectorDrawableCompat.create(resources, R.drawable.ic_photo_camera_accent_24dp, twoFAView.getContext().getTheme());
        twoFAView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        twoFAView.setOnTouchListener(new TouchListener(this, 1));
    }
}

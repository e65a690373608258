/*
 * Shows a saved server entry the same way as the database and messenger views, and adds a live
 * one-time code when the item holds a totp secret. showItem stores the secret, shows the code
 * panel and posts totpUpdater to the handler. updateTotpCode draws the code and the seconds-left
 * ring, then posts totpUpdater again for one second later. onStop removes pending posts of it, and
 * onStart posts it again when the code panel is visible.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

import java.util.Date;

import org.joda.time.DateTime;

import rjsv.circularview.CircleView;

import unnamed.AppUtils;
import unnamed.ClipboardHelper;
import unnamed.ItemViewFragment;
import unnamed.NtpClock;
import unnamed.StringUtils;

public class ViewSecureItemServerFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_name)
    TextView nameView;

    @BindView(R.id.fr_vwim_server_address)
    TextView serverAddressView;

    @BindView(R.id.fr_vwim_port)
    TextView portView;

    @BindView(R.id.fr_vwim_username)
    TextView usernameView;

    @BindView(R.id.fr_vwim_username_copy)
    View usernameCopyView;

    @BindView(R.id.fr_vwim_password)
    ReadOnlyPasswordView passwordView;

    @BindView(R.id.fr_vw_2fa_view)
    ViewGroup totpView;

    @BindView(R.id.fr_vw_2fa_text)
    TextView totpCode;

    @BindView(R.id.fr_vw_2fa_counter)
    CircleView totpCounter;

    /**
     * This handler is bound to the looper of the thread that constructs the fragment. Every post
     * and removal of totpUpdater goes through this one handler, so onStop can find them.
     */
    public final Handler handler = new Handler();

    /**
     * There is a single task instance because removeCallbacks matches by identity; a fresh
     * instance per post would not be removed in onStop.
     */
    public final TotpRefreshTask totpUpdater = new TotpRefreshTask(this);

    /**
     * Set from the totp property in showItem and read by updateTotpCode each time it builds a
     * code.
     */
    public String totpSecret;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_server, container, false);
    }

    @Override
    public final void showItem(SecureItem secureItem, SecureItemProperties properties) {
        super.showItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        serverAddressView.setText(properties.getString("server_address"));
        portView.setText(properties.getString("port"));
        String username = properties.getString("username");
        usernameView.setText(username);
        usernameCopyView.setEnabled(!StringUtils.isEmpty(username));
        String password = properties.getString("password");
        passwordView.setPassword(secureItem, password);
        passwordView.setEnabled(!StringUtils.isEmpty(password));
        passwordView.setAge(properties.getLastModifiedDate("password"));
        totpSecret = properties.getString("totp");
        // Without a secret, the panel keeps the visibility the layout gave it and no refresh is
        // posted.
        if (!StringUtils.isEmpty(totpSecret)) {
            totpView.setVisibility(View.VISIBLE);
            handler.post(totpUpdater);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The panel's visibility acts as the record that a secret was found, so a restart resumes
        // the refresh only for items that have one.
        if (totpView.getVisibility() == View.VISIBLE) {
            handler.post(totpUpdater);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes any queued totpUpdater, including the one updateTotpCode posted, so nothing is
        // left pending while the fragment is stopped.
        handler.removeCallbacks(totpUpdater);
    }

    public final void updateTotpCode() {
        // Uses NtpClock once it is initialized and falls back to the device time otherwise.
        final Date now = NtpClock.isInitialized() ? NtpClock.now() : new Date();
        getContext();
        String code = AppUtils.generateTotp(now, totpSecret);
        // Group the digits for readability: "123 456" or "123 456 78"
        if (code.length() == 6) {
            code = code.substring(0, 3) + " " + code.substring(3);
        } else if (code.length() == 8) {
            code = code.substring(0, 3) + " " + code.substring(3, 6) + " " + code.substring(6);
        }
        // Codes of any other length arrive here unchanged; a 7-digit code, for example, is shown
        // without spaces.
        totpCode.setText(code);
        // Seconds left in the current 30-second period
        int secondOfMinute = new DateTime().getSecondOfMinute();
        // Second 10 gives 30 - 10 = 20 left, second 45 gives 60 - 45 = 15, and second 30 gives 30.
        // This reads the device clock, not the time used for the code.
        int total = secondOfMinute >= 30 ? 60 : 30;
        int secondsLeft = total - secondOfMinute;
        // The value always lies between 1 and 30, because the seconds count from 0 to 59 and each
        // half-minute resets it.
        totpCounter.setProgressValue(secondsLeft);
        // Reposting every second keeps the ring counting down and picks up a new code once the
        // period rolls over.
        handler.postDelayed(totpUpdater, 1000);
    }

    @OnClick
    public void onClickCopy2fa() {
        // Removes the grouping spaces added in updateTotpCode, so a code shown as 123 456 is
        // copied as 123456.
        String code = totpCode.getText().toString().replaceAll(" ", "");
        new ClipboardHelper(requireContext()).copy(code, false);
        // On API levels above 32 no toast is shown here.
        if (Build.VERSION.SDK_INT <= 32) {
            Toast.makeText(getContext(), R.string.SecretKeyCopied, Toast.LENGTH_LONG).show();
        }
        // currentItem is inherited from ItemViewFragment, and onCopied runs after every copy
        // whether or not the toast appeared.
        onCopied(currentItem);
    }
}

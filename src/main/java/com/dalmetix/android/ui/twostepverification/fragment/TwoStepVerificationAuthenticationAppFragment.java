/*
 * Shows the authenticator-app setup step. When the view is created, Next is disabled, the fragment
 * subscribes to the bus and TwoStepVerificationGetTask starts with the injected ApiClient.
 * GetDataResultEvent is handled on the main thread: the secret fills the text view, its URI is
 * drawn as a QR bitmap, and only then is Next enabled. Next posts the wizard's SecurityCode step,
 * and the copy button puts the shown secret on the clipboard.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;
import com.dalmetix.android.http.response.TwoStepVerificationGetResponse;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.AppComponentHolder;
import unnamed.BaseEvent;
import unnamed.ClickDispatcher;
import unnamed.ResultEventTask;
import unnamed.EventBusFragment;
import unnamed.FabHelper;
import unnamed.Logger2;

/**
 * Wizard step for an authenticator app: the account's secret is fetched and shown as a QR code
 * and as text to type in; next goes on to entering the app's first code.
 */
public class TwoStepVerificationAuthenticationAppFragment extends EventBusFragment {
    /**
     * Width and height in pixels of the QR bitmap; encodeBitmap gets it for both, so the image is
     * a 512 by 512 square.
     */
    private static final int QR_SIZE = 512;

    @BindView(R.id.fr_tsvaa_label_authenticator_apps)
    TextView authenticatorAppsView;
    @BindView(R.id.fr_tsvaa_qr_code)
    ImageView qrView;
    @BindView(R.id.fr_tsvaa_secret_key)
    TextView secretKeyView;
    @BindView(R.id.fr_tsvaa_button_next)
    Button buttonNext;

    /**
     * The outcome of fetching the secret: the server's answer, or the exception.
     */
    public static final class GetDataResultEvent extends BaseEvent {
        public GetDataResultEvent(Exception e) {
            super(e);
        }

        public GetDataResultEvent(TwoStepVerificationGetResponse response) {
            super(response);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_authentication_app, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabHelper.apply(buttonNext);
        // The authenticator apps label opens the setup help.
        authenticatorAppsView.setOnClickListener(new ClickDispatcher(this, 27));
        // Next stays off until onEvent gets a response, so a failed or empty fetch leaves the user
        // on this step.
        buttonNext.setEnabled(false);
        // Subscribed before the fetch starts (onResume comes later), so a quick answer isn't lost.
        EventBus.getDefault().register(this);
        TwoStepVerificationGetTask task = new TwoStepVerificationGetTask(requireContext());
        // The client is set on the task before execute() starts it.
        task.service = (ApiClient) AppComponentHolder.getComponent().apiProvider.get();
        task.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetDataResultEvent event) {
        // When showFailure returns true, the event is a failure and showFailure deals with it; the
        // step then stays as it was, with Next still off.
        if (ResultEventTask.showFailure(getContext(), event)) {
            return;
        }
        TwoStepVerificationGetResponse response = (TwoStepVerificationGetResponse) event.wrapped;
        // A success with no response also leaves Next disabled and the views empty.
        if (response == null) {
            return;
        }
        secretKeyView.setText(response.getSecret());
        // A QR code that can't be encoded is only logged: the secret text is already set and Next
        // is still enabled below, so the key can be typed by hand.
        try {
            qrView.setImageBitmap(new BarcodeEncoder().encodeBitmap(response.getUri(), BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE));
        } catch (WriterException | IllegalArgumentException e) {
            Logger2.logError(e);
        }
        buttonNext.setEnabled(true);
    }

    @OnClick
    public void onClickButtonNext() {
        EventBus.getDefault().post(new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.SecurityCode, null));
    }

    @OnClick
    public void onClickButtonCopy() {
        // Copies whatever secretKeyView shows at the time of the tap.
        Context context = requireContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, secretKeyView.getText()));
        Toast.makeText(context, R.string.SecurityCodeCopied, Toast.LENGTH_SHORT).show();
    }
}

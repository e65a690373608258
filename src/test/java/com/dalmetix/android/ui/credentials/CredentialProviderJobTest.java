package com.dalmetix.android.ui.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.credentials.CreateCredentialResponse;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialProviderService;

import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.GetPasswordOption;

import com.dalmetix.android.sync.SyncJob;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import stubs.device.SystemServices;

/** Credential manager keeps another app's password in the vault through PBCredentialProviderService and gives it back. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CredentialProviderJobTest {
    @Test
    public void keepsAnAppsPasswordAndGivesItBack() throws Throwable {
        Device device = SignUpJobTest.signUp("ivy@mail.example", "Ivy-Secret-2035").back().tap("Close").tap("No").tap("Finished");
        SystemServices system = new SystemServices(device);
        CreatePasswordRequest create = new CreatePasswordRequest("ivy@chat.example", "Chat-Pass-88");
        String type = create.getType();

        BeginCreateCredentialResponse offer = (BeginCreateCredentialResponse) system.beginCredential(false, "com.example.chat", type, create.getCandidateQueryData());
        system.pickCredential(offer.getCreateEntries().get(0).getSlice(), false, "com.example.chat", type, create.getCredentialData());
        assertNotNull(answer(device).getParcelableExtra(CredentialProviderService.EXTRA_CREATE_CREDENTIAL_RESPONSE, CreateCredentialResponse.class));
        // The v6 sync maps the saved item back from v6, which keeps no app link; the item stays linked to the app.
        new SyncJob(device.activity(), SyncFlow.V6_SYNC, "sync").onRun();

        Bundle query = new GetPasswordOption().getRequestData();
        BeginGetCredentialResponse found = (BeginGetCredentialResponse) system.beginCredential(true, "com.example.chat", type, query);
        system.pickCredential(found.getCredentialEntries().get(0).getSlice(), true, "com.example.chat", type, query);
        Bundle credential = answer(device).getParcelableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE,
                GetCredentialResponse.class).getCredential().getData();
        assertEquals("ivy@chat.example", credential.getString("androidx.credentials.BUNDLE_KEY_ID"));
        assertEquals("Chat-Pass-88", credential.getString("androidx.credentials.BUNDLE_KEY_PASSWORD"));

        // An app the vault keeps no password for gets no entry.
        assertTrue(((BeginGetCredentialResponse) system.beginCredential(true, "com.example.shop", type, query)).getCredentialEntries().isEmpty());

        // Signed out: the answer is the sign-in, which hands credential manager the vault's entries for the app.
        device.waitFor(1000).tap("Menu").waitFor(1000).show("j49-drawer").tap("Log out").tap("Log out, sync later");
        BeginGetCredentialResponse locked = (BeginGetCredentialResponse) system.beginCredential(true, "com.example.chat", type, query);
        assertTrue(locked.getCredentialEntries().isEmpty());
        system.unlockCredentials(locked.getAuthenticationActions().get(0).getSlice(), "com.example.chat", type, query)
                .type("fr_si_email", "ivy@mail.example").type("fr_si_password", "Ivy-Secret-2035").tap("fr_si_button_sign_in");
        for (long end = System.currentTimeMillis() + 60_000; system.unlocked() == null && System.currentTimeMillis() < end; ) {
            device.waitFor(500);
        }
        system.pickCredential(system.unlocked().getCredentialEntries().get(0).getSlice(), true, "com.example.chat", type, query);
        assertEquals("Chat-Pass-88", answer(device).getParcelableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE,
                GetCredentialResponse.class).getCredential().getData().getString("androidx.credentials.BUNDLE_KEY_PASSWORD"));

        // Signed out (back leaves the stay-connected question asked after that sign-in, Close the checklist, No the premium prompt), the save
        // entry's screen asks for the sign-in first, then keeps the password.
        SignInJobTest.declinePremium(SignInJobTest.closeChecklist(device.waitFor(SignUpStayConnectedActivity.class).back()))
                .waitFor(1000).tap("Menu").waitFor(1000).show("j49-drawer").tap("Log out").tap("Log out, sync later");
        offer = (BeginCreateCredentialResponse) system.beginCredential(false, "com.example.shop", type, create.getCandidateQueryData());
        system.pickCredential(offer.getCreateEntries().get(0).getSlice(), false, "com.example.shop", type, create.getCredentialData())
                .type("fr_si_email", "ivy@mail.example").type("fr_si_password", "Ivy-Secret-2035").tap("fr_si_button_sign_in");
        assertNotNull(answer(device).getParcelableExtra(CredentialProviderService.EXTRA_CREATE_CREDENTIAL_RESPONSE, CreateCredentialResponse.class));
        assertEquals(1, ((BeginGetCredentialResponse) system.beginCredential(true, "com.example.shop", type, query)).getCredentialEntries().size());
    }

    /** What the credential screen answered the system, once it has: its work runs on the app's threads (within a minute). */
    private static Intent answer(Device device) {
        for (long end = System.currentTimeMillis() + 60_000; device.systemResult() == null && System.currentTimeMillis() < end; ) {
            device.waitFor(500);
        }
        return device.systemResult();
    }
}

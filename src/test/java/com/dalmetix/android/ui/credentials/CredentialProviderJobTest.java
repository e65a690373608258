package com.dalmetix.android.ui.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.credentials.CreateCredentialResponse;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialProviderService;

import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.GetPasswordOption;

import com.dalmetix.android.ui.auth.SignUpJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import stubs.device.SystemServices;

/** J49: credential manager keeps another app's password in the vault through PBCredentialProviderService and gives it back. */
@RunWith(DeviceRunner.class)
public class CredentialProviderJobTest {
    @Test
    public void keepsAnAppsPasswordAndGivesItBack() throws Exception {
        Device device = SignUpJobTest.signUp("ivy@mail.example", "Ivy-Secret-2035").back().tap("Finished");
        SystemServices system = new SystemServices(device);
        CreatePasswordRequest create = new CreatePasswordRequest("ivy@chat.example", "Chat-Pass-88");
        String type = create.getType();

        BeginCreateCredentialResponse offer = (BeginCreateCredentialResponse) system.beginCredential(false, "com.example.chat", type, create.getCandidateQueryData());
        system.pickCredential(offer.getCreateEntries().get(0).getSlice(), false, "com.example.chat", type, create.getCredentialData());
        assertNotNull(device.systemResult().getParcelableExtra(CredentialProviderService.EXTRA_CREATE_CREDENTIAL_RESPONSE, CreateCredentialResponse.class));

        Bundle query = new GetPasswordOption().getRequestData();
        BeginGetCredentialResponse found = (BeginGetCredentialResponse) system.beginCredential(true, "com.example.chat", type, query);
        system.pickCredential(found.getCredentialEntries().get(0).getSlice(), true, "com.example.chat", type, query);
        Bundle credential = device.systemResult().getParcelableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE,
                GetCredentialResponse.class).getCredential().getData();
        assertEquals("ivy@chat.example", credential.getString("androidx.credentials.BUNDLE_KEY_ID"));
        assertEquals("Chat-Pass-88", credential.getString("androidx.credentials.BUNDLE_KEY_PASSWORD"));

        // An app the vault keeps no password for gets no entry.
        assertTrue(((BeginGetCredentialResponse) system.beginCredential(true, "com.example.shop", type, query)).getCredentialEntries().isEmpty());
    }
}

/*
 * Opens ChangeMasterPasswordActivity with the chosen flow and new password passed as intent extras
 * under the keys EXTRA_FLOW and EXTRA_NEW_PASSWORD.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.content.Context;
import android.content.Intent;

public abstract class ChangeMasterPasswordStarter {

    public static void start(Context context, ChangeMasterPasswordActivity.Flow flow, String newPassword) {
        Intent intent = new Intent(context, ChangeMasterPasswordActivity.class);
        intent.putExtra("EXTRA_FLOW", flow);
        intent.putExtra("EXTRA_NEW_PASSWORD", newPassword);
        context.startActivity(intent);
    }

}

/*
 * Holds password scan counts and the last scan date that Gson fills from the JSON keys in the
 * SerializedName annotations, with getters for the compromised count and the date.
 */
package com.dalmetix.android.ui.securityscore.model;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class PasswordScanDetails {
	@SerializedName("ScannedPasswords")
	private int scannedPasswords;

	@SerializedName("CompromisedPasswords")
	private int compromisedPasswords;

	@SerializedName("PasswordsLastScanDate")
	private DateTime passwordsLastScanDate;

	public final int getCompromisedPasswords() {
		return compromisedPasswords;
	}

	public final DateTime getPasswordsLastScanDate() {
		return passwordsLastScanDate;
	}
}

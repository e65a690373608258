package com.dalmetix.android.ui.securityscore.model;

import org.joda.time.DateTime;

import unnamed.StringValue;

/**
 * compromisedPasswords reads 0 and passwordsLastScanDate null until something assigns them, so
 * callers of the date getter must handle null.
 */
public class PasswordScanDetails {
	@StringValue("ScannedPasswords")
	private int scannedPasswords;

	@StringValue("CompromisedPasswords")
	private int compromisedPasswords;

	@StringValue("PasswordsLastScanDate")
	private DateTime passwordsLastScanDate;

	public final int getCompromisedPasswords() {
		return compromisedPasswords;
	}

	public final DateTime getPasswordsLastScanDate() {
		return passwordsLastScanDate;
	}
}

package com.dalmetix.android.ui.securityscore.model;

import org.joda.time.DateTime;

import unnamed.StringValue;

/**
 * Both fields without getters default to null or 0, so emailTimesFound reads 0 and
 * emailLastScanDate null until something assigns them.
 */
public class EmailScanDetails {
	@StringValue("LastScannedEmail")
	private String lastScannedEmail;

	@StringValue("EmailLastScanDate")
	private DateTime emailLastScanDate;

	@StringValue("EmailTimesFound")
	private int emailTimesFound;

	public final DateTime getEmailLastScanDate() {
		return emailLastScanDate;
	}

	public final int getEmailTimesFound() {
		return emailTimesFound;
	}
}

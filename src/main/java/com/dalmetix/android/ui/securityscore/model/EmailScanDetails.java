/*
 * Holds one email breach scan result that Gson fills from the JSON keys named in the
 * SerializedName annotations, with getters for the last scan date and the found count.
 */
package com.dalmetix.android.ui.securityscore.model;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class EmailScanDetails {
	@SerializedName("LastScannedEmail")
	private String lastScannedEmail;

	@SerializedName("EmailLastScanDate")
	private DateTime emailLastScanDate;

	@SerializedName("EmailTimesFound")
	private int emailTimesFound;

	public final DateTime getEmailLastScanDate() {
		return emailLastScanDate;
	}

	public final int getEmailTimesFound() {
		return emailTimesFound;
	}
}

/*
 * Ensures a device record for the email, registering only when the first verification returns
 * null, then stores it in the secure database.
 */
package com.dalmetix.android.v6.domain.account

import unnamed.DeviceRegistrar
import unnamed.DeviceBll
import unnamed.DeviceVerifier
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

internal suspend fun CreateAccountUseCaseV5.registerDevice(email: String) {
	Logger2.info("registerDevice")
	var device = DeviceVerifier(context).verifyDevice(email, null)
	if (device == null) {
		DeviceRegistrar(context).register()
		device = DeviceVerifier(context).verifyDevice(email, null)
	}
	// Throws if the second verification still returns null.
	DeviceBll(SecureDatabaseHelper.getInstance()).insertOrUpdate(device!!)
}

/*
 * Looks up a device through the given DeviceBll and wraps the outcome as a single result: the
 * device, an empty result when none is found, or the DataException as an error.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Device
import unnamed.DeviceBll
import unnamed.ResultFactory
import unnamed.ResultSingle

val BackupDeviceLookupLambda: (DeviceBll) -> ResultSingle<out Device?> = { deviceBll ->
    try {
        val device = deviceBll.full()
        if (device != null) ResultFactory.just(device) else ResultFactory.empty()
    } catch (e: DataException) {
        ResultFactory.error<Device?>(e)
    }
}

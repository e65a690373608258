/*
 * Fetches the device list from DeviceBll as a single result; only an SQLException is turned into
 * an error result, so other exceptions propagate.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.database.beans.Device
import unnamed.DeviceBll
import unnamed.ResultFactory
import unnamed.ResultSingle
import java.sql.SQLException

val DeviceListLambda: (DeviceBll) -> ResultSingle<out List<Device>> = { deviceBll ->
    try {
        ResultFactory.just(deviceBll.getDevices())
    } catch (e: SQLException) {
        ResultFactory.error<List<Device>>(e)
    }
}

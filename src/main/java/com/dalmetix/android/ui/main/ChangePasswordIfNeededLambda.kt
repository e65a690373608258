/*
 * Asks SettingsBll whether a master password change is required and returns that flag as a single
 * result, or the DataException as an error result.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.database.DataException
import unnamed.ResultFactory
import unnamed.ResultSingle
import com.dalmetix.android.database.bll.SettingsBll

val ChangePasswordIfNeededLambda: (SettingsBll) -> ResultSingle<out Boolean> = { settingsBll ->
    try {
        ResultFactory.just(settingsBll.isMasterPasswordChangeRequired())
    } catch (e: DataException) {
        ResultFactory.error<Boolean>(e)
    }
}

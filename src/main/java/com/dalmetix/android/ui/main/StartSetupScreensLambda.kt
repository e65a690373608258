/*
 * Wraps ConfigurationQuery's setup-required flag in a single result; exceptions are not caught
 * here.
 */
package com.dalmetix.android.ui.main

import unnamed.ConfigurationQuery
import unnamed.ResultFactory
import unnamed.ResultSingle

val StartSetupScreensLambda: (ConfigurationQuery) -> ResultSingle<out Boolean> = { configurationBll ->
    ResultFactory.just(configurationBll.isSetupRequired())
}

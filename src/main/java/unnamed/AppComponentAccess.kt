@file:JvmName("AppComponentAccess")

package unnamed

import com.dalmetix.android.app.App

/** The object graph, for Kotlin callers: `appComponent()`, `App.instance.appComponent()`, `App.appComponent()`. */
fun appComponent(): AppServiceLocator = App.instance.component()

fun App.appComponent(): AppServiceLocator = component()

fun App.Companion.appComponent(): AppServiceLocator = instance.component()

package unnamed

import android.content.Context
import com.dalmetix.android.app.App

/** The application's context (kept apart from the v6 helpers, which must not wait on App). */
fun App.appContext(): Context = applicationContext

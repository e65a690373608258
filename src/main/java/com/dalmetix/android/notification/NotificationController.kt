package com.dalmetix.android.notification

/**
 * The Notifier under the name the main screen gives it.
 */
typealias NotificationController = Notifier

/*
 * Sets up notification channels, builds the ongoing sync progress notification and posts message
 * notifications. showMessageNotifications loads unseen v5 messages from a DalmeTixDao on the
 * injected dispatcher and, at the same time, v6 messages through loadNotificationsV6. Only when
 * the combined batch is non-empty and, on Android 13 and later, posting is granted does it mark
 * the v5 messages seen and add the v6 ids to the companion set posted, which every Notifier in the
 * process shares. The batch is then grouped by destination into one inbox-style notification per
 * destination.
 */
package com.dalmetix.android.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Pair
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dalmetix.android.R
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.UiDestination
import com.dalmetix.android.event.RequestNotificationPermissionEvent
import com.dalmetix.android.ui.main.MainActivity
import com.dalmetix.android.v6.model.NotificationSummary
import com.dalmetix.android.v6.repository.NotificationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.EventBus
import unnamed.Logger2
import unnamed.NotificationChannels
import unnamed.DalmeTixDao
import unnamed.PendingNotification
import unnamed.SecureDatabaseHelper
import unnamed.SeenMarker

/**
 * Shows status to the user in the notification bar.
 */
class Notifier(@JvmField val context: Context, private val repository: NotificationRepository, private val scope: CoroutineDispatcher) {
    /**
     * Must stay above the init block, which uses it to register the channels.
     */
    val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id given to a builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.noOp()

            // Message channel: alerts with lights and vibration and shows a badge.
            NotificationChannels.createFirstChannel(context.getString(R.string.MessageNotifications)).apply {
                description = context.getString(R.string.MessageNotificationsBody)
                NotificationChannels.enableLights(this)
                NotificationChannels.setBlueLightColor(this)
                NotificationChannels.enableVibration(this)
                NotificationChannels.showBadge(this)

                // Creating a channel that already exists only updates its name and description, so
                // making several Notifiers keeps the user's channel settings.
                notificationManager.createNotificationChannel(this)
            }

            NotificationChannels.noOp()

            // Sync channel: no lights, vibration or badge.
            NotificationChannels.createSecondChannel(context.getString(R.string.Sync)).apply {
                description = context.getString(R.string.Sync)
                NotificationChannels.disableLights(this)
                NotificationChannels.disableVibration(this)
                NotificationChannels.hideBadge(this)

                notificationManager.createNotificationChannel(this)
            }

            NotificationChannels.noOp()

            // Third channel: badge only, without lights or vibration.
            NotificationChannels.createThirdChannel(context.getString(R.string.MessageNotifications)).apply {
                description = context.getString(R.string.MessageNotificationsBody)
                NotificationChannels.disableLights(this)
                NotificationChannels.setBlueLightColor(this)
                NotificationChannels.disableVibration(this)
                NotificationChannels.showBadge(this)

                notificationManager.createNotificationChannel(this)
            }
        }
    }

    /**
     * Any failure yields an empty list so the other source's messages are still shown. Each unseen
     * message is posted once in this process; it stays unseen (the drawer's badge counts it) until
     * Messages is opened. Their ids go into [ids], to count as posted once the batch is.
     */
    private suspend fun loadNotificationsV6(ids: MutableList<String>): List<PendingNotification> = try {
        repository.getUnseen().filter { it.id !in posted }.map {
            ids.add(it.id)
            // Summary and title are shown as string resources when resourceIdFor knows them,
            // otherwise as the text received.
            PendingNotification(
                it.hashCode(),
                NotificationSummary.resourceIdFor(it.summary)?.let { resId -> context.getString(resId) } ?: it.summary,
                NotificationSummary.resourceIdFor(it.title)?.let { resId -> context.getString(resId) } ?: it.title,
                it.destination
            )
        }
    } catch (e: Exception) {
        Logger2.error(e)
        emptyList()
    }

    /**
     * Max is 100, so progress is a percentage: 40 gives a 40% bar, while 0 gives an indeterminate
     * bar until real progress arrives.
     */
    fun buildProgressNotification(progress: Int): Notification =
        createBuilder().apply {
            setProgress(100, progress, progress == 0)
            setContentTitle(context.getString(R.string.SyncInProgress))
        }.build()

    /**
     * Posts on channel "2" as an ongoing, minimum-priority notification; setOnlyAlertOnce keeps
     * repeated progress updates from alerting again.
     */
    fun createBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "2")
            .setAutoCancel(false)
            .setColor(ContextCompat.getColor(context, R.color.accent))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.status_icon)

    suspend fun showMessageNotifications() {
        // Both loads run concurrently. A failure of the first cancels the second and propagates to
        // the caller; a DataException from marking the v5 messages seen also propagates.
        val v6Ids = mutableListOf<String>()
        // Set inside the first async only when messages were found; it is read after the enclosing
        // coroutineScope returns, by which point that child has finished.
        var v5Dao: DalmeTixDao? = null
        val newNotifications = coroutineScope {
            val v5Notifications = async {
                coroutineScope {
                    // Runs the DAO work on the injected dispatcher rather than the caller's.
                    withContext(scope) {
                        val dao = DalmeTixDao(SecureDatabaseHelper.getInstance(), 2)

                        // A null or empty result yields no notifications and leaves v5Dao null, so
                        // nothing is marked seen later.
                        dao.findUnseen()?.takeIf {
                            it.isNotEmpty()
                        }?.let { messages ->
                            // The loaded messages are marked seen once the batch may be posted.
                            v5Dao = dao
                            messages.map { message ->
                                PendingNotification(
                                    message.hashCode(),
                                    message.localizedHeadline,
                                    message.localizedLine2,
                                    message.uiDestination
                                )
                            }
                        } ?: emptyList()
                    }
                }
            }
            val v6Notifications = async { loadNotificationsV6(v6Ids) }

            // v5 messages come first, which matters below: the first message for a destination
            // supplies that notification's id, content text and intent.
            v5Notifications.await() + v6Notifications.await()
        }

        Logger2.debug("showMessageNotifications: ${newNotifications.size}")

        // An empty batch returns before anything is marked seen or recorded as posted.
        if (newNotifications.isEmpty()) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Asks the UI to request the permission; returning here leaves v5 messages unseen and
            // v6 ids unrecorded, so the next call loads them again.
            EventBus.getDefault().post(RequestNotificationPermissionEvent())

            Logger2.debug("showMessageNotifications, no permission")

            return
        }
        // A batch dropped for want of the grant is shown once it is given.
        v5Dao?.let { dao ->
            withContext(scope) {
                try {
                    // Marking happens before any notify call; if it fails, the DataException
                    // leaves v6 ids out of posted and nothing is shown.
                    dao.runBatch(SeenMarker(dao, 1))
                } catch (e: Exception) {
                    throw DataException(e)
                }
            }
        }
        // Recorded only after the v5 marking succeeds, so a failure there lets the v6 messages be
        // retried.
        posted.addAll(v6Ids)

        // mutableMapOf keeps insertion order, so notifications are posted in the order their
        // destinations first appear. android.util.Pair is immutable, so lines are appended to its
        // list in place.
        val map: MutableMap<UiDestination, Pair<PendingNotification, MutableList<String>>> = mutableMapOf()

        newNotifications.forEach {
            val destination = it.uiDestination

            // Messages without a destination are skipped here, after they have already been marked
            // seen or recorded as posted.
            if (destination == null) {
                return@forEach
            }

            // Example: A (SHARED_CENTER), B (other), C (SHARED_CENTER) give two entries:
            // SHARED_CENTER with A and lines [A, C], the other destination with A's role taken by
            // B and lines [B].
            var pair = map[destination]

            if (pair == null) {
                pair = Pair(it, mutableListOf(it.message))
            } else {
                pair.second.add(it.message)
            }

            map[destination] = pair
        }

        map.forEach { (destination, pair) ->
            val pendingNotification = pair.first
            val messages = pair.second

            // Every destination other than SHARED_CENTER gets the emergency title.
            val bigContentTitle = when (destination) {
                UiDestination.SHARED_CENTER -> context.resources.getString(R.string.NavShareCenter)
                else -> context.resources.getString(R.string.NavEmergency)
            }

            // Message channel "1", high priority, dismissed when tapped.
            val builder = NotificationCompat.Builder(context, "1")
            // also, not apply: Style has a member apply(builder) that a lambda would convert to.
            val inboxStyle = NotificationCompat.InboxStyle().also { style ->
                messages.forEach { style.addLine(it) }
                style.setBigContentTitle(bigContentTitle)
            }

            builder
                .setSmallIcon(R.drawable.status_icon)
                .setContentTitle(bigContentTitle)
                .setContentText(pendingNotification.message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(inboxStyle)

            val intent = Intent(context, MainActivity::class.java).apply {
                // Carries the group's destination for MainActivity to read when the notification
                // is tapped.
                putExtra("EXTRA_UI_DESTINATION", pendingNotification.uiDestination)
            }
            val flags = when {
                // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require a mutability
                // flag; FLAG_UPDATE_CURRENT replaces the extras of an existing matching
                // PendingIntent.
                Build.VERSION.SDK_INT >= 23 -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else -> PendingIntent.FLAG_UPDATE_CURRENT
            }

            // Using the notification id as request code keeps each group's PendingIntent distinct,
            // unless two hash codes collide.
            val pendingIntent = PendingIntent.getActivity(context, pendingNotification.notificationId, intent, flags)

            builder.setContentIntent(pendingIntent)

            val notification = builder.build()

            // Posting again with the same id replaces the earlier notification instead of adding
            // one.
            notificationManager.notify(pendingNotification.notificationId, notification)
        }
    }

    companion object {
        /** Ids of the v6 messages already posted (the sync and the main screen each make a Notifier). */
        private val posted: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    }
}

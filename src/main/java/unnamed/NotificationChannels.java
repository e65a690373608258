/*
 * Static helpers that each wrap one platform call: they build three notification channels with
 * fixed ids and importances, toggle lights, vibration and badges on a channel, and create, enqueue
 * or start background work. The channel helpers only configure the object passed in; nothing here
 * registers a channel with the system.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;

public abstract class NotificationChannels {
    public static void setBlueLightColor(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(-16776961);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void showBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    /**
     * Id "1" with importance 4, the platform's IMPORTANCE_HIGH; str becomes the user-visible
     * channel name.
     */
    public static NotificationChannel createFirstChannel(String str) {
        return new NotificationChannel("1", str, 4);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void noOp() {
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    /**
     * Adds item as new work for the job described by info; like the channel constructors and
     * startForegroundService, this needs API 26 or later.
     */
    public static void enqueueJob(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        scheduler.enqueue(info, item);
    }

    /**
     * The platform expects the started service to call startForeground promptly after this.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Id "2" with importance 1, the platform's IMPORTANCE_MIN.
     */
    public static NotificationChannel createSecondChannel(String str) {
        return new NotificationChannel("2", str, 1);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    /**
     * Id "3" with the same importance 4 as the first channel.
     */
    public static NotificationChannel createThirdChannel(String str) {
        return new NotificationChannel("3", str, 4);
    }

    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }
}

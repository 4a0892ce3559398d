/*
 * Static wrappers around notification channel, job scheduling and file system calls, each a single
 * pass-through to the platform method.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationHelper {

    public static NotificationChannel createHighPriorityChannel(String title) {
        // High importance lets notifications on this channel make sound and show as heads-up; the
        // fixed id means repeated calls describe the same channel.
        return new NotificationChannel("mm_default_channel_high_priority", title, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createDefaultChannel(String title) {
        // Same pattern at default importance; a channel built here is not registered until it is
        // passed to NotificationManager.createNotificationChannel.
        return new NotificationChannel("mm_default_channel", title, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void deleteFeedbackChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("com.brarotro.conversations.app.FEEDBACK_NOTIFICATION_CHANNEL_ID");
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        // Wraps the intent so it can be enqueued as one unit of work for a scheduled job.
        return new JobWorkItem(intent);
    }

    public static void enqueueJobWorkItem(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void createDirectories(Path path, FileAttribute<?>[] fileAttributes) throws IOException {
        // Missing parent directories are created too, and an existing directory at that path is
        // not an error.
        Files.createDirectories(path, fileAttributes);
    }
}

/*
 * Static one-line wrappers around newer Android and java.nio calls. They cover notification
 * channel creation and lookup, entering picture-in-picture, canvas clipping, StrictMode setup and
 * walking a file tree.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class PlatformApiHelper {
   public static NotificationChannel createAvailabilityChannel(String s) {
      // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and the id must match the one
      // getAvailabilityChannel looks up.
      return new NotificationChannel("com.google.android.gms.availability", s, 4);
   }

   public static void enterPictureInPicture(FragmentActivity activity, PictureInPictureParams params) {
      activity.enterPictureInPictureMode(params);
   }

   public static NotificationChannel getFallbackChannel(NotificationManager manager) {
      // Returns null when no channel with this id has been created yet.
      return manager.getNotificationChannel("fcm_fallback_notification_channel");
   }

   public static NotificationChannel createFallbackChannel(String s) {
      // Importance 3 is IMPORTANCE_DEFAULT, and the id is the same one getFallbackChannel looks
      // up.
      return new NotificationChannel("fcm_fallback_notification_channel", s, 3);
   }

   public static FileSystemException newFileSystemException(String msg) {
      return new FileSystemException(msg);
   }

   public static void clipOutRect(Canvas canvas, RectF rect) {
      canvas.clipOutRect(rect);
   }

   public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
      builder.detectUnbufferedIo();
   }

   public static void walkFileTree(Path path, Set options, FileVisitor visitor) throws IOException {
      // A maximum depth of 1 visits the start path and its direct entries only, not deeper
      // subdirectories.
      Files.walkFileTree(path, options, 1, visitor);
   }

   public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
      return manager.getNotificationChannel("com.google.android.gms.availability");
   }
}

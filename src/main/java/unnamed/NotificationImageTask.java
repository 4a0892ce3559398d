/*
 * An image download task that shows an in-app notification view once the download finishes, with
 * the image if there is one and without it otherwise. The view, message, category and actions are
 * captured at construction and passed unchanged to whichever show method runs.
 */
package unnamed;

import android.graphics.Bitmap;

import org.brarotro.mobile.messaging.Message;
import org.brarotro.mobile.messaging.interactive.NotificationAction;
import org.brarotro.mobile.messaging.interactive.NotificationCategory;
import org.brarotro.mobile.messaging.interactive.inapp.image.DownloadImageTask;
import org.brarotro.mobile.messaging.interactive.inapp.view.InAppNativeView;

public final class NotificationImageTask extends DownloadImageTask {

    public final InAppNativeView view;
    public final Message message;
    public final NotificationCategory category;
    public final NotificationAction[] actions;

    public NotificationImageTask(InAppNativeView view, Message message, NotificationCategory category, NotificationAction[] actions) {
        this.view = view;
        this.message = message;
        this.category = category;
        this.actions = actions;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null result, meaning no bitmap was produced, falls back to the plain show without an
        // image.
        if (bitmap == null) {
            view.show(message, category, actions);
        } else {
            view.showWithImage(bitmap, message, category, actions);
        }
    }
}

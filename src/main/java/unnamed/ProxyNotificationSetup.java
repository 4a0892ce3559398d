/*
 * Runnable carrying one of two jobs fixed by the constructor used: the Context constructor sets
 * kind 1 and configures the Firebase messaging notification delegate, while the Processor
 * constructor sets kind 0 and forwards a WorkGenerationalId and flag to Processor.b. target and
 * completionSource hold different types per kind, and run casts them back accordingly.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationSetup
implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;
    public final Object completionSource;

    public ProxyNotificationSetup(Context context, boolean bl, TaskCompletionSource taskCompletionSource) {
        this.kind = 1;
        this.target = context;
        this.flag = bl;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Context context = (Context)this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.completionSource;
                try {
                    // Proceeds only when the calling uid matches this app's uid; on a mismatch it
                    // logs and returns, yet the finally block still completes the task.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        return;
                    }
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when getApplicationContext returns null.
                    SharedPreferences.Editor editor = (applicationContext == null ? context : applicationContext)
                            .getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    editor.putBoolean("proxy_notification_initialized", true);
                    editor.apply();
                    NotificationManager notificationManager = (NotificationManager)SystemServiceHelper.getNotificationService(context);
                    if (this.flag) {
                        NotificationDelegateHelper.setGmsDelegate(notificationManager);
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        NotificationDelegateHelper.clearDelegate(notificationManager);
                    }
                } finally {
                    // Runs on every exit, including the early return and exceptions, so waiters on
                    // the task are released; trySetResult does not throw if the task is already
                    // complete.
                    taskCompletionSource.trySetResult(null);
                }
                return;
            }
            case 0: 
        }
        Processor.b((Processor)this.target, (WorkGenerationalId)this.completionSource, this.flag);
    }

    public ProxyNotificationSetup(Processor processor, WorkGenerationalId workGenerationalId, boolean bl) {
        this.kind = 0;
        this.target = processor;
        this.completionSource = workGenerationalId;
        this.flag = bl;
    }
}

/*
 * Dialog click listener that keeps the activity and intent it was built with and, on click, starts
 * that intent from the activity. It ignores which dialog or button fired, so it acts the same on
 * whichever button it is set on.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brarotro.conversations.app.ui.base.AbsBaseUpdateCheckActivity;

/**
 * Positive button of the "update Google Play services" dialog: starts the resolution intent that
 * Play services gave for the error.
 */
public final class GooglePlayUpdateListener implements DialogInterface.OnClickListener {
    public final AbsBaseUpdateCheckActivity activity;

    public final Intent intent;

    public GooglePlayUpdateListener(AbsBaseUpdateCheckActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The intent is used exactly as given; no flags or extras are added here.
        this.activity.startActivity(this.intent);
    }
}

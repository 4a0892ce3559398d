/*
 * Reacts to a dialog being cancelled by asking the dialogs queue to show its next entry.
 */
package unnamed;

import android.content.DialogInterface;

import com.brarotro.conversations.app.usecase.DialogsQueueImpl;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogsQueueImpl queue;

    public DialogCancelListener(DialogsQueueImpl queue) {
        this.queue = queue;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.queue.showNext();
    }
}

/*
 * When zaa runs, it first passes the owner's c field, cast to zap, to zap.zag and then dismisses
 * the dialog.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.k;
import com.google.android.gms.common.api.internal.zabw;
import com.google.android.gms.common.api.internal.zap;

public final class DialogDismissTask extends zabw {
    public final k owner;
    public final Dialog dialog;

    public DialogDismissTask(final k owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void zaa() {
        zap.zag((zap) this.owner.c);
        final Dialog dialog = this.dialog;
        // The dismiss happens only while the dialog is still showing, so a dialog already closed
        // is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Keeps the snackbar it was built for and dismisses that one on any tap, whatever view onClick
 * receives.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * OK action of an indefinite snackbar: dismisses the snackbar it was set on.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarActionListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.dismiss();
    }
}

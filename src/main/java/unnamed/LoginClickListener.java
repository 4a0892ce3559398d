/*
 * Routes clicks on login screen links to LoginActivity handlers, choosing by an action code fixed
 * at construction.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.ui.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        // 0 opens terms of service, 1 the privacy policy, 2 contact us; any other value, negatives
        // included, opens forgot password.
        switch (this.action) {
            case 0:
                LoginActivity.openTermsOfService(this.activity, view);
                return;
            case 1:
                LoginActivity.openPrivacyPolicy(this.activity, view);
                return;
            case 2:
                LoginActivity.openContactUs(this.activity, view);
                return;
            default:
                LoginActivity.openForgotPassword(this.activity, view);
                return;
        }
    }

    public final LoginActivity activity;
}

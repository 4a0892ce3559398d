/*
 * Runs dependency injection for an activity at the moment its context becomes available, with one
 * listener class serving several generated activity bases. The int passed at construction picks
 * which subclass the stored activity is cast to before inject is called, so the int and the
 * activity must match.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brarotro.conversations.app.ui.Hilt_LoginActivity;
import com.brarotro.conversations.app.ui.Hilt_MainActivity;
import com.brarotro.conversations.app.ui.Hilt_SplashActivity;
import com.brarotro.conversations.app.ui.base.Hilt_BaseActivity;
import com.brarotro.conversations.app.ui.call.Hilt_ActiveCallActivity;
import com.brarotro.conversations.app.ui.call.wrapup.Hilt_WrapUpActivity;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.Hilt_TwoFactorActivity;

public final class ActivityContextAvailableListener implements OnContextAvailableListener {
    /**
     * Selects the cast: 0 active call, 1 the base class itself with no cast, 2 login, 3 main, 4
     * splash, 5 two-factor, and 6 or any other value the wrap-up activity.
     */
    public final int type;
    public final Hilt_BaseActivity activity;

    public ActivityContextAvailableListener(Hilt_BaseActivity hilt_BaseActivity, int n) {
        this.type = n;
        this.activity = hilt_BaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // A type that does not match the stored activity's class throws ClassCastException here.
        switch (this.type) {
            case 0: {
                ((Hilt_ActiveCallActivity)this.activity).inject();
                return;
            }
            case 1: {
                this.activity.inject();
                return;
            }
            case 2: {
                ((Hilt_LoginActivity)this.activity).inject();
                return;
            }
            case 3: {
                ((Hilt_MainActivity)this.activity).inject();
                return;
            }
            case 4: {
                ((Hilt_SplashActivity)this.activity).inject();
                return;
            }
            case 5: {
                ((Hilt_TwoFactorActivity)this.activity).inject();
                return;
            }
            case 6: 
        }
        ((Hilt_WrapUpActivity)this.activity).inject();
    }
}

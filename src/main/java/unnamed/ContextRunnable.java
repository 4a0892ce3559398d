/*
 * Defers one of four static calls that take a Context, so the call can be run later by any
 * executor or handler; kind picks the call.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ContextRunnable implements Runnable {
    /**
     * 0 calls AppCompatDelegate.a, 1 calls AppCompatDelegate.b, 2 calls
     * ProfileInstallerInitializer.c, and any other value calls ProfileInstallerInitializer.b.
     */
    public final int kind;
    public final Context context;

    /**
     * Takes the context first and the kind second.
     */
    public ContextRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                AppCompatDelegate.a(context);
                return;
            case 1:
                AppCompatDelegate.b(context);
                return;
            case 2:
                ProfileInstallerInitializer.c(context);
                return;
            default:
                ProfileInstallerInitializer.b(context);
                return;
        }
    }
}

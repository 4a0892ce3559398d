/*
 * Runnable that, when run, calls one of two static FirebaseInstallations methods, c for variant 0
 * and b for any other value. It passes the stored installations instance and flag, both fixed at
 * construction.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int variant;
    public final FirebaseInstallations installations;
    public final boolean enabled;

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                FirebaseInstallations.c(this.installations, this.enabled);
                break;
            default:
                // Every nonzero id, including negative ones, lands here.
                FirebaseInstallations.b(this.installations, this.enabled);
                break;
        }
    }

    public InstallationsRunnable(
            FirebaseInstallations firebaseInstallations,
            boolean enabled,
            int id
    ) {
        this.variant = id;
        this.installations = firebaseInstallations;
        this.enabled = enabled;
    }
}

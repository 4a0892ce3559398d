/*
 * Click listener that passes the stored NavController and AppBarConfiguration, with the clicked
 * view, to one of two NavigationUI helpers chosen by kind.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavigationClickListener2 implements View.OnClickListener {

    public final int kind;
    public final AppBarConfiguration configuration;
    public final NavController navController;

    public NavigationClickListener2(NavController navController, AppBarConfiguration configuration, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.configuration = configuration;
    }


    @Override
    public final void onClick(View view) {
        // Kind 0 calls NavigationUI.d; every other kind, for example 1 or -1, calls f.
        switch (kind) {
            case 0: {
                NavigationUI.d(this.navController, this.configuration, view);
                return;
            }

            default: {
                NavigationUI.f(this.navController, this.configuration, view);
            }
        }
    }
}

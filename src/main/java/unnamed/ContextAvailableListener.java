/*
 * Callback that, once the activity's context exists, passes the activity and context to a static
 * method chosen by kind: ComponentActivity.a for kind 0, and FragmentActivity.d for any other
 * kind.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ComponentActivity.a(this.activity, context);
                return;
            default:
                // Non-zero kinds need the activity to be a FragmentActivity, or the cast throws
                // ClassCastException.
                FragmentActivity.d((FragmentActivity) this.activity, context);
                return;
        }
    }
}

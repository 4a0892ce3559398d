/*
 * Registers a back callback for a MaterialBackHandler with the dispatcher found from a View,
 * keeping the one registered callback in a field so later calls can skip or undo the registration.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class OnBackInvokedHelper implements BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(final MaterialBackHandler backHandler) {
        Objects.requireNonNull(backHandler);
        return new MaterialBackCallback(backHandler, 0);
    }

    @DoNotInline
    public void registerCallback(@NonNull MaterialBackHandler backHandler, @NonNull View sheet, boolean morphSheetElevationToContainer) {
        // A callback is already held, so a second registration is skipped rather than adding a
        // duplicate.
        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = sheet.findOnBackInvokedDispatcher();
        // With no dispatcher found from the view, nothing is registered and callback stays null.
        if (dispatcher == null) {
            return;
        }
        callback = createCallback(backHandler);
        // Priority 1000000 rather than 0 lets this callback run ahead of callbacks registered at a
        // lower priority.
        dispatcher.registerOnBackInvokedCallback(morphSheetElevationToContainer ? 1000000 : 0, callback);
    }

    @DoNotInline
    public void unregisterCallback(@NonNull View sheet) {
        OnBackInvokedDispatcher dispatcher = sheet.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}

/*
 * Bridges the activity result API to coroutines. startForResult registers a one-shot launcher,
 * launches the intent, and resumes the caller with the result code and data. A shared counter
 * keeps every registration's key distinct, and the launcher is unregistered whichever way the call
 * ends.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.brarotro.conversations.sdk.models.ActivityResult
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Starts an intent for a result through the activity's ActivityResultRegistry and suspends until
 * the result comes back. Each call registers its own launcher under a fresh key and unregisters it
 * once the result arrives or the caller is cancelled.
 */
class ActivityResultProvider {

    suspend fun startForResult(intent: Intent, activity: AppCompatActivity?): ActivityResult? {
        // Without an activity there is no registry to start the intent from.
        if (activity == null) {
            return null
        }
        return suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<Intent>? = null
            // Registered without a LifecycleOwner, so the registry will not unregister it by
            // itself; the result callback and the cancellation handler both do so.
            launcher = activity.activityResultRegistry.register(
                KEY_PREFIX + nextKey.getAndIncrement(),
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                launcher?.unregister()
                // A caller that was cancelled before the result arrived is not resumed.
                if (continuation.isActive) {
                    continuation.resume(ActivityResult(result.resultCode, result.data))
                }
            }
            continuation.invokeOnCancellation { launcher?.unregister() }
            launcher.launch(intent)
        }
    }

    private companion object {
        const val KEY_PREFIX = "unnamed.ActivityResultProvider#"
        /**
         * Shared by all instances, so keys stay unique across the process.
         */
        val nextKey = AtomicInteger()
    }
}

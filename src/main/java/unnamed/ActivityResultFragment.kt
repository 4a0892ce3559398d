/*
 * Bridges an activity result into a coroutine: a launch through launcher completes deferredValue
 * with the ActivityResult, which callers can await.
 */
package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred

class ActivityResultFragment : Fragment() {
    val deferredValue = CompletableDeferred<Any>()

    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        deferredValue.complete(result)
    }
}

/*
 * Bridges a permission request to LiveData: a listener is attached only while observers are
 * active, and every result replaces the value.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionLiveData(val request: PermissionRequest) : LiveData<List<PermissionStatus>>() {

    var listener: PermissionRequest.Listener? = null

    override fun onActive() {
        super.onActive()
        // Forwards each permission result to the observers.
        val listener = object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                value = result
            }
        }
        // A new listener is created and added on every activation, so each activation must be
        // matched by onInactive removing it.
        request.addListener(listener)
        this.listener = listener
    }

    override fun onInactive() {
        super.onInactive()
        // Removing before clearing ensures the request drops the listener; when nothing was added,
        // the null check skips the call.
        listener?.let(request::removeListener)
        listener = null
    }
}

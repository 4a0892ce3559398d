/*
 * Base for injected fragments. It logs lifecycle steps through the injected manager and provides
 * flow helpers bound to the view lifecycle. It also turns the activity-result callback API into a
 * suspending call. Messages and links go to the host activity by casting it to MessageFactory or
 * LinkOpener, so a host that implements neither makes those calls throw ClassCastException.
 */
package com.brarotro.conversations.app.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.app.managers.FirebaseManager
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.ActivityResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {
    @Inject
    lateinit var firebaseManager: FirebaseManager

    /**
     * Holds the pending result of the most recent launchForResult. Each call replaces it, so the
     * callback completes only the latest deferred.
     */
    private lateinit var activityResultDeferred: CompletableDeferred<ActivityResult?>
    /**
     * Registered while the fragment is being constructed, because the result API requires
     * registration before the fragment is created. The isInitialized check ignores any result that
     * arrives when no launch has been made.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (::activityResultDeferred.isInitialized) {
            activityResultDeferred.complete(ActivityResult(result.resultCode, result.data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseManager.log("${javaClass.simpleName} created")
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseManager.log("${javaClass.simpleName} destroyed")
    }

    override fun onStart() {
        super.onStart()
        firebaseManager.log("${javaClass.simpleName} started")
    }

    override fun onStop() {
        super.onStop()
        firebaseManager.log("${javaClass.simpleName} stopped")
    }

    /**
     * Uses viewLifecycleOwner, so call it only while the fragment's view exists, between
     * onCreateView and onDestroyView.
     */
    fun <T> Flow<T>.flowWithViewLifecycle(
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    ): Flow<T> = flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState)

    fun <T> Flow<T>.launchInLifecycleScope(): Job = launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * If no activity can resolve the intent, the call returns null at once without launching
     * anything. Otherwise it suspends until the registered callback supplies the result code and
     * data.
     */
    suspend fun launchForResult(intent: Intent): ActivityResult? {
        activityResultDeferred = CompletableDeferred()
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            resultLauncher.launch(intent)
        } else {
            activityResultDeferred.complete(null)
        }
        return activityResultDeferred.await()
    }

    fun messageFactory(): MessageFactory {
        return activity as MessageFactory
    }

    fun openLink(url: String) {
        return (activity as LinkOpener).openLink(url)
    }

    /**
     * The default lifecycle belongs to the view, not the fragment, so the collection is cancelled
     * when the view is destroyed.
     */
    fun <T> Flow<T>.launchWithLifecycle(
        lifecycle: Lifecycle = viewLifecycleOwner.lifecycle,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    ): Job = flowWithLifecycle(lifecycle, minActiveState)
        .launchIn(lifecycle.coroutineScope)

    /**
     * Shown as a long snackbar through the host's MessageFactory.
     */
    fun showNoInternetError() {
        messageFactory().showMessage(
            msg = getString(R.string.no_internet_connection),
            duration = Snackbar.LENGTH_LONG,
        )
    }
}

/*
 * Keeps a repeating heartbeat call running for one agent while the app process is in the
 * foreground. startHeartbeat stores the agent id, registers this object as a process lifecycle
 * observer on the main thread, and launches a loop on the IO dispatcher. onStop cancels the loop
 * and onStart relaunches it from the stored id. stopHeartbeat unregisters the observer, cancels
 * the loop and clears the id, so a later onStart does nothing. startJob and stopJob share one
 * lock, so the old loop is always cancelled before a new one is recorded.
 */
package com.brarotro.conversations.app.managers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.app.usecase.login.SendLogoutIntent
import com.brarotro.conversations.app.utils.stateLog
import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.managers.AgentsManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class HeartbeatManagerImpl @Inject constructor(
    private val sendLogoutIntent: SendLogoutIntent,
    private val agentsManager: AgentsManager,
    private val processLifecycleOwner: LifecycleOwner
) : HeartbeatManager, DefaultLifecycleObserver {

    /**
     * Last id given to startHeartbeat. onStart resumes with it, and null means no heartbeat is
     * wanted.
     */
    @Volatile
    private var agentId: String? = null

    @Volatile
    private var heartbeatJob: Job? = null

    /**
     * The lock is reentrant, so startJob can call stopJob while already holding it.
     */
    private val LOCK = Any()

    private fun startJob(agentId: String) {
        synchronized(LOCK) {
            stopJob()
            val job = Job()
            heartbeatJob = job
            // The fresh Job becomes the parent of the launched loop, so cancelling heartbeatJob in
            // stopJob ends that loop.
            val scope = processLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + job) {
                while (isActive) {
                    runCatching {
                        agentsManager.heartbeat(agentId)
                    }.onFailure { exception ->
                        if (exception is InvalidTokenException) {
                            sendLogoutIntent()
                        }
                        Timber.e(exception, "Failed heartbeat ${exception.message}!")
                    }

                    // Waits HEARTBEAT_INTERVAL between calls; delay is cancellable, so the loop
                    // ends here once the job is cancelled.
                    delay(HEARTBEAT_INTERVAL)
                }
            }
            Timber.d("Heartbeat started for agentId: $agentId! Job state: ${scope.stateLog}")
        }
    }

    private fun stopJob() {
        synchronized(LOCK) {
            val currentJob = heartbeatJob
            if (currentJob?.isActive == true) {
                currentJob.cancel()
                Timber.d("Heartbeat stopped for agentId: $agentId!  Job state: ${currentJob.stateLog}")
            }
            heartbeatJob = null
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Adding the observer while the process is already started replays onStart; this check
        // stops that from launching a second loop.
        if (heartbeatJob?.isActive != true) {
            agentId?.let { startJob(it) }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopJob()
    }

    override fun startHeartbeat(agentId: String) {
        processLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            processLifecycleOwner.lifecycle.addObserver(this@HeartbeatManagerImpl)
        }
        this.agentId = agentId
        startJob(agentId)
    }

    override fun stopHeartbeat() {
        processLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            processLifecycleOwner.lifecycle.removeObserver(this@HeartbeatManagerImpl)
        }
        stopJob()
        // Cleared after stopping, so onStart has no id to resume with.
        agentId = null
    }
}

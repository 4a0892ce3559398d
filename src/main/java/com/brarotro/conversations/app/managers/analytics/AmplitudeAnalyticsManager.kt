/*
 * Sends analytics events to Amplitude through a shared EventOptions object, a queue of pending
 * event builders and a mutex. identify fills those options and sends user properties, so events
 * sent after it carry the agent's user and device fields. trackEvent only enqueues a builder; a
 * ticker flow on the application scope drains the queue every sampling period, building each event
 * with the agent locale at send time.
 */
package com.brarotro.conversations.app.managers.analytics

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.amplitude.android.Amplitude
import com.amplitude.core.events.EventOptions
import com.amplitude.core.events.Identify
import com.brarotro.conversations.app.di.ApplicationScope
import com.brarotro.conversations.app.usecase.agent.GetAgentLocale
import com.brarotro.conversations.app.utils.LocaleUtil
import com.brarotro.conversations.app.utils.tickerFlow
import com.brarotro.conversations.sdk.models.agent.Agent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class AmplitudeAnalyticsManager @Inject constructor(
    private val amplitude: Amplitude,
    private val getAgentLocale: GetAgentLocale,
    @ApplicationContext private val context: Context,
    @ApplicationScope private val appScope: CoroutineScope,
) : AnalyticsManager {

    /**
     * One instance shared by identify and every tracked event; identify mutates it in place, so
     * events sent before identify go out with the options as they stood then.
     */
    private val eventOptions = EventOptions()
    /**
     * Builders waiting for the next drain; a concurrent queue because enqueueing coroutines and
     * the draining ticker touch it from different threads.
     */
    private val eventsSample = ConcurrentLinkedQueue<AnalyticsManager.EventBuilder>()

    // Job is encapsulated and managed internally
    private var eventsJob: Job? = null

    /**
     * An event can wait up to about 5000 ms in the queue before it is tracked.
     */
    private val samplingPeriodMillis = 5000L

    /**
     * Guards enqueueing and draining so a builder is not added while a batch is being removed.
     */
    private val mutex = Mutex()

    override fun flush() {
        amplitude.flush()
    }

    override fun identify(agent: Agent) {
        amplitude.setUserId(agent.userId?.addIO())

        // The group is set only when the agent has an account key.
        agent.accountKey?.let { accountKey ->
            amplitude.setGroup("AccountId", accountKey.addIO())
        }

        eventOptions.apply {
            userId = agent.userId?.addIO()
            platform = "Android"
            deviceBrand = Build.BRAND
            deviceManufacturer = Build.MANUFACTURER
            deviceModel = Build.MODEL
            deviceId = Build.ID
            appVersion = "2.8.0 (240) 2.8.0 (240)"
            // The safe cast leaves carrier null instead of throwing when the service is not a
            // TelephonyManager.
            carrier = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
            language = LocaleUtil.getLanguage(context.resources)
            osVersion = AnalyticsManager.Values.OS_VERSION
        }

        val identify = Identify().apply {
            set("MobileAppVersion", "2.8.0 (240) 2.8.0 (240)")
            set("MobileDeviceModel", AnalyticsManager.Values.DEVICE_MODEL)
            set("AppLanguage", getAgentLocale())
            set("MobileOsName", "Android")
            set("MobileOsVersion", AnalyticsManager.Values.OS_VERSION)
        }
        amplitude.identify(identify, eventOptions)
    }

    override fun reset() {
        amplitude.reset()
    }

    override fun trackEvent(builder: AnalyticsManager.EventBuilder) {
        try {
            // Queued events are sent in batches once per sampling period
            if (eventsJob?.isActive != true) {
                eventsJob = tickerFlow(samplingPeriodMillis)
                    .onEach {
                        val iterator = eventsSample.iterator()
                        mutex.withLock {
                            while (iterator.hasNext()) {
                                // The locale is read when the batch is drained, not when the event
                                // was queued.
                                val event = iterator.next().build(getAgentLocale())
                                amplitude.track(event.name, event.params, eventOptions)
                                Timber.tag(javaClass.simpleName).d("Event tracked: ${event.name} with params: ${event.params}")
                                // Removal comes after tracking, so a builder whose build or track
                                // throws stays queued and is retried by the next ticker.
                                iterator.remove()
                            }
                        }
                    }.catch { e ->
                        Timber.tag(javaClass.simpleName).e(e, "Could not track event.")
                    }.launchIn(appScope)
            }
            appScope.launch {
                mutex.withLock {
                    // The check uses the builders' equality, so two equal builders queued within
                    // one period yield a single event.
                    if (!eventsSample.contains(builder)) {
                        eventsSample.add(builder)
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures while starting the ticker or launching the enqueue are logged, not passed
            // to the caller.
            Timber.tag("AmplitudeAnalyticsManager").e(e, "Could not track event.")
        }
    }

    override fun trackException(e: Throwable): Boolean {
        return super.trackException(e)
    }

    private fun String.addIO(): String {
        return this
    }
}

package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

/**
 * Utility methods for Amplitude plugins
 */
object AmplitudePluginUtils {

    /**
     * Stores the Amplitude instance in the plugin
     */
    @JvmStatic
    fun attachAmplitude(plugin: Plugin, amplitude: Amplitude) {
        // This is the only place the plugin receives its Amplitude instance; call it before the
        // plugin handles events.
        plugin.amplitude = amplitude
    }

    /**
     * Does nothing
     */
    @JvmStatic
    fun teardown(plugin: Plugin) {
    }

    /**
     * @return the passed event, unchanged
     */
    @JvmStatic
    fun processEvent(plugin: Plugin, event: BaseEvent): BaseEvent {
        // Returning the event unchanged lets it pass on; returning null is never done here.
        return event
    }
}

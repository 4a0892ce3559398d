/*
 * Declares an analytics contract and the catalogue of events sent through it. Each EventBuilder
 * subclass fills a shared mutable paramsMap, first from its constructor arguments and then from
 * any fluent setters. build then turns it into an Event, adding a language for builders that
 * implement HasLanguage and merging caller segmentation last. The Values, Attributes and Events
 * objects hold the display strings, parameter keys and event names that the builders put into that
 * map. Builders are Parcelable, but only primary-constructor values survive parceling, so state
 * added later is rebuilt or lost.
 */
package com.brarotro.conversations.app.managers.analytics

import android.os.Build
import android.os.Parcelable
import com.brarotro.conversations.app.models.calls.transfer.CallTransferType
import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchType
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

interface AnalyticsManager {
    fun identify(agent: Agent)
    fun trackEvent(builder: EventBuilder)
    fun reset()
    fun flush()

    // Network and cancellation errors are expected and are not worth tracking
    fun trackException(throwable: Throwable): Boolean =
        throwable !is InternetNotReachableException &&
                throwable !is SocketTimeoutException &&
                throwable !is SocketException &&
                throwable !is CancellationException &&
                throwable !is SSLException

    /**
     * description is the human-readable text that ErrorOccurred puts under error_origin, e.g.
     * APP_VALIDATION gives "App - validation".
     */
    enum class ErrorOrigin(val description: String) {
        API("API"),
        APP_VALIDATION("App - validation"),
        APP_OTHER("App - other")
    }

    /**
     * The constructor is private, so only classes nested in EventBuilder can subclass it. The
     * vararg pairs seed paramsMap in order, and a later pair with the same key overwrites an
     * earlier one.
     */
    abstract class EventBuilder private constructor(
        val name: String,
        vararg params: Pair<String, Any>
    ) : Parcelable {
        /**
         * Subclass initialisers, secondary constructors, fluent setters and build all write into
         * this one map.
         */
        val paramsMap: MutableMap<String, Any> = mutableMapOf(*params)

        /**
         * Mutates paramsMap in place and does not rebuild it, so the returned Event holds this
         * same map instance. A second build on the same builder starts from everything the first
         * one added.
         */
        open fun build(
            locale: String,
            addSegmentation: Map<String, Any> = emptyMap(),
        ): Event {
            // Only builders implementing HasLanguage, here AbsLocalAttributesEventBuilder and its
            // subclasses, get a language entry. Other builders ignore the locale argument.
            if (this is HasLanguage) {
                addLanguage(locale)
            }

            // Segmentation is merged after the builder's own values, so a segmentation key that
            // matches an existing one, such as language, wins.
            paramsMap.putAll(addSegmentation)

            return Event(
                name = name,
                params = paramsMap
            )
        }

        @Parcelize
        data class SearchUsed(
            private val searchType: ConversationsSearchType
        ) : EventBuilder(
            Events.SEARCH_USED,
            Attributes.SEARCH_TYPE to searchType.name
        )

        @Parcelize
        data class PushNotificationInteracted(
            private val alertType: String,
            private val interactionType: String
        ) : EventBuilder(
            Events.PUSH_NOTIFICATIONS_INTERACTED,
            Attributes.ALERT_TYPE to alertType,
            Attributes.INTERACTION_TYPE to interactionType
        ) {
            /**
             * Fixes alert_type to ALERT_TYPE_MESSAGE and adds a count entry. count is not a
             * primary-constructor property, so equals, copy and parceling do not carry it. After
             * unparceling, the map holds only alert_type and interaction_type.
             */
            constructor(
                interactionType: String,
                count: Int
            ) : this(ALERT_TYPE_MESSAGE, interactionType) {
                paramsMap[Attributes.COUNT] = count
            }

            companion object {
                const val ALERT_TYPE_MESSAGE = "Message"
                const val ALERT_TYPE_NEW_IN_QUEUE = "New in queue"
                const val ALERT_TYPE_ASSIGNED = "Assigned"
                const val INTERACTION_TYPE_MARK_AS_READ = "Mark as read"
                const val INTERACTION_TYPE_REPLY = "Reply"
                const val INTERACTION_TYPE_OPEN_CONVERSATION = "Open conversation"
            }
        }

        /**
         * As a singleton, its single paramsMap lives for the whole process, so segmentation keys
         * from one build remain in later builds unless overwritten.
         */
        @Parcelize
        data object QueueAvailabilityChanged : EventBuilder(
            Events.QUEUE_AVAILABILITY_CHANGED,
        )

        @Parcelize
        data object UserSignedOut : EventBuilder(
            Events.USER_SIGNED_OUT_EVENT,
        )

        /**
         * A plain object sharing one paramsMap across every sign-in event. It still gets the
         * device attributes and a fresh language value on each build.
         */
        @Parcelize
        object UserSignedIn : AbsLocalAttributesEventBuilder(
            Events.USER_SIGNED_IN_EVENT,
        )

        /**
         * device_type is always "Android" here, and only action varies.
         */
        @Parcelize
        data class TotpMobileAuthEnrollmentAction(
            val action: String
        ) : EventBuilder(
            Events.MOBILE_AUTH_ENROLLMENT_ACTION,
            Attributes.DEVICE_TYPE to Values.ANDROID_OS_NAME,
            Attributes.ACTION to action
        )

        @Parcelize
        data class TotpMobileAuthEnrollment(
            val validation: String
        ) : EventBuilder(
            Events.MOBILE_AUTH_ENROLLMENT,
            Attributes.VALIDATION to validation
        )

        @Parcelize
        data class AudioRecordingUsed(
            private val channel: MessageChannel
        ) : EventBuilder(
            Events.AUDIO_RECORDING_USED,
            Attributes.CHANNEL to channel.name
        )

        @Parcelize
        data class GlobalViewSelected(
            val viewName: String
        ) : EventBuilder(
            Events.GLOBAL_VIEW_SELECTED,
            Attributes.VIEW_NAME to viewName
        )

        @Parcelize
        data class ConversationAttributeChanged(
            private val attribute: String
        ) : EventBuilder(
            Events.CONVERSATION_ATTRIBUTE_CHANGED,
            Attributes.ATTRIBUTE to attribute
        )

        @Parcelize
        data class ChatActions(
            val action: String
        ) : EventBuilder(
            Events.MY_WORK_AGENT_CHAT_ACTION,
            Attributes.CHAT_ACTION to action
        )

        /**
         * Title-cases only a lowercase first character of the enum name, e.g. "away" becomes
         * "Away". An uppercase name such as "ONLINE" is left unchanged.
         */
        @Parcelize
        data class AgentStatusChanged(
            private val oldStatus: AgentStatus,
            private val newStatus: AgentStatus,
        ) : EventBuilder(
            Events.AGENT_STATUS_CHANGED,
            Attributes.OLD_STATUS to oldStatus.name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            Attributes.NEW_STATUS to newStatus.name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        )

        @Parcelize
        data class CustomerCardUsed(
            val action: String
        ) : EventBuilder(
            Events.MY_WORK_CUSTOMER_CARD_USED,
            Attributes.ACTION_USED to action
        )

        /**
         * The default action equals Values.CARD_EXPANDED.
         */
        @Parcelize
        data class CustomCardUsed(
            private val action: String = "Card expanded"
        ) : EventBuilder(
            Events.MY_WORK_CUSTOM_CARD_USED,
            Attributes.ACTION_USED to action
        ) {
            // Reports the HTTP verb as the action, e.g. HttpMethod.PATCH gives action_used =
            // "PATCH".
            constructor(httpMethod: HttpMethod) : this(action = httpMethod.name)

            enum class HttpMethod {
                POST,
                PUT,
                GET,
                PATCH
            }
        }

        /**
         * Unlike EventBuilder, this constructor is open to its nested subclasses and passes the
         * pairs straight through. The fluent methods below write into paramsMap immediately, not
         * at build time.
         */
        abstract class CallAdvancedFeatures constructor(
            name: String,
            vararg params: Pair<String, Any>
        ) : EventBuilder(
            name = name,
            params = *params
        ) {
            /**
             * Each setter returns the receiver typed as EventBuilder, so chaining to another
             * setter needs a reference of the concrete type. Calling a setter again replaces its
             * key.
             */
            fun callType(type: CallType): EventBuilder = apply {
                this.paramsMap[Attributes.CALL_TYPE] = type.value
            }

            /**
             * true maps to "inbound" and false to "outbound".
             */
            fun callDirection(isIncoming: Boolean): EventBuilder = apply {
                this.paramsMap[Attributes.CALL_DIRECTION] =
                    if (isIncoming) Values.Call.DIRECTION_INBOUND else Values.Call.DIRECTION_OUTBOUND
            }

            /**
             * true maps to "webrtc" and false to "pstn".
             */
            fun isWebrtc(isWebrtc: Boolean): EventBuilder = apply {
                this.paramsMap[Attributes.WEBRTC_PSTN] =
                    if (isWebrtc) Values.Call.WEBRTC else Values.Call.PSTN
            }

            /**
             * value is the lowercase string stored under call_type.
             */
            enum class CallType(val value: String) {
                AUDIO(Values.Call.TYPE_AUDIO),
                VIDEO(Values.Call.TYPE_VIDEO)
            }
        }

        @Parcelize
        class CallAdvancedFeaturesUsed : CallAdvancedFeatures(
            name = Events.MY_WORK_CALL_MODAL_ADVANCED_FEATURES_USED
        ) {
            @IgnoredOnParcel
            private var mute: Int = 0

            @IgnoredOnParcel
            private var stopStartVideo: Int = 0

            /**
             * Holds only the last transfer type set. null means no transfer was recorded.
             */
            @IgnoredOnParcel
            private var transfer: CallTransferType? = null

            @IgnoredOnParcel
            private var dialpad: Int = 0

            @IgnoredOnParcel
            private var agentNetworkIssue: Int = 0

            @IgnoredOnParcel
            private var hold: Int = 0

            @IgnoredOnParcel
            private var camera: Boolean = false

            @IgnoredOnParcel
            private var speaker: Boolean = false

            fun transfer(to: CallTransferType): EventBuilder = apply {
                transfer = to
            }

            /**
             * A null argument keeps the current flag, while false clears it. Flags start false, so
             * audioVideoSettings(camera = true) then audioVideoSettings(speaker = true) leaves
             * both set.
             */
            @Suppress("KotlinConstantConditions")
            fun audioVideoSettings(
                camera: Boolean? = null,
                speaker: Boolean? = null
            ): EventBuilder = apply {
                if (camera != null) this.camera = camera
                if (speaker != null) this.speaker = speaker
            }

            /**
             * Each call adds one, e.g. mute() twice gives #mute = 2 at build.
             */
            fun mute(): EventBuilder = apply { mute++ }

            fun stopStartVideo(): EventBuilder = apply { stopStartVideo++ }

            fun dialPad(): EventBuilder = apply { dialpad++ }

            fun hold(): EventBuilder = apply { hold++ }

            fun agentNetworkIssue(): EventBuilder = apply {
                agentNetworkIssue++
            }

            /**
             * Produces "True" or "False" from a Boolean.
             */
            private fun Boolean.toStringCapitalize() = this.toString().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            /**
             * Overwrites every counter and transfer key on each build, so a rebuild reflects the
             * current counts. It then delegates to EventBuilder.build for language and
             * segmentation.
             */
            override fun build(locale: String, addSegmentation: Map<String, Any>): Event {
                paramsMap[Attributes.MUTE] = mute
                paramsMap[Attributes.STOP_START_VIDEO] = stopStartVideo
                // Exactly one of the three transfer flags is "True" when a transfer was set. For
                // example, TO_QUEUE gives agent "False", queue "True", ext number "False", and
                // null gives "False" for all three.
                paramsMap[Attributes.TRANSFER_TO_AGENT] =
                    (transfer == CallTransferType.TO_AGENT).toStringCapitalize()
                paramsMap[Attributes.TRANSFER_TO_QUEUE] =
                    (transfer == CallTransferType.TO_QUEUE).toStringCapitalize()
                paramsMap[Attributes.TRANSFER_TO_EXT_NUMBER] =
                    (transfer == CallTransferType.TO_EXT_NUMBER).toStringCapitalize()
                paramsMap[Attributes.DIALPAD] = dialpad
                paramsMap[Attributes.AGENT_NETWORK_ISSUE] = agentNetworkIssue
                paramsMap[Attributes.HOLD] = hold
                // Both flags give "camera,speaker" and camera alone gives "camera". When neither
                // is set, the key is not written at all, rather than written as empty.
                val audioAndVideoSetting = when {
                    camera && speaker -> Values.Call.FEATURE_CAMERA_SPEAKER
                    camera -> Values.Call.FEATURE_CAMERA
                    speaker -> Values.Call.FEATURE_SPEAKER
                    else -> null
                }
                audioAndVideoSetting?.let {
                    paramsMap[Attributes.AUDIO_AND_VIDEO_SETTINGS_USED] = it
                }
                return super.build(locale, addSegmentation)
            }
        }

        /**
         * Carries only the event name plus whatever the inherited call setters add.
         */
        @Parcelize
        class CallAdvancedFeaturesNotUsed constructor() : CallAdvancedFeatures(
            name = Events.MY_WORK_CALL_MODAL_ADVANCED_FEATURES_NOT_USED
        )

        /**
         * Inherits the app, device and OS attributes and the language from
         * AbsLocalAttributesEventBuilder. screen and errorOrigin are reported by their description
         * text, e.g. "Call transfer" and "API".
         */
        @Parcelize
        data class ErrorOccurred(
            private val screen: Screen,
            private val errorOrigin: ErrorOrigin,
            private val errorRaw: String,
            private val errorMessage: String
        ) : AbsLocalAttributesEventBuilder(
            Events.ERROR_OCCURRED,
            Attributes.SCREEN to screen.description,
            Attributes.ERROR_ORIGIN to errorOrigin.description,
            Attributes.ERROR_RAW to errorRaw,
            Attributes.ERROR_MESSAGE to errorMessage
        )

        /**
         * Adds the same app version, device model, OS version and OS name to every subclass's
         * event, and implements HasLanguage so build adds the locale.
         */
        abstract class AbsLocalAttributesEventBuilder(
            name: String,
            vararg params: Pair<String, Any>
        ) : EventBuilder(name, *params), HasLanguage {
            /**
             * Runs after EventBuilder's initialiser has filled paramsMap from the constructor
             * pairs, so these four entries override any pair using the same key.
             */
            init {
                paramsMap.putAll(
                    mapOf(
                        Attributes.APP_VERSION to Values.APP_VERSION,
                        Attributes.DEVICE_MODEL to Values.DEVICE_MODEL,
                        Attributes.OS_VERSION to Values.OS_VERSION,
                        Attributes.OS_NAME to Values.ANDROID_OS_NAME,
                    )
                )
            }

            /**
             * Overwritten on each build, so the latest locale passed to build is the one sent.
             */
            override fun addLanguage(locale: String) {
                paramsMap[Attributes.LANGUAGE] = locale
            }
        }
    }

    /**
     * params is whatever map the builder passed, which is the builder's own paramsMap when built
     * by EventBuilder.build.
     */
    data class Event(val name: String, var params: Map<String, Any> = emptyMap())

    /**
     * A marker checked by EventBuilder.build with an is-test. Implementing it is the only way a
     * builder receives the locale.
     */
    fun interface HasLanguage {
        fun addLanguage(locale: String)
    }

    /**
     * description is the text stored under the screen key, e.g. CONVERSATION_CHAT gives
     * "Conversation chat".
     */
    enum class Screen(val description: String) {
        LOGIN_SCREEN("Login screen"),
        ENROLMENT_SCREEN("TOTP Enrolment screen"),
        CONVERSATION_LIST("Conversation list"),
        USER_DETAIL("User detail"),
        CONVERSATION_CHAT("Conversation chat"),
        CREATE_CONVERSATION("Create conversation"),
        CONVERSATIONS_SEARCH("Search conversations"),
        CONVERSATIONS_HANDLING("Conversations handling"),
        CALL_WRAP_UP("Call wrap up"),
        CALL_TRANSFER("Call transfer")
    }

    object Values {
        /**
         * A function value, not a string, e.g. FAILED("Token") gives "Failed - Token".
         */
        val FAILED = { value: String -> "Failed - $value" }
        /**
         * Read from android.os.Build once, when Values is first used, e.g. "14 API-34".
         */
        val OS_VERSION = "${Build.VERSION.RELEASE} API-${Build.VERSION.SDK_INT}"
        /**
         * Manufacturer and model joined by a space.
         */
        val DEVICE_MODEL = "${Build.MANUFACTURER} ${Build.MODEL}"
        const val APP_VERSION = "2.8.0 (240) 2.8.0 (240)"
        const val ANDROID_OS_NAME = "Android"
        const val SUCCESS = "Success"
        const val TOKEN = "Token"
        const val QR_CODE = "QR code"
        const val CONVERSATION_UNLINKED_FROM_PERSON = "Conversation unlinked from person"
        const val CONVERSATION_LINKED_TO_PERSON = "Conversation linked to person"
        const val TEMPLATE_USED = "Template used"
        const val MACRO_USED = "Macro used"
        const val GENERATE_LINK_USED = "Generate link used"
        const val CARD_EXPANDED = "Card expanded"

        /**
         * Strings written by the CallAdvancedFeatures setters and by
         * CallAdvancedFeaturesUsed.build.
         */
        object Call {
            const val TYPE_AUDIO = "audio"
            const val TYPE_VIDEO = "video"
            const val DIRECTION_INBOUND = "inbound"
            const val DIRECTION_OUTBOUND = "outbound"
            const val WEBRTC = "webrtc"
            const val PSTN = "pstn"
            /**
             * Comma-joined form used when both camera and speaker were turned on.
             */
            const val FEATURE_CAMERA_SPEAKER = "camera,speaker"
            const val FEATURE_CAMERA = "camera"
            const val FEATURE_SPEAKER = "speaker"
        }

        object View {
            const val MY_CONVERSATIONS = "My Conversations"
            const val UNASSIGNED = "Unassigned"
            const val HISTORY = "History"
            const val CALLBACK = "Callback"
            const val ALL = "All"
            const val ALL_CHATBOTS = "All Chatbots"
        }
    }

    /**
     * Parameter keys used in paramsMap. The #-prefixed keys that CallAdvancedFeaturesUsed.build
     * fills hold Int counts, not strings.
     */
    object Attributes {
        const val APP_VERSION = "app_version"
        const val DEVICE_MODEL = "device_model"
        const val OS_VERSION = "os_version"
        const val OS_NAME = "os_name"
        const val CHANNEL = "channel"
        const val SEARCH_TYPE = "search_type"
        const val ALERT_TYPE = "alert_type"
        const val INTERACTION_TYPE = "interaction_type"
        const val SCREEN = "screen"
        const val NEW_SCREEN = "new_screen"
        const val SCREEN_TIME = "screen_time"
        const val VIEW_NAME = "view_name"
        const val ATTRIBUTE = "attribute"
        const val AGENT_NETWORK_ISSUE = "#agent_network_issue"
        const val HOLD = "#hold"
        const val TRANSFER_TO_AGENT = "transfer_to_agent"
        const val TRANSFER_TO_QUEUE = "transfer_to_queue"
        const val TRANSFER_TO_EXT_NUMBER = "transfer_to_ext_number"
        const val STOP_START_VIDEO = "#stop_start_video"
        const val AUDIO_AND_VIDEO_SETTINGS_USED = "audio_and_video_settings_used"
        const val MUTE = "#mute"
        const val SPEAKER = "#speaker"
        const val DIALPAD = "#dialpad"
        const val WEBRTC_PSTN = "webrtc_pstn"
        const val CALL_DIRECTION = "call_direction"
        const val CALL_TYPE = "call_type"
        const val ERROR_ORIGIN = "error_origin"
        const val ERROR_RAW = "error_raw"
        const val ERROR_MESSAGE = "error_message"
        const val OLD_STATUS = "old_status"
        const val NEW_STATUS = "new_status"
        const val COUNT = "count"
        const val CHAT_ACTION = "chat_action"
        const val ACTION_USED = "action_used"
        const val CITY_GEOLOCATION = "city_geolocation"
        const val COUNTRY_GEOLOCATION = "country_geolocation"
        const val CCAAS_ROLE = "CcaaSRole"
        const val CUSTOMER_COUNTRY = "CustomerCountry"
        const val CUSTOMER_REGION = "CustomerRegion"
        const val USER_LANGUAGE = "UserLanguage"
        const val USER_ROLE = "UserRole"
        const val USER_FIRST_NAME = "UserFirstName"
        const val USER_LAST_NAME = "UserLastName"
        const val USERNAME = "Username"
        const val ACCOUNT_STATUS = "AccountStatus"
        const val LANGUAGE = "language"
        const val VALIDATION = "validation"
        const val DEVICE_TYPE = "device_type"
        const val ACTION = "action"
    }

    /**
     * Event names passed as the name of each builder and carried unchanged into Event.name.
     */
    object Events {
        const val SEARCH_USED = "Conversations Mobile | Search used"

        const val PUSH_NOTIFICATIONS_INTERACTED =
            "Conversations Mobile | Push notifications interacted"
        const val QUEUE_AVAILABILITY_CHANGED = "Conversations Mobile | Queue Availability Changed"
        const val USER_SIGNED_OUT_EVENT = "Conversations Mobile | User Signed Out"
        const val USER_SIGNED_IN_EVENT = "Conversations Mobile | User Signed In"
        const val MOBILE_AUTH_ENROLLMENT =
            "Conversations Mobile | Settings - Mobile Authentication Enrollment"
        const val MOBILE_AUTH_ENROLLMENT_ACTION =
            "Conversations Mobile | Settings - Mobile Authentication Enrollment Action"
        const val AUDIO_RECORDING_USED = "Conversations Mobile | Audio recording used"
        const val GLOBAL_VIEW_SELECTED = "Conversations Mobile | Global View Selected"
        const val CONVERSATION_ATTRIBUTE_CHANGED =
            "Conversations Mobile | Conversation attribute change"
        const val MY_WORK_AGENT_CHAT_ACTION =
            "Conversations Mobile | My Work - Agent Chat Actions"
        const val AGENT_STATUS_CHANGED = "Conversations Mobile | Agent Status Changed"
        const val MY_WORK_CUSTOMER_CARD_USED =
            "Conversations Mobile | My Work - Customer Card Used"
        const val MY_WORK_CUSTOM_CARD_USED =
            "Conversations Mobile | My Work - Custom Card Used"
        const val MY_WORK_CALL_MODAL_ADVANCED_FEATURES_USED =
            "Conversations Mobile | My Work - Call Modal Advanced Features Used"
        const val MY_WORK_CALL_MODAL_ADVANCED_FEATURES_NOT_USED =
            "Conversations Mobile | My Work - Call Modal Advanced Features Not Used"
        const val ERROR_OCCURRED = "Conversations Mobile | Error Occurred"
    }

}

/*
 * Builds the SDK's object graph: one Moshi codec, encrypted storage, an OkHttp client with a fixed
 * interceptor chain and a token authenticator, one API communicator, and the feature managers
 * built on that communicator. Constructing the module sets the process-wide environment. It also
 * eagerly creates the codec, storage, token provider, error parser, converters and most
 * interceptors; everything else sits behind Kotlin lazy delegates that resolve on first .value.
 * Any manager pulls the communicator, which pulls the HTTP client, authenticator and refresher, so
 * the first manager use builds the whole network stack. Eager property initializers read earlier
 * ones, so their declaration order matters, and lambdas in place of resolved values break the
 * cycles that run through the auth manager.
 */
package com.brarotro.conversations.sdk.internal.di

import android.content.Context
import android.net.ConnectivityManager

import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.internal.api.adapters.ActionResultAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.ApiValidationErrorsAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.CallLinkConfigAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.CustomViewAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.DraftContentAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.FacebookMessengerContentCommentReplyAdapterFactory
import com.brarotro.conversations.sdk.internal.api.adapters.FacebookMessengerContentDataCommentReplyAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.LivechatWidgetAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.LocalDateAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.LocalDateTimeAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.LocationTemplateAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.MessageContentDataAdapterFactory
import com.brarotro.conversations.sdk.internal.api.adapters.MessageResponseAdapterFactory
import com.brarotro.conversations.sdk.internal.api.adapters.OffsetDateTimeAdapter
import com.brarotro.conversations.sdk.internal.api.adapters.PaginationAdapter
import com.brarotro.conversations.sdk.api.adapters.QueryConverter
import com.brarotro.conversations.sdk.internal.api.adapters.WhatsAppTemplateContentDataAdapter
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.api.communication.LogoutBroadcaster
import com.brarotro.conversations.sdk.internal.api.interceptor.ErrorResponseMapper
import com.brarotro.conversations.sdk.internal.api.interceptor.AuthRefreshInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.ApiErrorInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.AppInfoHeaderInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.AuthorizationInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.CookieAuthInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.DeviceUuidInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.IbssoAuthInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.LoggingInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.SdkHeaderInterceptor
import com.brarotro.conversations.sdk.internal.api.interceptor.TokenRefresher
import com.brarotro.conversations.sdk.internal.api.interceptor.authenticator.TokenAuthenticator
import com.brarotro.conversations.sdk.internal.converters.ConversationConverter
import com.brarotro.conversations.sdk.internal.converters.DefaultCodec
import com.brarotro.conversations.sdk.internal.converters.DefaultConverter
import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.internal.converters.SocialConverter
import com.brarotro.conversations.sdk.internal.converters.TemplateConverter
import com.brarotro.conversations.sdk.internal.managers.ApiRequestManager
import com.brarotro.conversations.sdk.internal.managers.ContactsManagerImpl
import com.brarotro.conversations.sdk.internal.managers.ContextCardsManagerImpl
import com.brarotro.conversations.sdk.internal.managers.ConversationContext
import com.brarotro.conversations.sdk.internal.managers.DefaultFormsManager
import com.brarotro.conversations.sdk.internal.managers.EmailManagerImpl
import com.brarotro.conversations.sdk.managers.agent.GetMeDelegate
import com.brarotro.conversations.sdk.internal.managers.LivechatManagerImpl
import com.brarotro.conversations.sdk.internal.managers.LocationManagerImpl
import com.brarotro.conversations.sdk.internal.managers.MacrosManagerImpl
import com.brarotro.conversations.sdk.internal.managers.ManagerDependencies
import com.brarotro.conversations.sdk.internal.managers.MessagesManagerImpl
import com.brarotro.conversations.sdk.internal.managers.PeopleManagerImpl
import com.brarotro.conversations.sdk.internal.managers.QueuesManagerImpl
import com.brarotro.conversations.sdk.internal.managers.SocialManagerImpl
import com.brarotro.conversations.sdk.internal.managers.TagsManagerImpl
import com.brarotro.conversations.sdk.internal.managers.TemplatesManagerImpl
import com.brarotro.conversations.sdk.internal.managers.AgentsManagerImpl
import com.brarotro.conversations.sdk.internal.providers.ConversationsScopes
import com.brarotro.conversations.sdk.internal.providers.ProviderListener
import com.brarotro.conversations.sdk.internal.providers.FusedLocationClientProvider
import com.brarotro.conversations.sdk.internal.providers.IbssoProvider
import com.brarotro.conversations.sdk.internal.providers.ProviderEvents
import com.brarotro.conversations.sdk.internal.providers.ProviderSettings
import com.brarotro.conversations.sdk.internal.providers.ProviderState
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneConfig
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder
import com.brarotro.conversations.sdk.internal.providers.SdkStorageHolder
import com.brarotro.conversations.sdk.internal.storage.EncryptedSdkStorage
import com.brarotro.conversations.sdk.internal.storage.StorageMarker
import com.brarotro.conversations.sdk.internal.utils.HtmlSanitizerImpl
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.managers.ContextCardsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.managers.LivechatManager
import com.brarotro.conversations.sdk.managers.LocationManager
import com.brarotro.conversations.sdk.managers.MacrosManager
import com.brarotro.conversations.sdk.managers.MessagesManager
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.managers.TagsManager
import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.agent.SubscriptionFlavor
import com.brarotro.conversations.sdk.models.agent.SubscriptionState
import com.brarotro.conversations.sdk.models.agent.SubscriptionType
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.email.graphql.EmailBodyType
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.forms.FieldType
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.FacebookTemplatePayload
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.FacebookTemplatePayloadType
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.UnknownFacebookTemplatePayload
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.button.FacebookButton
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.button.FacebookButtonType
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.button.UnknownFacebookButton
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.InstagramTemplatePayload
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.InstagramTemplatePayloadType
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.UnknownInstagramTemplatePayload
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.button.InstagramButton
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.button.InstagramButtonType
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.button.UnknownInstagramButton
import com.brarotro.conversations.sdk.models.messages.content.livechat.LivechatContent
import com.brarotro.conversations.sdk.models.messages.content.viberbot.UnknownViberBotEvent
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotContent
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.ViberBotEventType
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProvider
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProviderImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The parameter type is Env.PROD, and the value goes into CommunicationConfig.environment, which
 * all instances share. Building a second module overwrites the setting for every module, so the
 * most recently constructed one decides it.
 */
internal class ServiceModule(
    private val context: Context,
    environment: Env.PROD
) {
    /**
     * This init block runs before the property initializers declared below it. So
     * CommunicationConfig.environment is already set when the client, communicator and managers are
     * built from this instance.
     */
    init {
        // Locks on the same CommunicationConfig object that it writes, so this assignment cannot
        // interleave with other code that synchronizes on that object. The stored value is global,
        // not per instance.
        synchronized(CommunicationConfig) {
            CommunicationConfig.environment = environment
        }
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still create one
     * ConversationsScopes. The network state provider casts this value to ConversationsScopes to
     * register itself in its listeners, which works only while this initializer builds that
     * concrete class.
     */
    internal val coroutineScopeProvider: Lazy<ProviderListener> = lazy(::ConversationsScopes)
    /**
     * Created eagerly, but only the email manager receives it.
     */
    private val htmlSanitizer = HtmlSanitizerImpl()

    /**
     * Read only by the network state provider, so it is looked up no earlier than the first
     * communicator build.
     */
    private val connectivityManager: Lazy<ConnectivityManager> = lazy(::createConnectivityManager)
    /**
     * Resolving it also appends the new instance to the scope provider's listener list. Because
     * the lazy runs once, the list gets one entry per module.
     */
    private val networkStateFlowProvider: Lazy<NetworkStateFlowProvider> = lazy(::createNetworkStateFlowProvider)

    /**
     * Must stay declared above moshi. createMoshi reads zoneIdProvider.value while moshi is still
     * being initialized, and a field declared below moshi would still be null at that point,
     * failing with a NullPointerException.
     */
    private val zoneIdProvider: Lazy<ProviderTimeZoneHolder> = lazy(::createZoneIdProvider)

    /**
     * Eager because storage, the error parser, the error interceptor and most of the converters
     * read it during construction. The same instance later serves as the HTTP body converter and
     * as the codec several managers receive.
     */
    private val moshi: Moshi = createMoshi(this)
    /**
     * Declared lazy, but tokenProvider on the next line forces it at once. So EncryptedSdkStorage
     * is opened during construction, which needs moshi to be set already.
     */
    internal val sdkStorage: Lazy<StorageMarker> = lazy { createStorage(this) }
    /**
     * This one instance goes to the token and cookie interceptors, the communicator and the auth
     * manager, so all of them work from the same provider object.
     */
    private val tokenProvider = IbssoProvider(sdkStorage.value)
    /**
     * Wraps the same storage instance that the auth manager and the authorization interceptor use.
     */
    internal val uuidProvider: Lazy<ProviderState> = lazy { createUuidProvider(this) }
    /**
     * Internal so code elsewhere in the module can reach it. AppInfoHeaderInterceptor below holds
     * this same instance.
     */
    internal val appInfoProvider = ProviderSettings()
    /**
     * Shared by the error interceptor and the token authenticator, so both decode error bodies
     * with the same mapper and codec.
     */
    private val api2FAErrorParser = ErrorResponseMapper(moshi)

    /**
     * The lambda delays reading authManager, which is declared further down and is still null when
     * this line runs. Invoking the lambda during construction would therefore fail, but after
     * construction the lazy field exists.
     */
    private val sendLogoutIntent = LogoutBroadcaster(context) { authManager.value }

    /**
     * One refresher serves both the authenticator and the auth interceptor. It takes the auth
     * manager and the communicator as lambdas: resolving them here would re-enter communicator,
     * okHttpClient and tokenAuthenticator while they are still initializing. The synchronized lazy
     * lets the same thread back in and calls the initializer again, recursing until the stack
     * overflows.
     */
    private val synchronizedTokenRefresher: Lazy<TokenRefresher> = lazy { createSynchronizedTokenRefresher(this) }
    /**
     * Built the first time the HTTP client is built. It pulls in the shared refresher.
     */
    private val tokenAuthenticator: Lazy<TokenAuthenticator> = lazy { createTokenAuthenticator(this) }

    /**
     * Lazy because it needs the refresher, which must not be created before the client chain asks
     * for it.
     */
    private val authInterceptor: Lazy<AuthRefreshInterceptor> = lazy { createAuthInterceptor(this) }
    /**
     * Lazy so the uuid provider and its storage wrapper are created only when the client is built.
     */
    private val uuidInterceptor: Lazy<DeviceUuidInterceptor> = lazy { createUuidInterceptor(this) }
    private val defaultHeadersInterceptor = SdkHeaderInterceptor()
    private val appInfoInterceptor = AppInfoHeaderInterceptor(appInfoProvider)
    private val loggingInterceptor = LoggingInterceptor()
    private val errorInterceptor = ApiErrorInterceptor(moshi, api2FAErrorParser)
    /**
     * These three eager interceptors read sdkStorage.value and tokenProvider, which the lines
     * above have already initialized. Moving them above those fields would hand them nulls.
     */
    private val storageInterceptor = AuthorizationInterceptor(sdkStorage.value)
    private val tokenInterceptor = IbssoAuthInterceptor(tokenProvider)
    private val authHeaderInterceptor = CookieAuthInterceptor(tokenProvider)
    /**
     * Created on first communicator resolution. Every manager reaches the network only through
     * this one client.
     */
    private val okHttpClient: Lazy<OkHttpClient> = lazy { createOkHttpClient(this) }

    /**
     * One communicator for all managers and the GetMe delegate, so they share the HTTP client,
     * converters, token provider and network state provider.
     */
    private val communicator: Lazy<CommunicationConfig> = lazy { createCommunicator(this) }

    /**
     * The message, template, social and email converters share moshi. peopleConverter and
     * agentConverter take no codec.
     */
    private val conversationsConverter = ConversationConverter(moshi)
    private val messagesConverter = MessageConverter(moshi)
    private val peopleConverter = DefaultCodec()
    private val templateConverter = TemplateConverter(moshi)
    private val agentConverter = DefaultConverter()
    private val socialConverter = SocialConverter(moshi)
    private val emailConverter = EmailConverter(moshi)

    /**
     * Shared by the agents manager and the auth manager, so both hold the same ManagerDependencies
     * instance.
     */
    val getMeDelegate: Lazy<GetMeDelegate> = lazy { createGetMeDelegate(this) }

    /**
     * Resolving contacts also resolves peopleManager, since the contacts implementation receives
     * it.
     */
    val contactsManagerLazy: Lazy<ContactsManager> = lazy { createContactsManager(this) }
    /**
     * Interceptors, the refresher and the logout broadcaster reach this only through lambdas. So
     * it can be built after the HTTP client exists, typically the first time a request needs it or
     * a caller asks for it.
     */
    val authManager: Lazy<AuthManager> = lazy { createAuthManager(this) }
    /**
     * Resolving this also resolves authManager, because the conversations implementation receives
     * the auth manager directly.
     */
    val conversationsManagerLazy: Lazy<ConversationsManager> = lazy { createConversationsManager(this) }
    val agentsManagerLazy: Lazy<AgentsManager> = lazy { createAgentsManager(this) }
    val macrosManagerLazy: Lazy<MacrosManager> = lazy { createMacrosManager(this) }
    val messagesManagerLazy: Lazy<MessagesManager> = lazy { createMessagesManager(this) }
    val peopleManager: Lazy<PeopleManager> = lazy { createPeopleManager(this) }
    val livechatManagerLazy: Lazy<LivechatManager> = lazy { createLivechatManager(this) }
    val locationManagerLazy: Lazy<LocationManager> = lazy { createLocationManager(this) }
    /**
     * Built from the module's context exactly as given, unlike the connectivity manager, which
     * uses the application context.
     */
    val locationProviderLazy: Lazy<ProviderEvents> = lazy(::createLocationProvider)
    val queuesManagerLazy: Lazy<QueuesManager> = lazy { createQueuesManager(this) }
    val socialManagerLazy: Lazy<SocialManager> = lazy { createSocialManager(this) }
    val templatesManagerLazy: Lazy<TemplatesManager> = lazy { createTemplatesManager(this) }
    val tagsManagerLazy: Lazy<TagsManager> = lazy { createTagsManager(this) }
    val emailManagerLazy: Lazy<EmailManager> = lazy { createEmailManager(this) }
    val formsManagerLazy: Lazy<FormsManager> = lazy { createFormsManager(this) }
    val contextCardsManagerLazy: Lazy<ContextCardsManager> = lazy { createContextCardsManager(this) }

    private fun createConnectivityManager(): ConnectivityManager {
        // Looks the service up through the application context, whatever kind of context the
        // module received.
        return context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun createNetworkStateFlowProvider(): NetworkStateFlowProviderImpl {
        // Runs its work on Dispatchers.Default. After construction, also() adds the provider to
        // ConversationsScopes.listeners; the cast holds because coroutineScopeProvider's
        // initializer creates a ConversationsScopes.
        return NetworkStateFlowProviderImpl(
            connectivityManager = connectivityManager.value,
            dispatcher = Dispatchers.Default,
            coroutineScopeProvider = coroutineScopeProvider.value
        ).also { (coroutineScopeProvider.value as ConversationsScopes).listeners.add(it) }
    }

    private fun createLocationProvider(): ProviderEvents {
        // Receives the module's context unchanged.
        return FusedLocationClientProvider(context)
    }

    private fun createZoneIdProvider(): ProviderTimeZoneHolder {
        // One holder per module. It feeds the two date-time JSON adapters, the GetMe delegate and
        // the auth manager.
        return ProviderTimeZoneConfig()
    }

    companion object {
        @JvmField
        var conversationsMobile: ConversationsMobile? = null

        // Adapters are registered in priority order; the reflective Kotlin factory goes last.
        @JvmStatic
        internal fun createMoshi(moduleProvider: ServiceModule): Moshi {
            // Typed as Any, so each entry goes to the add(Object) overload of Moshi.Builder, the
            // one meant for objects whose methods carry @ToJson or @FromJson.
            val adapters = listOf<Any>(
                CustomViewAdapter(),
                PaginationAdapter(),
                WhatsAppTemplateContentDataAdapter(),
                FacebookMessengerContentDataCommentReplyAdapter()
            )
            // Each enum gets an adapter bound to its exact class. A JSON string that names no
            // constant decodes to that enum's UNKNOWN instead of throwing, and nullSafe lets a
            // JSON null decode to null. Example: a MessageChannel field holding a string the enum
            // lacks reads as MessageChannel.UNKNOWN.
            val typedJsonAdapters = listOf<Pair<Type, JsonAdapter<*>>>(
                ConversationChannel::class.java to EnumJsonAdapter.create(ConversationChannel::class.java)
                    .withUnknownFallback(ConversationChannel.UNKNOWN)
                    .nullSafe(),
                MessageChannel::class.java to EnumJsonAdapter.create(MessageChannel::class.java)
                    .withUnknownFallback(MessageChannel.UNKNOWN)
                    .nullSafe(),
                ContentType::class.java to EnumJsonAdapter.create(ContentType::class.java)
                    .withUnknownFallback(ContentType.UNKNOWN)
                    .nullSafe(),
                InstagramTemplatePayloadType::class.java to EnumJsonAdapter.create(InstagramTemplatePayloadType::class.java)
                    .withUnknownFallback(InstagramTemplatePayloadType.UNKNOWN)
                    .nullSafe(),
                InstagramButtonType::class.java to EnumJsonAdapter.create(InstagramButtonType::class.java)
                    .withUnknownFallback(InstagramButtonType.UNKNOWN)
                    .nullSafe(),
                FieldType::class.java to EnumJsonAdapter.create(FieldType::class.java)
                    .withUnknownFallback(FieldType.UNKNOWN)
                    .nullSafe(),
                SubscriptionFlavor::class.java to EnumJsonAdapter.create(SubscriptionFlavor::class.java)
                    .withUnknownFallback(SubscriptionFlavor.UNKNOWN)
                    .nullSafe(),
                SubscriptionState::class.java to EnumJsonAdapter.create(SubscriptionState::class.java)
                    .withUnknownFallback(SubscriptionState.UNKNOWN)
                    .nullSafe(),
                SubscriptionType::class.java to EnumJsonAdapter.create(SubscriptionType::class.java)
                    .withUnknownFallback(SubscriptionType.UNKNOWN)
                    .nullSafe(),
                ReasonType::class.java to EnumJsonAdapter.create(ReasonType::class.java)
                    .withUnknownFallback(ReasonType.UNKNOWN)
                    .nullSafe(),
                FacebookButtonType::class.java to EnumJsonAdapter.create(FacebookButtonType::class.java)
                    .withUnknownFallback(FacebookButtonType.UNKNOWN)
                    .nullSafe(),
                FacebookTemplatePayloadType::class.java to EnumJsonAdapter.create(FacebookTemplatePayloadType::class.java)
                    .withUnknownFallback(FacebookTemplatePayloadType.UNKNOWN)
                    .nullSafe(),
                Gender::class.java to EnumJsonAdapter.create(Gender::class.java)
                    .withUnknownFallback(Gender.UNKNOWN)
                    .nullSafe(),
                Source::class.java to EnumJsonAdapter.create(Source::class.java)
                    .withUnknownFallback(Source.UNKNOWN)
                    .nullSafe(),
                EmailBodyType::class.java to EnumJsonAdapter.create(EmailBodyType::class.java)
                    .withUnknownFallback(EmailBodyType.UNKNOWN)
                    .nullSafe(),
                MessageAuthorType::class.java to EnumJsonAdapter.create(MessageAuthorType::class.java)
                    .withUnknownFallback(MessageAuthorType.UNKNOWN)
                    .nullSafe(),
                MacroActionType::class.java to EnumJsonAdapter.create(MacroActionType::class.java)
                    .withUnknownFallback(MacroActionType.UNKNOWN)
                    .nullSafe(),
                ViberBotEventType::class.java to EnumJsonAdapter.create(ViberBotEventType::class.java)
                    .withUnknownFallback(ViberBotEventType.UNKNOWN)
                    .nullSafe()
            )
            // Each factory reads the named label property (type, eventType or sourceType), picks
            // the matching subtype, and writes the label back when encoding. Example: a button
            // object with type URL decodes to the Url subtype. The UNKNOWN subtypes match only the
            // literal label UNKNOWN, and other unlisted labels raise JsonDataException.
            // LivechatContent instead uses withDefaultValue(null), so an unlisted sourceType
            // decodes to null.
            val polymorphicJsonAdapterFactories = listOf<PolymorphicJsonAdapterFactory<*>>(
                PolymorphicJsonAdapterFactory.of(
                    FacebookTemplatePayload::class.java,
                    "type"
                ).withSubtype(FacebookTemplatePayload.Button::class.java, "BUTTON")
                    .withSubtype(FacebookTemplatePayload.Generic::class.java, "GENERIC")
                    .withSubtype(UnknownFacebookTemplatePayload::class.java, "UNKNOWN"),
                PolymorphicJsonAdapterFactory.of(
                    FacebookButton::class.java,
                    "type"
                ).withSubtype(FacebookButton.Call::class.java, "CALL")
                    .withSubtype(FacebookButton.Postback::class.java, "POSTBACK")
                    .withSubtype(FacebookButton.Url::class.java, "URL")
                    .withSubtype(UnknownFacebookButton::class.java, "UNKNOWN"),
                PolymorphicJsonAdapterFactory.of(
                    ViberBotContent.Event::class.java,
                    "eventType"
                ).withSubtype(ViberBotContent.Event.Subscribed::class.java, "SUBSCRIBED")
                    .withSubtype(ViberBotContent.Event.Unsubscribed::class.java, "UNSUBSCRIBED")
                    .withSubtype(ViberBotContent.Event.Delivered::class.java, "DELIVERED")
                    .withSubtype(ViberBotContent.Event.ConversationStarted::class.java, "CONVERSATION_STARTED")
                    .withSubtype(UnknownViberBotEvent::class.java, "UNKNOWN"),
                PolymorphicJsonAdapterFactory.of(
                    LivechatContent::class.java,
                    "sourceType"
                ).withSubtype(LivechatContent.Text::class.java, "TEXT")
                    .withSubtype(LivechatContent.Image::class.java, "IMAGE")
                    .withSubtype(LivechatContent.Video::class.java, "VIDEO")
                    .withSubtype(LivechatContent.Document::class.java, "DOCUMENT")
                    .withDefaultValue(null),
                PolymorphicJsonAdapterFactory.of(
                    InstagramTemplatePayload::class.java,
                    "type"
                ).withSubtype(InstagramTemplatePayload.Generic::class.java, "GENERIC")
                    .withSubtype(UnknownInstagramTemplatePayload::class.java, "UNKNOWN"),
                PolymorphicJsonAdapterFactory.of(
                    InstagramButton::class.java,
                    "type"
                ).withSubtype(InstagramButton.Url::class.java, "URL")
                    .withSubtype(InstagramButton.Postback::class.java, "POSTBACK")
                    .withSubtype(UnknownInstagramButton::class.java, "UNKNOWN")
            )
            // Added after the enum adapters and polymorphic factories. Moshi consults
            // registrations in the order added, so the earlier ones get first claim on any type
            // these also handle.
            val jsonAdapterFactories = listOf<JsonAdapter.Factory>(
                MessageResponseAdapterFactory(),
                MessageContentDataAdapterFactory(),
                DraftContentAdapter(),
                FacebookMessengerContentCommentReplyAdapterFactory()
            )
            // Read while the module is still being constructed; this works only because
            // zoneIdProvider is declared above moshi. The offset and local date-time adapters both
            // receive this one holder.
            val zoneIdProvider = moduleProvider.zoneIdProvider.value
            // Sent through the Any overload further down, like the first list.
            val jsonAdapters = listOf<JsonAdapter<*>>(
                ApiValidationErrorsAdapter(),
                LocationTemplateAdapter(),
                OffsetDateTimeAdapter(zoneIdProvider),
                LocalDateAdapter(),
                LocalDateTimeAdapter(zoneIdProvider),
                ActionResultAdapter(),
                LivechatWidgetAdapter(),
                CallLinkConfigAdapter()
            )

            // The registration order of the five loops below decides which adapter wins when more
            // than one could handle a type.
            val builder = Moshi.Builder()
            for (adapter in adapters) {
                builder.add(adapter)
            }
            // add(Type, JsonAdapter) binds the adapter to that exact type, with no annotations.
            for ((type, adapter) in typedJsonAdapters) {
                builder.add(type, adapter)
            }
            for (factory in polymorphicJsonAdapterFactories) {
                builder.add(factory)
            }
            for (factory in jsonAdapterFactories) {
                builder.add(factory)
            }
            for (adapter in jsonAdapters) {
                // The upcast to Any picks add(Object) rather than add(Type, JsonAdapter), which
                // would require a Type argument.
                builder.add(adapter as Any)
            }
            // addLast also places the reflective factory after Moshi's built-in adapters, so it
            // only builds adapters for classes that nothing earlier claimed.
            return builder
                .addLast(KotlinJsonAdapterFactory())
                .build()
        }

        @JvmStatic
        internal fun createStorage(moduleProvider: ServiceModule): StorageMarker {
            // Needs moduleProvider.moshi to be set already. The first read of sdkStorage happens
            // during construction, below the moshi initializer.
            return EncryptedSdkStorage(moduleProvider.context, moduleProvider.moshi)
        }

        @JvmStatic
        internal fun createUuidProvider(moduleProvider: ServiceModule): ProviderState {
            // Wraps the same storage instance as every other user of sdkStorage, not a separate
            // copy.
            return SdkStorageHolder(moduleProvider.sdkStorage.value)
        }

        @JvmStatic
        internal fun createSynchronizedTokenRefresher(moduleProvider: ServiceModule): TokenRefresher {
            // The auth manager and the communicator are passed as lambdas, so creating the
            // refresher triggers neither lazy. The logout broadcaster is the module's single eager
            // instance.
            return TokenRefresher(
                authManager = { moduleProvider.authManager.value },
                communicator = { moduleProvider.communicator.value },
                sendLogoutIntent = moduleProvider.sendLogoutIntent
            )
        }

        @JvmStatic
        internal fun createTokenAuthenticator(
            moduleProvider: ServiceModule,
        ): TokenAuthenticator {
            // The shared refresher is resolved here, so whichever of the authenticator or auth
            // interceptor is built first creates it. The auth manager stays behind a lambda for
            // the same cycle reason as in the refresher.
            return TokenAuthenticator(
                authManager = { moduleProvider.authManager.value },
                tokenRefresher = moduleProvider.synchronizedTokenRefresher.value,
                sendLogoutIntent = moduleProvider.sendLogoutIntent,
                api2FAErrorParser = moduleProvider.api2FAErrorParser
            )
        }

        @JvmStatic
        internal fun createAuthInterceptor(
            moduleProvider: ServiceModule,
        ): AuthRefreshInterceptor {
            // Receives the same refresher instance as the authenticator, so refreshes triggered
            // from either path go through one object.
            return AuthRefreshInterceptor(
                authManagerProvider = { moduleProvider.authManager.value },
                tokenRefresher = moduleProvider.synchronizedTokenRefresher.value
            )
        }

        @JvmStatic
        internal fun createUuidInterceptor(moduleProvider: ServiceModule): DeviceUuidInterceptor {
            // Resolving the uuid provider here is the first point at which the SdkStorageHolder is
            // created.
            return DeviceUuidInterceptor(moduleProvider.uuidProvider.value)
        }

        @JvmStatic
        internal fun createOkHttpClient(moduleProvider: ServiceModule): OkHttpClient {
            // Resolved first, which also creates the refresher that authInterceptor.value below
            // reuses. It is installed as the authenticator: OkHttp calls it when a response comes
            // back 401, retries the request it returns, and gives up when it returns null.
            val tokenAuthenticator = moduleProvider.tokenAuthenticator.value
            // Application interceptors run in array order on the way out and in reverse order on
            // the way back. storageInterceptor is outermost: it sees the request first and the
            // final response last. defaultHeadersInterceptor is innermost, nearest the network.
            // Reordering changes which headers each one sees, and whether a response has already
            // passed errorInterceptor before authInterceptor gets it.
            val interceptors = arrayOf<Interceptor>(
                moduleProvider.storageInterceptor,
                moduleProvider.tokenInterceptor,
                moduleProvider.authHeaderInterceptor,
                moduleProvider.authInterceptor.value,
                moduleProvider.errorInterceptor,
                moduleProvider.uuidInterceptor.value,
                moduleProvider.appInfoInterceptor,
                moduleProvider.defaultHeadersInterceptor
            )

            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            for (interceptor in interceptors) {
                clientBuilder.addInterceptor(interceptor)
            }

            // Logging is a network interceptor, so it sees each request as actually sent,
            // including headers OkHttp adds, and sees every redirect and retry. The 20-second
            // limits apply to each single connect, write or read. callTimeout caps the whole call,
            // retries and authenticator re-sends included, at 60 seconds. Example: a body arriving
            // in chunks 15 seconds apart never trips the read limit but is aborted at 60 seconds.
            return clientBuilder
                .addNetworkInterceptor(moduleProvider.loggingInterceptor)
                .authenticator(tokenAuthenticator)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .build()
        }


        @JvmStatic
        internal fun createCommunicator(moduleProvider: ServiceModule): CommunicationConfig {
            // asLenient makes the body converter accept JSON that strict parsing would reject.
            // Resolving the network state provider here means the first communicator build also
            // registers that provider as a scope listener.
            return ApiCommunicator(
                httpClient = moduleProvider.okHttpClient.value,
                bodyConverter = MoshiConverterFactory.create(moduleProvider.moshi).asLenient(),
                paramConverter = QueryConverter(),
                tokenProvider = moduleProvider.tokenProvider,
                networkStateFlowProvider = moduleProvider.networkStateFlowProvider.value,
                coroutineScopeProvider = moduleProvider.coroutineScopeProvider.value
            )
        }

        @JvmStatic
        internal fun createGetMeDelegate(moduleProvider: ServiceModule): GetMeDelegate {
            // ManagerDependencies is returned as the GetMeDelegate, built on the shared
            // communicator and time zone holder.
            return ManagerDependencies(
                communicator = moduleProvider.communicator.value,
                zoneIdProvider = moduleProvider.zoneIdProvider.value
            )
        }

        @JvmStatic
        internal fun createTagsManager(moduleProvider: ServiceModule): TagsManager {
            // Depends only on the shared communicator.
            return TagsManagerImpl(moduleProvider.communicator.value)
        }

        @JvmStatic
        internal fun createContactsManager(moduleProvider: ServiceModule): ContactsManager {
            // Forces peopleManager, so building contacts also builds the people manager if it does
            // not exist yet.
            return ContactsManagerImpl(
                moduleProvider.communicator.value,
                moduleProvider.peopleManager.value
            )
        }

        @JvmStatic
        internal fun createMessagesManager(moduleProvider: ServiceModule): MessagesManager {
            // Receives the same messagesConverter instance as the conversations manager.
            return MessagesManagerImpl(
                moduleProvider.communicator.value,
                moduleProvider.messagesConverter,
                moduleProvider.moshi
            )
        }

        @JvmStatic
        internal fun createTemplatesManager(moduleProvider: ServiceModule): TemplatesManager {
            // Uses the module's single TemplateConverter, created eagerly from moshi.
            return TemplatesManagerImpl(
                moduleProvider.communicator.value,
                moduleProvider.templateConverter
            )
        }

        @JvmStatic
        internal fun createLivechatManager(moduleProvider: ServiceModule): LivechatManager {
            // Depends only on the shared communicator.
            return LivechatManagerImpl(moduleProvider.communicator.value)
        }

        @JvmStatic
        internal fun createAgentsManager(moduleProvider: ServiceModule): AgentsManager {
            // Gets the same GetMe delegate instance that the auth manager receives.
            return AgentsManagerImpl(
                communicator = moduleProvider.communicator.value,
                getMeDelegate = moduleProvider.getMeDelegate.value,
                agentConverter = moduleProvider.agentConverter
            )
        }

        @JvmStatic
        internal fun createQueuesManager(moduleProvider: ServiceModule): QueuesManager {
            // Depends only on the shared communicator.
            return QueuesManagerImpl(moduleProvider.communicator.value)
        }

        @JvmStatic
        internal fun createSocialManager(moduleProvider: ServiceModule): SocialManager {
            // Uses the eager SocialConverter built from the shared moshi.
            return SocialManagerImpl(
                moduleProvider.communicator.value,
                moduleProvider.socialConverter
            )
        }

        @JvmStatic
        internal fun createConversationsManager(moduleProvider: ServiceModule): ConversationsManager {
            // Resolves authManager directly. So the first conversations manager access also builds
            // the auth manager, its storage access and the GetMe delegate.
            return ConversationContext(
                communicator = moduleProvider.communicator.value,
                conversationsConverter = moduleProvider.conversationsConverter,
                messagesConverter = moduleProvider.messagesConverter,
                moshi = moduleProvider.moshi,
                authManager = moduleProvider.authManager.value
            )
        }

        @JvmStatic
        internal fun createContextCardsManager(moduleProvider: ServiceModule): ContextCardsManager {
            // Depends only on the shared communicator.
            return ContextCardsManagerImpl(moduleProvider.communicator.value)
        }

        @JvmStatic
        internal fun createLocationManager(moduleProvider: ServiceModule): LocationManager {
            // Resolves the location provider lazy, so the location provider is created only when
            // this manager is first requested.
            return LocationManagerImpl(moduleProvider.communicator.value, moduleProvider.locationProviderLazy.value)
        }

        @JvmStatic
        internal fun createPeopleManager(moduleProvider: ServiceModule): PeopleManager {
            // peopleConverter is a DefaultCodec that takes no moshi, unlike most other converters
            // here.
            return PeopleManagerImpl(
                communicator = moduleProvider.communicator.value,
                peopleConverter = moduleProvider.peopleConverter
            )
        }

        @JvmStatic
        internal fun createFormsManager(moduleProvider: ServiceModule): FormsManager {
            // Depends only on the shared communicator.
            return DefaultFormsManager(moduleProvider.communicator.value)
        }

        @JvmStatic
        internal fun createEmailManager(moduleProvider: ServiceModule): EmailManager {
            // The only consumer of htmlSanitizer. It also gets the shared moshi and the email
            // converter.
            return EmailManagerImpl(
                communicator = moduleProvider.communicator.value,
                emailConverter = moduleProvider.emailConverter,
                htmlSanitizer = moduleProvider.htmlSanitizer,
                moshi = moduleProvider.moshi
            )
        }

        @JvmStatic
        internal fun createMacrosManager(moduleProvider: ServiceModule): MacrosManager {
            // Depends only on the shared communicator.
            return MacrosManagerImpl(moduleProvider.communicator.value)
        }

        @JvmStatic
        internal fun createAuthManager(moduleProvider: ServiceModule): AuthManager {
            // Receives the same token provider, storage, GetMe delegate, time zone holder and
            // scope provider as the rest of the module. It is usually first resolved through a
            // lambda held by the refresher, the authenticator, the auth interceptor or the logout
            // broadcaster, or by a manager that needs it.
            return ApiRequestManager(
                tokenProvider = moduleProvider.tokenProvider,
                communicator = moduleProvider.communicator.value,
                sdkStorage = moduleProvider.sdkStorage.value,
                getMeDelegate = moduleProvider.getMeDelegate.value,
                zoneIdProvider = moduleProvider.zoneIdProvider.value,
                coroutineScopeProvider = moduleProvider.coroutineScopeProvider.value
            )
        }
    }
}

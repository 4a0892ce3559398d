/*
 * Builds and runs the client of an Android analytics and in-app engagement library. It creates a
 * client from app resources and device data, checks the product key, then loads the remote
 * settings and refreshes them on a schedule. It turns identify, screen, custom, app-lifecycle, tap
 * and crash activity into payloads. Public calls validate their arguments on the caller's thread
 * and queue the work on a single-thread event executor. Each queued task rechecks that events are
 * enabled and calls dispatchEvent, which stamps the ids and context, runs the module chain and
 * forwards the payload to active modules. Shared state includes the process-wide singleton, the
 * set of live tags, the session manager and the current screen state.
 */
package com.brasario.px.mobile;

import px.core.sdk.api.BasePayload;
import px.core.sdk.api.EngagementListener;
import px.core.sdk.api.NetworkClient;
import px.core.sdk.api.SdkModule;
import px.core.sdk.api.util.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AdvertisingIdTask;
import unnamed.AppPayload;
import unnamed.BooleanPreference;
import unnamed.CompositeModuleFactory;
import unnamed.ContextData;
import unnamed.CustomPayload;
import unnamed.DefaultModuleFactory;
import unnamed.DefaultUIDelegate;
import unnamed.Endpoint;
import unnamed.EngagementModule;
import unnamed.EngagementPayload;
import unnamed.EventProperties;
import unnamed.IdentifyPayload;
import unnamed.JsonSerializer;
import unnamed.ModuleEventListener;
import unnamed.RemoteSettings;
import unnamed.ScreenPayload;
import unnamed.ScreenState;
import unnamed.SdkBootstrap;
import unnamed.SecondaryModuleFactory;
import unnamed.SessionManager;
import unnamed.SettingsAppliedTask;
import unnamed.TapEventTask;
import unnamed.TimeProvider;
import unnamed.UiDelegateManager;
import unnamed.ViewHook;
import unnamed.ViewTracker;
import unnamed.WindowCallbackWrapper;
import unnamed.WorkerThreadHolder;

public class BrasarioPX {

    public Application getApplication() {
        return application;
    }

    public GlobalContextData getGlobalContext() {
        return globalContext;
    }

    public LogLevel getLogLevel() {
        return logger.logLevel;
    }

    /**
     * Lazily creates the process-wide client with double-checked locking on the class and the
     * volatile singleton field, so concurrent first calls build only one client. Once an instance
     * exists the context is ignored and the same client is returned. A null context throws only
     * while no instance exists yet.
     */
    public static BrasarioPX with(Context context) {
        if (singletonInstance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            synchronized (BrasarioPX.class) {
                if (singletonInstance == null) {
                    // The product id comes from a string resource, falling back to the manifest meta-data.
                    int identifier = context.getResources()
                            .getIdentifier("brasario_px_product_id", "string", context.getPackageName());
                    String productId = null;
                    String resourceValue;
                    // getIdentifier returns 0 when no string resource with that name exists, so
                    // the resource read is skipped and the manifest meta-data is consulted
                    // instead.
                    if (identifier != 0) {
                        resourceValue = context.getResources().getString(identifier);
                    } else {
                        resourceValue = null;
                    }
                    // An empty resource string counts as absent. A package-name lookup failure
                    // leaves productId null.
                    if (TextUtils.isEmpty(resourceValue)) {
                        try {
                            productId = context.getPackageManager()
                                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                                    .getString("brasario_px_product_id");
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        productId = resourceValue;
                    }
                    Builder builder = new Builder(context, productId);
                    // Debuggable builds, with FLAG_DEBUGGABLE set in the application flags, get
                    // INFO logging. Other builds keep the builder's unset level, which build()
                    // turns into NONE.
                    boolean isDebug = false;
                    try {
                        final String appPackageName = context.getPackageName();
                        isDebug = (0 != (context.getPackageManager().getApplicationInfo(appPackageName, 0).flags
                                & ApplicationInfo.FLAG_DEBUGGABLE));
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (isDebug) {
                        builder.logLevel(LogLevel.INFO);
                    }
                    // build() also registers the tag. A later manual Builder for the same product
                    // id with no explicit tag therefore fails the duplicate-tag check.
                    singletonInstance = builder.build();
                }
            }
        }
        return singletonInstance;
    }

    public void identify(@NonNull User user) {
        identify(user, null, null);
    }

    /**
     * Associate a logged in user and its actions within the application.
     *
     * @param user Mandatory argument representing a logged in user to your application.
     * @see User
     */
    public void identify(@NonNull User user, @Nullable ExceptionHandler exceptionHandler) {
        identify(user, null, exceptionHandler);
    }

    /**
     * Associate a user and its actions within the application to a specific account. The provided account will be
     * added to this user and all future events until a new account is provided.
     *
     * @param user    Mandatory argument representing a logged in user to your application.
     * @param account Optional account object containing attributes about the accounts relationship to your application.
     * @see User
     */
    public void identify(@NonNull User user, @Nullable Account account) {
        identify(user, account, null);
    }

    /**
     * Associate a user and its actions within the application to a specific account. The provided account will be
     * added to this user and all future events until a new account is provided.
     *
     * @param user             Mandatory argument representing a logged in user to your application.
     * @param account          Optional account object containing attributes about the accounts relationship to your application.
     * @param exceptionHandler An object that handles the errors of identify() method.
     * @see User
     * @see Account
     */
    public void identify(@NonNull final User user, @Nullable final Account account, @Nullable final ExceptionHandler exceptionHandler) {
        // Validation runs on the caller's thread, so bad arguments are reported at once through
        // reportException, while the event itself is built later on eventExecutor. When remote
        // settings disable events at call time, nothing is queued and no error is raised.
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            if (settings.events().isEnabled()) {
                ensureNotShutdown();
                // A user without an identify id, or an account given without an id, throws here.
                // Control lands in the catch below, which reports the user and account exactly as
                // passed.
                if (Utils.isNullOrEmpty(user) || Utils.isEmpty(user.identifyId())) {
                    throw new IllegalArgumentException("User identify Id must be provided.");
                }
                if (account != null && Utils.isEmpty(account.id())) {
                    throw new IllegalArgumentException("Account Id must be provided when using account.");
                }

                // The queued task attaches the results of unmodifiableCopy() for the user and,
                // when present, the account. Any failure inside the task is only logged, never
                // passed to the exception handler.
                eventExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // bail out if we've disabled within this latent runnable.
                        try {
                            if (!settings.events().isEnabled()) {
                                return;
                            }
                            IdentifyPayload.Builder builder = new IdentifyPayload.Builder();
                            Utils.assertNotNull(user, "user");
                            builder.user = user.unmodifiableCopy();
                            if (account != null) {
                                Utils.assertNotNull(account, "account");
                                builder.account = account.unmodifiableCopy();
                            }
                            // dispatchEvent does the stamping and module routing. For identify
                            // payloads it also resets the session when the identify id differs
                            // from the one stored.
                            dispatchEvent(builder);
                        } catch (Exception e) {
                            logger.error(e, "Error sending Identify Event");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // The failure is logged and, when a handler was supplied, passed to it under the name
            // identify with the given user and account.
            final ValueMap eventData = new ValueMap();
            eventData.put("user", user);
            eventData.put("account", account);
            reportException(exceptionHandler, "identify", eventData, e);
        }
    }

    /**
     * Associate a logged in user and its actions within the application.
     *
     * @param identifyId Mandatory unique identify id of user representing a logged in user to your application.
     * @see User
     */
    public void identify(@NonNull String identifyId) {
        // Any exception, including one thrown while constructing the User, is dropped without
        // logging. The three-argument identify already logs its own validation errors.
        try {
            identify(new User(identifyId), null, null);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Associate a logged in user and its actions within the application.
     *
     * @param identifyId       Mandatory unique identify id of user representing a logged in user to your application.
     * @param exceptionHandler An object that handles the errors of identify() method.
     * @see User
     */
    public void identify(@NonNull String identifyId, @Nullable ExceptionHandler exceptionHandler) {
        try {
            identify(new User(identifyId), null, exceptionHandler);
        } catch (Exception e) {
            // The delegate catches its own errors, so only building the User can reach this catch.
            // That is why the reported user and account are null.
            final ValueMap eventData = new ValueMap();
            eventData.put("user", null);
            eventData.put("account", null);
            reportException(exceptionHandler, "identify", eventData, e);
        }
    }

    /**
     * Create a sub-logger from the default logger with the provided sub log name.
     *
     * @param subLogName name of the sub-log
     * @return Sub log of the default logger
     */
    public Logger logger(String subLogName) {
        return logger.subLog(subLogName);
    }

    /**
     * Associate a name with the current screen displayed to user and its properties to the view.
     *
     * @param eventData Mandatory argument and should contain non-empty name param and must not be null.
     */
    public void screen(@NonNull ScreenEventData eventData) {
        // Manual screen calls pass forceToSend false, so the pages auto-capture setting, which
        // applies to lifecycle-tracked screens, does not filter them.
        sendScreenEvent(eventData, false, null);
    }

    /**
     * Associate a name with the current screen displayed to user and its properties to the view.
     *
     * @param eventData        Mandatory argument should contain non-empty name param and must not be null.
     * @param exceptionHandler An object that handles the errors of screen() method.
     */
    public void screen(@NonNull ScreenEventData eventData, @Nullable ExceptionHandler exceptionHandler) {
        sendScreenEvent(eventData, false, exceptionHandler);
    }

    /**
     * Associate a name with the current screen displayed to user.
     *
     * @param screenName Mandatory argument.
     */
    public void screen(@NonNull String screenName) {
        // The cast selects the Map overload. A bare null would be ambiguous between the Map and
        // ExceptionHandler overloads.
        screen(screenName, (Map<String, Object>) null);
    }

    /**
     * Associate a name with the current screen displayed to user.
     *
     * @param screenName       Mandatory argument.
     * @param exceptionHandler An object that handles the errors of screen() method.
     */
    public void screen(@NonNull String screenName, @Nullable ExceptionHandler exceptionHandler) {
        screen(screenName, null, exceptionHandler);
    }

    /**
     * Associate a name with the current screen displayed to user.
     *
     * @param screenName Mandatory argument.
     * @param properties Optional map object which will be persisted with the screen event.
     */
    public void screen(@NonNull String screenName, @Nullable Map<String, Object> properties) {
        try {
            // Exceptions from building ScreenEventData are dropped silently here. sendScreenEvent
            // still logs its own validation errors.
            sendScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, null);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Associate a name with the current screen displayed to user.
     *
     * @param screenName       Mandatory argument.
     * @param properties       Optional map object which will be persisted with the screen event.
     * @param exceptionHandler An object that handles the errors of screen() method.
     */
    public void screen(@NonNull String screenName, @Nullable Map<String, Object> properties, @Nullable ExceptionHandler exceptionHandler) {
        try {
            sendScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, exceptionHandler);
        } catch (Exception e) {
            // Only ScreenEventData construction can throw into this catch, so the reported
            // eventData is null.
            final ValueMap eventData = new ValueMap();
            eventData.put("eventData", null);
            reportException(exceptionHandler, "screen", eventData, e);
        }
    }

    /**
     * Stores the reference as given. While it is non-null, dispatchEvent attaches it to every
     * later payload's properties; setting null stops that.
     */
    public void setGlobalContext(GlobalContextData data) {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        globalContext = data;
    }

    static {
        // Runs once when the class initializes, ahead of the static fields declared below it.
        new SdkBootstrap();
    }

    /**
     * 600 seconds: the refresh interval used when the settings carry no refreshInterval.
     */
    public static final long defaultRefreshIntervalSeconds = TimeUnit.MINUTES.toSeconds(10L);
    /**
     * 60 seconds: the delay before retrying a failed settings fetch when the settings carry no
     * refreshRetry.
     */
    public static final long defaultRetryIntervalSeconds = TimeUnit.MINUTES.toSeconds(1L);

    /**
     * Volatile so the unsynchronized first check in with() sees a fully constructed client. It is
     * set once, either by with() or by setSingletonInstance().
     */
    @SuppressLint("StaticFieldLeak") // We hold on to the application context, not an activity context.
    public static volatile BrasarioPX singletonInstance = null;

    public final Application application;
    /**
     * Runs the settings download in fetchSettings. shutdown() stops it only when it is the
     * library's own NetworkExecutorService.
     */
    public final ExecutorService networkExecutor;
    public final WorkerThreadHolder settingsThreadHolder;
    /**
     * Device, app, library, network, OS and screen data gathered once in build(). dispatchEvent
     * copies it into each payload's context, and AdvertisingIdTask receives this same object.
     */
    public final ContextData baseContextData;
    public final Logger logger;
    public final String tag;
    public final NetworkClient networkClient;
    public final JsonSerializer serializer;
    public final RemoteSettings.Cache settingsProvider;
    /**
     * Holds the product id given to the builder. The constructor checks it against the key
     * pattern, and fetchSettings inserts it into the settings URL.
     */
    public final String apiKey;
    public final int flushQueueSize;
    public final long flushIntervalMillis;
    /**
     * Released when AdvertisingIdTask finishes, or at once when the ad-id client class is absent.
     * dispatchEvent waits on it for up to 15 seconds.
     */
    public final CountDownLatch advertisingIdLatch;
    /**
     * Single thread, so the initial settings load and queued event tasks run one at a time in
     * submission order.
     */
    public final ExecutorService eventExecutor;
    public final Crypto crypto;
    /**
     * Looper thread on which scheduled settings refreshes run; it is null for an invalid client.
     */
    public final HandlerThread settingsThread;
    public final UiDelegateManager uiDelegateManager;
    /**
     * Builder flags. trackCrashes also needs remote crash tracking and the enabled flag before the
     * crash handler is installed.
     */
    public final boolean trackAppLifecycle;
    public final boolean trackCrashes;
    public final boolean trackTaps;

    /**
     * Persisted enabled flag, default true, stored under the key enabled in the tag's preferences.
     * setEnable writes it, and dispatchEvent drops every event while it is false.
     */
    public final BooleanPreference enabledPreference;
    /**
     * True only when the product id matches the key pattern. When false, the constructor stops
     * early and most public methods log an error and return.
     */
    public final boolean isValidClient;
    /**
     * Receives the delayed SettingsUpdater messages; it is null for an invalid client.
     */
    public Handler settingsHandler;
    /**
     * A single reporter serves as session listener, engagement listener and tap-interaction
     * receiver.
     */
    public EngagementReporter engagementReporter;
    public SessionManager sessionManager;
    /**
     * Null for an invalid client, which leaves activity lifecycle tracking unregistered.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Tags of the live clients in this process, guarded by synchronizing on the list itself.
     * build() adds a tag, shutdown() removes it, and adding a duplicate fails.
     */
    public static final List<String> activeTags = new ArrayList<>(1);

    /* Modules */
    public List<SdkModule> modules = null;
    /**
     * Becomes true after an APP_OPENED is sent. After that, a start sends APP_OPENED only when no
     * activity is counted as started.
     */
    public boolean appOpened = false;
    public boolean isInBackground = false;

    /**
     * Holds the enabled flag, the last screen and the current activity. Each update replaces the
     * whole State instead of editing the old one.
     */
    public ScreenState screenState;

    /**
     * Holds events until the modules are created.
     */
    public ArrayBlockingQueue<BasePayload> pendingEvents = new ArrayBlockingQueue<>(50);

    /**
     * Number of started activities; zero when the app is in the background.
     */
    public int startedActivityCount;

    /**
     * Global context data attached to every event.
     */
    public GlobalContextData globalContext;

    /**
     * Replaced whole by the initial background load and by SettingsUpdater. It stays null for an
     * invalid client.
     */
    public RemoteSettings settings;

    // volatile, but inherently thread safe.
    public volatile boolean isShutdown;

    /**
     * Start building a new {@link BrasarioPX} instance by providing your product id.
     * Use the returned {@link BrasarioPX.Builder} to customize and call {@link BrasarioPX.Builder#build() build} to get an instance.
     */
    public static class Builder {
        /**
         * Set only when the context checks pass; a failed check in the constructor can leave it or
         * productId null.
         */
        public Context context;
        public String productId;
        public String tag;
        public LogLevel logLevel;
        public Crypto crypto;
        public SessionManager.Factory sessionFactory;
        /**
         * Defaults: device id collected, batches of 20 events, a flush every 30 000 ms, lifecycle
         * and screen tracking on, crash and tap tracking off, 15 000 ms connect timeout and 20 000
         * ms read timeout.
         */
        public boolean collectDeviceId = true;
        public int flushQueueSize = 20;
        public long flushIntervalMillis = 30 * 1000L;
        public boolean trackLifecycleEvents = true;
        public boolean trackApplicationCrash = false;
        public boolean recordScreenViews = true;
        public boolean shouldTrackTapEvents = false;
        public String proxy = null;
        public long connectionTimeoutMillis = TimeUnit.SECONDS.toMillis(15);
        public long readTimeoutMillis = TimeUnit.SECONDS.toMillis(20);

        /**
         * Checks run in order: non-null context, INTERNET permission granted (0 is
         * PERMISSION_GRANTED), non-null application context, non-empty product id. A failure is
         * caught: with a handler it is reported under Builder with the product id and context,
         * without one it is swallowed. Either way the builder keeps the fields set before the
         * failure.
         */
        public Builder(Context context, String productId, ExceptionHandler exceptionHandler) {
            try {
                if (context == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }
                if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
                    throw new IllegalArgumentException("INTERNET permission is required.");
                }
                this.context = context;
                if (context.getApplicationContext() == null) {
                    throw new IllegalArgumentException("Application context must not be null.");
                }
                if (Utils.isEmpty(productId)) {
                    throw new IllegalArgumentException("Product Id must not be null or empty.");
                }
                this.productId = productId;
            } catch (Exception e) {
                if (exceptionHandler != null) {
                    final ValueMap eventData = new ValueMap();
                    eventData.put("productId", productId);
                    eventData.put("context", context);
                    exceptionHandler.onExceptionOccurred("Builder", eventData, e.getMessage());
                }
            }
        }

        public Builder(Context context, String productId) {
            this(context, productId, null);
        }

        /**
         * Set the tag for this instance which is a unique identifier able to differentiate this instance from others in
         * your application. Optional argument, productId is used for tag if not provided.
         */
        public Builder tag(String tag) {
            // Overrides the default tag, which is the product id. The tag keys this client's
            // preferences and must be unique among live clients.
            if (Utils.isEmpty(tag)) {
                throw new IllegalArgumentException("tag must not be null or empty.");
            }
            this.tag = tag;
            return this;
        }

        /**
         * Set the global verbose logging level.
         */
        public Builder logLevel(LogLevel logLevel) {
            if (logLevel == null) {
                throw new IllegalArgumentException("LogLevel must not be null.");
            }
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Set the {@link Crypto} instance to use.
         */
        public Builder crypto(Crypto crypto) {
            if (crypto == null) {
                throw new IllegalArgumentException("Crypto must not be null.");
            }
            this.crypto = crypto;
            return this;
        }

        /**
         * Whether or not the library should collect the device's ID. The default is to collect the ID.
         *
         * @param collectDeviceId boolean indicating if the device's ID should be collected. The default is true.
         */
        public Builder collectDeviceId(boolean collectDeviceId) {
            this.collectDeviceId = collectDeviceId;
            return this;
        }

        /**
         * Set the number of events that can be force flushed once.
         */
        public Builder flushQueueSize(int flushQueueSize) {
            // Accepts 1 to 250; zero, negative and larger values throw.
            if (flushQueueSize <= 0) {
                throw new IllegalArgumentException("flushQueueSize must be greater than or equal to zero.");
            }
            if (flushQueueSize > 250) {
                throw new IllegalArgumentException("flushQueueSize must be less than or equal to 250.");
            }
            this.flushQueueSize = flushQueueSize;
            return this;
        }

        /**
         * Set the time interval at which flush is scheduled automatically.
         */
        public Builder flushInterval(long interval, TimeUnit unit) {
            if (unit == null) {
                throw new IllegalArgumentException("timeUnit must not be null.");
            }
            // Zero and negative intervals throw. For example, 2 MINUTES is stored as 120 000 ms.
            if (interval <= 0) {
                throw new IllegalArgumentException("flushInterval must be greater than zero.");
            }
            this.flushIntervalMillis = unit.toMillis(interval);
            return this;
        }

        /**
         * Set automatically application lifecycle events should be track or not. Defaults to true.
         */
        public Builder trackApplicationLifecycleEvents(boolean trackApplicationLifecycleEvents) {
            this.trackLifecycleEvents = trackApplicationLifecycleEvents;
            return this;
        }

        /**
         * Set automatically track application crash event can be done if this is enabled. Defaults to false.
         */
        public Builder trackApplicationCrash(boolean trackCrashEvents) {
            this.trackApplicationCrash = trackCrashEvents;
            return this;
        }

        /**
         * Set automatically application tap events should be track or not. Defaults to false.
         */
        public Builder shouldTrackTapEvents(boolean trackTapEvents) {
            this.shouldTrackTapEvents = trackTapEvents;
            return this;
        }

        /**
         * Set automatically Screen view events should be tracked or not.
         */
        public Builder recordScreenViews(boolean screenViewEnabled) {
            this.recordScreenViews = screenViewEnabled;
            return this;
        }

        /**
         * Sets a proxy to establish a network connection through.
         */
        public Builder proxy(String proxy) {
            this.proxy = proxy;
            return this;
        }

        /**
         * Set the timeout for connecting to the server, clamped between 5 and 30 seconds. Defaults to 15000 ms.
         */
        public Builder connectionTimeout(int connectionTimeout, TimeUnit timeUnit) {
            // Examples: 2 s becomes 5 000 ms, 10 s stays 10 000 ms, and 45 s becomes 30 000 ms. A
            // null timeUnit throws NullPointerException.
            TimeUnit seconds = TimeUnit.SECONDS;
            long timeoutMillis = timeUnit.toMillis(connectionTimeout);
            long minMillis = seconds.toMillis(5L);
            long maxMillis = seconds.toMillis(30L);
            if (timeoutMillis < minMillis) {
                timeoutMillis = minMillis;
            }
            this.connectionTimeoutMillis = timeoutMillis <= maxMillis ? timeoutMillis : maxMillis;
            return this;
        }

        /**
         * Set the read timeout for connecting to the server. Defaults to 20000 ms.
         */
        public Builder readTimeout(int readTimeout, TimeUnit timeUnit) {
            // Not clamped, unlike the connect timeout; build() later casts the value to int for
            // the endpoint.
            this.readTimeoutMillis = timeUnit.toMillis(readTimeout);
            return this;
        }

        /**
         * Create a {@link BrasarioPX} client.
         */
        public BrasarioPX build() {
            // An empty tag falls back to the product id, so two clients for the same product
            // without explicit tags collide in the check below.
            if (Utils.isEmpty(tag)) {
                tag = productId;
            }
            // The check and the add happen under one lock, so two concurrent builds with the same
            // tag cannot both pass.
            synchronized (activeTags) {
                if (activeTags.contains(tag)) {
                    throw new IllegalStateException("Duplicate brasarioPX client created with tag: " + tag + ". If you want to use multiple BrasarioPX clients, use a different productId or set a tag via the builder during construction.");
                }
                activeTags.add(tag);
            }
            if (logLevel == null) {
                logLevel = LogLevel.NONE;
            }
            if (crypto == null) {
                crypto = Crypto.none();
            }
            if (sessionFactory == null) {
                sessionFactory = SessionManager.DEFAULT_FACTORY;
            }

            Utils.NetworkExecutorService networkExecutor = new Utils.NetworkExecutorService();

            final Endpoint endpoint = new Endpoint("https://mobile-events.example");
            endpoint.setProxy(proxy);
            endpoint.connectTimeout = (int) connectionTimeoutMillis;
            endpoint.readTimeout = (int) readTimeoutMillis;

            final WorkerThreadHolder settingsThreadHolder = new WorkerThreadHolder();

            JsonSerializer serializer = JsonSerializer.INSTANCE;

            NetworkClient networkClient = new NetworkClient(
                    productId,
                    endpoint
            );

            // The cast requires the application context to be an Application instance.
            Context appContext = (Application) context.getApplicationContext();

            RemoteSettings.Cache settingsProvider = new RemoteSettings.Cache(appContext, serializer, tag);

            // The default is true, so a client that never called setEnable is enabled.
            BooleanPreference enabledPreference = new BooleanPreference(Utils.getSharedPreferences(appContext, tag), "enabled", true);
            Logger logger = Logger.with(logLevel);
            // Reads through the original context, while the settings cache and the enabled flag
            // use the application context; all of them are keyed by the same tag.
            SharedPreferences sharedPreferences = Utils.getSharedPreferences(context, tag);

            // Device id: Android ID, then serial, then telephony id, else a generated id kept in preferences.
            String deviceId;
            deviceIdLookup:
            {
                if (collectDeviceId) {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The Android ID is rejected when it is empty, unknown or one of the two
                    // listed constant strings, and the next source is tried.
                    if (!Utils.isEmpty(deviceId) && !"9774d56d682e549c".equals(deviceId) && !"unknown".equals(deviceId)
                            && !"000000000000000".equals(deviceId)) {
                        break deviceIdLookup;
                    }
                    // Build.SERIAL is accepted whenever it is non-empty.
                    deviceId = Build.SERIAL;
                    if (!Utils.isEmpty(deviceId)) {
                        break deviceIdLookup;
                    }
                    // The telephony id is tried only when READ_PHONE_STATE is granted and the
                    // device reports the telephony feature.
                    if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0
                            && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        deviceId = telephonyManager.getDeviceId();
                        if (!Utils.isEmpty(deviceId)) {
                            break deviceIdLookup;
                        }
                    }
                }
                // Reached when collection is off or every source failed. The generated UUID is
                // stored, so later launches reuse the same id.
                deviceId = sharedPreferences.getString("brasario_device_id", null);
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString();
                    sharedPreferences.edit().putString("brasario_device_id", deviceId).apply();
                }
            }

            final ContextData baseContextData;
            // Locking on ContextData.class serializes this context construction across clients
            // built at the same time.
            synchronized (ContextData.class) {
                baseContextData = new ContextData(new Utils.NullableHashMap<String, Object>());
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                    Utils.NullableHashMap<String, Object> appInfo = new Utils.NullableHashMap<>();
                    // putIfNotNull skips a missing label, version name or package name. The build
                    // is always written as a string, so versionCode 42 becomes "42". If the
                    // package lookup fails, appInfo is left out entirely.
                    ContextData.putIfNotNull(appInfo, "name", packageInfo.applicationInfo.loadLabel(packageManager));
                    ContextData.putIfNotNull(appInfo, "version", packageInfo.versionName);
                    ContextData.putIfNotNull(appInfo, "namespace", packageInfo.packageName);
                    appInfo.put("build", String.valueOf(packageInfo.versionCode));
                    baseContextData.put("appInfo", appInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    // error
                }
                ValueMap deviceContext = new ContextData.Device();
                deviceContext.put("id", deviceId);
                deviceContext.put("manufacturer", Build.MANUFACTURER);
                deviceContext.put("model", Build.MODEL);
                deviceContext.put("name", Build.DEVICE);
                deviceContext.put("version", Build.DISPLAY);
                // The device type comes from an optional integer resource: 1 gives Android Phone
                // and 2 gives Android Tablet. Any other value gives Other, including 0 when the
                // resource is missing.
                int deviceTypeId = appContext.getResources()
                        .getIdentifier("gpx_device_type", "integer", appContext.getPackageName());
                int deviceType;
                if (deviceTypeId != 0) {
                    deviceType = appContext.getResources().getInteger(deviceTypeId);
                } else {
                    deviceType = 0;
                }
                deviceContext.put("type", deviceType != 1 ? deviceType != 2 ? "Other" : "Android Tablet" : "Android Phone");
                baseContextData.put("deviceInfo", deviceContext);

                // create LibInfo
                Utils.NullableHashMap<String, Object> libContextData = new Utils.NullableHashMap<>();
                libContextData.put("name", "brasario-px-android");
                libContextData.put("version", "1.3.1");

                // The bridge label records a wrapper framework found on the classpath. When both
                // class lookups succeed, the second overrides the first. The package checks run
                // only when neither class was found, and they are tried in the order NS, XAM, RN.
                String bridge = null;
                try {
                    Class.forName("com.reactlibrary.RNBrasarioPxModule");
                    bridge = "RN";
                } catch (ClassNotFoundException e) { /*Do nothing*/ }

                try {
                    Class.forName("com.brasario.px.mobile.GainsightpxFlutterPlugin");
                    bridge = "Flu";
                } catch (ClassNotFoundException e) { /*Do nothing*/ }

                if (bridge == null) {
                    if (Package.getPackage("org.nativescript.nativescript_brasario_px") != null) {
                        bridge = "NS";
                    } else if (Package.getPackage("com.xamarin.java_interop") != null) {
                        bridge = "XAM";
                    } else if (Package.getPackage("com.facebook.react") != null) {
                        bridge = "RN";
                    }
                }

                if (bridge != null) {
                    libContextData.put("bridge", bridge);
                }
                baseContextData.put("libraryInfo", libContextData);
                // Set Locale
                baseContextData.put("locale",
                        Locale.getDefault().getLanguage() + "-"
                                + Locale.getDefault().getCountry());
                // create NetworkInfo
                Utils.NullableHashMap<String, Object> networkContextData = new Utils.NullableHashMap<>();
                // Connectivity flags are collected only when ACCESS_NETWORK_STATE is granted;
                // otherwise networkInfo holds just the carrier. A network type the manager does
                // not report is recorded as false.
                if (appContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (null != connectivityManager) {
                        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        networkContextData.put("wifi", wifiNetwork != null && wifiNetwork.isConnected());

                        NetworkInfo bluetoothNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
                        networkContextData.put("bluetooth", bluetoothNetwork != null && bluetoothNetwork.isConnected());

                        NetworkInfo cellularNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        networkContextData.put("cellular", cellularNetwork != null && cellularNetwork.isConnected());
                    }
                }
                // Without a telephony service, the carrier is the literal string unknown.
                final TelephonyManager telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephony != null) {
                    networkContextData.put("carrier", telephony.getNetworkOperatorName());
                } else {
                    networkContextData.put("carrier", "unknown");
                }
                baseContextData.put("networkInfo", networkContextData);

                // Create OSInfo
                Utils.NullableHashMap<String, Object> osContextData = new Utils.NullableHashMap<>();
                osContextData.put("name", "Android");
                osContextData.put("type", "ANDROID");
                osContextData.put("version", Build.VERSION.RELEASE);
                baseContextData.put("osInfo", osContextData);
                // Create ScreenInfo
                Utils.NullableHashMap<String, Object> metricsData = new Utils.NullableHashMap<>();
                // Metrics come from the default display through the application context, so
                // density, height and width describe that display at build time.
                Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);

                metricsData.put("density", displayMetrics.density);
                metricsData.put("height", displayMetrics.heightPixels);
                metricsData.put("width", displayMetrics.widthPixels);

                baseContextData.put("screenInfo", metricsData);
                // userAgent and timezone are added only when they are non-null.
                ContextData.putIfNotNull(baseContextData, "userAgent", System.getProperty("http.agent"));
                ContextData.putIfNotNull(baseContextData, "timezone", TimeZone.getDefault().getID());
            }

            // The latch gates every dispatchEvent. Without the ad-id client class it is opened at
            // once, so events do not wait in that case.
            final CountDownLatch advertisingIdLatch = new CountDownLatch(1);
            boolean advertisingIdClient = false;
            try {
                Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                advertisingIdClient = true;
            } catch (ClassNotFoundException ignored) {
            }
            if (advertisingIdClient) {
                // The task receives both baseContextData and the latch; dispatchEvent waits on the
                // latch before copying the context.
                new AdvertisingIdTask(baseContextData, advertisingIdLatch, logger).execute(appContext);
            } else {
                logger.debug("Not collecting advertising ID because com.google.android.gms.ads.identifier.AdvertisingIdClient was not found on the classpath.");
                advertisingIdLatch.countDown();
            }

            // The order matters. dispatchEvent asks modules in this order, the engagement
            // composite first, and stops asking once one declines.
            ArrayList<SdkModule.Factory> factories = new ArrayList<>(1);
            factories.add(EngagementModule.FACTORY);

            final ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
            ArrayList<SdkModule.Factory> modFactories = new ArrayList<>(3);

            modFactories.add(new CompositeModuleFactory(factories));
            modFactories.add(new DefaultModuleFactory());
            modFactories.add(new SecondaryModuleFactory());

            ScreenState screenState = new ScreenState();
            DefaultUIDelegate uiDelegate = new DefaultUIDelegate(screenState);

            // productId becomes the constructor's apiKey, while the settings cache, the enabled
            // flag and the stored device id are keyed by tag.
            return new BrasarioPX(
                    context,
                    networkExecutor,
                    settingsThreadHolder,
                    baseContextData,
                    logger,
                    tag,
                    Collections.unmodifiableList(modFactories),
                    screenState,
                    networkClient,
                    serializer,
                    settingsProvider,
                    productId,
                    flushQueueSize,
                    flushIntervalMillis,
                    eventExecutor,
                    trackLifecycleEvents,
                    trackApplicationCrash,
                    recordScreenViews,
                    shouldTrackTapEvents,
                    advertisingIdLatch,
                    enabledPreference,
                    crypto,
                    sessionFactory,
                    uiDelegate);
        }
    }

    public BrasarioPX(Context context,
                       ExecutorService networkExecutor,
                       WorkerThreadHolder settingsThreadHolder,
                       ContextData baseContextData,
                       @NonNull final Logger logger,
                       final String tag,
                       @NonNull List<SdkModule.Factory> factories,
                       final ScreenState screenState,
                       final NetworkClient networkClient,
                       JsonSerializer serializer,
                       RemoteSettings.Cache settingsProvider,
                       String apiKey,
                       int flushQueueSize,
                       long flushIntervalMillis,
                       ExecutorService eventExecutor,
                       final boolean trackAppLifecycle,
                       boolean trackCrashes,
                       final boolean recordScreenViews,
                       boolean trackTaps,
                       CountDownLatch advertisingIdLatch,
                       BooleanPreference enabledPreference,
                       Crypto crypto,
                       SessionManager.Factory sessionFactory,
                       UIDelegate uiDelegate) {

        // The product id must look like AP-<letters or digits>-3 or AP-<letters or digits>-3-<one
        // digit>. For example, AP-Abc123-3 and AP-Abc123-3-7 pass and AP-Abc123-4 fails. A failing
        // key still yields a client object, but an invalid one. A null key makes matcher throw
        // NullPointerException.
        this.isValidClient = Pattern.compile("^(AP)-([a-zA-Z0-9]+)-(3-[0-9]|3)$").matcher(apiKey).find();

        Application applicationContext = (Application) context.getApplicationContext();
        // Falls back to casting the given context itself when it has no application context.
        this.application = applicationContext == null ? (Application) context : applicationContext;
        this.networkExecutor = networkExecutor;
        this.settingsThreadHolder = settingsThreadHolder;
        this.baseContextData = baseContextData;
        this.logger = logger;
        this.tag = tag;
        this.networkClient = networkClient;
        this.serializer = serializer;
        this.settingsProvider = settingsProvider;
        this.apiKey = apiKey;
        this.flushQueueSize = flushQueueSize;
        this.flushIntervalMillis = flushIntervalMillis;
        this.advertisingIdLatch = advertisingIdLatch;
        this.enabledPreference = enabledPreference;
        this.eventExecutor = eventExecutor;
        this.crypto = crypto;
        this.trackAppLifecycle = trackAppLifecycle;
        this.trackCrashes = trackCrashes;
        this.trackTaps = trackTaps;
        this.screenState = screenState;

        // Seeds the screen state's enabled flag from the persisted preference, keeping the current
        // screen and activity.
        boolean enabled = enabledPreference.get();
        ScreenState.State state = screenState.state;
        screenState.state = new ScreenState.State(enabled, state.screenData, state.activity());

        this.uiDelegateManager = new UiDelegateManager(screenState);
        uiDelegateManager.addDelegate(uiDelegate);

        engagementReporter = new EngagementReporter();

        // An invalid client returns here, so no settings, session manager, modules, settings
        // thread or lifecycle callbacks are set up. Every method that touches these must check
        // isValidClient first.
        if (!isValidClient) {
            logger.error(null, "Invalid: Cannot initialize with invalid API Key " + apiKey);
            this.settingsHandler = null;
            this.settingsThread = null;
            this.lifecycleCallbacks = null;
            return;
        }

        if (networkClient != null) {
            networkClient.listener = new NetworkClient.Listener() {};
        }

        // Runs before the session manager and the settings read the tag's preferences, so both see
        // the migrated values.
        migrateSharedPreferences();

        if (this.settings == null) {
            this.settings = new RemoteSettings(new LinkedHashMap<String, Object>());
        }

        // One SessionManager per process. The first valid client creates it with its own tag's
        // preferences; later clients reuse it and replace its listener with their own reporter.
        if (SessionManager.instance == null) {
            synchronized (SessionManager.class) {
                if (SessionManager.instance == null) {
                    final SharedPreferences preferences = Utils.getSharedPreferences(this.application, tag);
                    SessionManager.instance = new SessionManager(preferences, new TimeProvider());
                }
            }
        }
        SessionManager session = SessionManager.instance;
        session.listener = engagementReporter;
        this.sessionManager = session;

        // fall back to the stored settings while the in-memory copy is empty
        RemoteSettings initialSettings = this.settings;
        // this.settings is empty at this point, so cached settings, when present, seed the session
        // manager and the modules until the background load finishes.
        if (settingsProvider != null && initialSettings.isEmpty()) {
            initialSettings = settingsProvider.load();
        }
        sessionManager.updateSettings(initialSettings);

        // initialize modules
        this.modules = new ArrayList<SdkModule>(3);
        // Modules are created in factory order and receive the client and the screen state. That
        // order is the order dispatchEvent consults them.
        for (SdkModule.Factory f : factories) {
            this.modules.add(f.create(initialSettings, this, screenState));
        }

        // forwardEvent delivers an event that is still in the queue, so peek, forward, then poll
        // sends each waiting event to the modules once. Setting the queue to null afterwards makes
        // later events go straight to the modules.
        if (pendingEvents != null) {
            while (!pendingEvents.isEmpty()) {
                forwardEvent(pendingEvents.peek());
                pendingEvents.poll();
            }
            pendingEvents = null;
        }

        // The handler must exist before scheduleSettingsUpdate is called, since it posts to this
        // looper.
        settingsThread = new HandlerThread("settings-update");
        settingsThread.start();
        settingsHandler = new Handler(settingsThread.getLooper());

        // Submitted before any event task, so the single-thread executor finishes this load before
        // running events queued later. Cached settings are used while fresh, missing ones are
        // fetched, and expired ones are refetched but kept if that fetch fails. Example: a cache
        // with timestamp 1 000 000 ms and no refreshInterval expires at 1 600 000 ms.
        eventExecutor.submit(new Runnable() {
            @Override
            public void run() {
                RemoteSettings newSettings = BrasarioPX.this.settingsProvider.load();
                if (Utils.isNullOrEmpty(newSettings)) {
                    newSettings = fetchSettings();
                } else if (getSettingsExpiryMillis(newSettings) <= System.currentTimeMillis()) {
                    RemoteSettings fetchedSettings = fetchSettings();
                    // keep the stored settings if the refetch fails
                    if (!Utils.isNullOrEmpty(fetchedSettings)) {
                        newSettings = fetchedSettings;
                    }
                }

                // A failed first fetch leaves an empty settings object rather than null, so later
                // settings.events() calls still have an object to read.
                BrasarioPX.this.settings = newSettings;
                if (Utils.isNullOrEmpty(BrasarioPX.this.settings)) {
                    BrasarioPX.this.settings = new RemoteSettings(new LinkedHashMap<String, Object>());
                }

                // The new settings are applied on the main thread by SettingsAppliedTask.
                mainHandler.post(new SettingsAppliedTask(BrasarioPX.this));
            }
        });

        logger.verbose("Created BrasarioPX client for project with tag:%s.", tag);

        // Shared by the callbacks below, so install and update detection runs only on the first
        // activity creation this client sees.
        final AtomicBoolean createdOnce = new AtomicBoolean(false);

        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (activity != null) {
                    // Tags the intent as seen by this client; onActivityDestroyed removes the tag.
                    activity.getIntent().putExtra("px_activity_created_handled", true);
                }
                // At creation only the first activity is stored; onActivityResumed overwrites it
                // with each resumed activity.
                if (screenState.state.activity() == null) {
                    screenState.setActivity(activity);
                }

                // Tracks the first activity creation, roughly equivalent to an application install or update.
                if (!createdOnce.getAndSet(true) && trackAppLifecycle) {
                    PackageInfo packageInfo = getPackageInfo(BrasarioPX.this.application);
                    String packageVersion = packageInfo.versionName;
                    int packageBuild = packageInfo.versionCode;
                    SharedPreferences sharedPreferences = Utils.getSharedPreferences(BrasarioPX.this.application, BrasarioPX.this.tag);
                    // Example: stored build 41 and installed versionCode 42 sends APP_UPDATED with
                    // previousBuild 41 and the stored version. No stored build (-1) sends
                    // APP_INSTALLED, and equal builds send nothing. The current version and build
                    // are then stored in every case.
                    String lastKnownVersion = sharedPreferences.getString("version", null);
                    int lastKnownBuild = sharedPreferences.getInt("build", -1);
                    if (lastKnownBuild == -1) {
                        if (BrasarioPX.this.trackAppLifecycle) {
                            EventProperties properties = new EventProperties();
                            properties.set("version", packageVersion);
                            properties.set("build", packageBuild);
                            sendAppEvent(BasePayload.Type.APP_INSTALLED, properties);
                        }
                    } else if (packageBuild != lastKnownBuild && BrasarioPX.this.trackAppLifecycle) {
                        EventProperties properties = new EventProperties();
                        properties.set("version", packageVersion);
                        properties.set("build", packageBuild);
                        properties.previousVersion(lastKnownVersion);
                        properties.previousBuild(lastKnownBuild);
                        sendAppEvent(BasePayload.Type.APP_UPDATED, properties);
                    }
                    SharedPreferences.Editor versionEditor = sharedPreferences.edit();
                    versionEditor.putString("version", packageVersion);
                    versionEditor.putInt("build", packageBuild);
                    versionEditor.apply();
                }

                notifyModules(SdkModule.Lifecycle.ActivityCreated, activity, bundle);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Activities recreated after a configuration change are not counted again.
                if (activity == null || activity.getIntent() == null
                        || !activity.getIntent().getBooleanExtra("com.brasario.px.mobile.isFromRestart", false)) {
                    // The first start sends APP_OPENED with fromBackground false. Later, a start
                    // while no activity is counted means a return from the background. This test
                    // runs before the increment below, so the count still reflects the state
                    // before this activity.
                    if (!appOpened) {
                        trackAppOpened(BrasarioPX.this, false);
                    } else if (hasNoStartedActivities(BrasarioPX.this)) {
                        trackAppOpened(BrasarioPX.this, true);
                    }

                    // Counted once per intent. The started_handled extra, set at the end of this
                    // block, blocks a second increment until onActivityStopped removes it.
                    if (activity != null && activity.getIntent() != null && !activity.getIntent().getBooleanExtra("px_activity_started_handled", false)) {
                        ++startedActivityCount;
                    }
                    EngagementReporter reporter = engagementReporter;
                    if (BrasarioPX.this.trackTaps) {
                        uiDelegateManager.startTrackingUserInteractions(reporter, activity);
                    }
                    // An empty hook list is passed while modules exist, and null otherwise.
                    List<ViewHook> viewHooks = BrasarioPX.this.modules != null ? new ArrayList<ViewHook>() : null;
                    ViewTracker.attach(activity, viewHooks);

                    // Automatic screens need auto-capture on with the pages flag (default true)
                    // from remote settings, and also the builder's recordScreenViews.
                    RemoteSettings.AutoCapture settings = BrasarioPX.this.settings.events().autoCapture();
                    boolean recordScreen = settings.isEnabled() && settings.getBoolean("pages", true);
                    if (recordScreen && recordScreenViews) {
                        PackageManager packageManager = activity.getPackageManager();
                        try {
                            CharSequence activityTitle = activity.getTitle();
                            // An activity without a title falls back to its manifest label. A
                            // component the package manager cannot find becomes an AssertionError.
                            if (TextUtils.isEmpty(activityTitle)) {
                                activityTitle = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).loadLabel((packageManager));
                            }
                            Intent intent = activity.getIntent();

                            ScreenEventData eventData = new ScreenEventData(activityTitle.toString())
                                    .putScreenClass(activity.getClass().getName());
                            if (intent != null) {
                                eventData.putIntentAction(intent.getAction());
                                Uri data = intent.getData();
                                if (data != null) eventData.putIntentData(data.toString());
                                Bundle extras = intent.getExtras();
                                // Every intent extra is copied into the screen properties,
                                // including the library's own px_ flags set earlier.
                                if (extras != null && !extras.isEmpty()) {
                                    ValueMap properties = new ValueMap();
                                    for (String key : extras.keySet()) {
                                        properties.put(key, extras.get(key));
                                    }
                                    eventData.putProperties(properties);
                                }
                            }
                            // forceToSend true makes the queued task check the pages setting again
                            // when it runs.
                            sendScreenEvent(eventData, true, null);
                        } catch (PackageManager.NameNotFoundException e) {
                            throw new AssertionError("Activity Not Found: " + e.toString());
                        }
                    }

                    if (activity != null) {
                        activity.getIntent().putExtra("px_activity_started_handled", true);
                    }
                }

                // Modules are notified on every start, including restarts after a configuration
                // change that skip the block above.
                notifyModules(SdkModule.Lifecycle.ActivityStarted, activity, null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != null) {
                    activity.getIntent().putExtra("px_activity_resumed_handled", true);
                }
                // The resumed activity becomes the current one used by enterEditingMode and
                // exitEditingMode.
                screenState.setActivity(activity);

                notifyModules(SdkModule.Lifecycle.ActivityResumed, activity, null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity != null) {
                    activity.getIntent().removeExtra("px_activity_resumed_handled");
                }

                notifyModules(SdkModule.Lifecycle.ActivityPaused, activity, null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                notifyModules(SdkModule.Lifecycle.ActivityStopped, activity, null);

                // If this activity uses a custom window callback, restore to previous callback
                // to avoid leaking it
                Window window = activity.getWindow();
                if (window != null) {
                    Window.Callback callback = window.getCallback();
                    if (callback instanceof WindowCallbackWrapper) {
                        WindowCallbackWrapper wrapperCallback = (WindowCallbackWrapper) callback;
                        // Clearing targets and delegate drops the wrapper's references even if
                        // some other object still holds the wrapper.
                        Window.Callback internalCallback = wrapperCallback.delegate;
                        window.setCallback(internalCallback);
                        wrapperCallback.targets.clear();
                        wrapperCallback.delegate = null;
                    }
                }

                Intent intent = activity.getIntent();
                // The default is false, so the count is decremented only when the started_handled
                // extra shows this activity was counted.
                if (intent.getBooleanExtra("px_activity_started_handled", false)) {
                    --startedActivityCount;
                    intent.removeExtra("px_activity_started_handled");
                    intent.removeExtra("com.brasario.px.mobile.isEngagementFromRestart");
                }

                // app is about to be background
                if (activity.isChangingConfigurations()) {
                    // A configuration change marks the intent, so the recreated activity's start
                    // skips counting and the open events. Only intents that already carry extras
                    // are marked.
                    if (intent.getExtras() != null) {
                        intent.putExtra("com.brasario.px.mobile.isFromRestart", true);
                        intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", true);
                    }
                } else {
                    if (intent.getExtras() != null) {
                        intent.putExtra("com.brasario.px.mobile.isFromRestart", false);
                        intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", false);
                        intent.putExtra("com.brasario.px.mobile.isInFullScreen", false);
                    }

                    // APP_BACKGROUNDED fires when the last counted activity stops for a reason
                    // other than a configuration change. Example: two started activities give a
                    // count of 2, and the second one to stop brings it to 0 and sends the event.
                    if (startedActivityCount == 0) {
                        sendAppEvent(BasePayload.Type.APP_BACKGROUNDED, null);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                notifyModules(SdkModule.Lifecycle.ActivitySaveInstanceState, activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                notifyModules(SdkModule.Lifecycle.ActivityDestroyed, activity, null);

                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().removeExtra("px_activity_created_handled");
                }
            }

            // Delivers a lifecycle callback to each active module. A Throwable from one module is
            // swallowed so the remaining modules still run, and nothing happens while modules is
            // null.
            public final void notifyModules(SdkModule.Lifecycle lifecycle, Activity activity, Bundle savedInstanceState) {
                List<SdkModule> modules = BrasarioPX.this.modules;
                if (modules != null) {
                    for (SdkModule module : modules) {
                        try {
                            if (module.isActive()) {
                                module.onActivityLifecycle(lifecycle, activity, savedInstanceState);
                            }
                        } catch (Throwable e) {
                            // Default
                        }
                    }
                }
            }
        };

        // Registered only after modules, settings and the session exist, so the callbacks do not
        // see them unset.
        this.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // Installation depends on the enabled flag, remote crash tracking and the builder's
        // trackApplicationCrash as they stand now.
        installCrashHandler();
        // A crash stored by the previous run is sent now; modules already exist, so it goes
        // straight to them.
        replayCrashReport();

        // handle restoration
        if (context instanceof Activity) {
            // When the client is built from an Activity, that activity's own callbacks fired
            // before registration, so created, started and resumed are replayed for it here.
            Activity activity = (Activity) context;
            lifecycleCallbacks.onActivityCreated(activity, null);
            lifecycleCallbacks.onActivityStarted(activity);
            lifecycleCallbacks.onActivityResumed(activity);
        }
    }

    /**
     * Rebuilds the AppPayload that dispatchEvent stored before the process exited and forwards it
     * to the modules without going through dispatchEvent, so it is not stamped again. The key is
     * removed afterwards even when parsing fails, so a bad report is not retried.
     */
    public final void replayCrashReport() {
        SharedPreferences preferences = Utils.getSharedPreferences(application, tag);
        try {
            String report = preferences.getString("brasario_crash_report", null);
            if (!Utils.isEmpty(report)) {
                forwardEvent((AppPayload) ValueMap.createValueMap(serializer.fromJsonString(report), AppPayload.class));
            }
        } catch (Throwable ignored) {
            // Crash processing crashed. Neat.
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("brasario_crash_report");
        editor.apply();
    }

    /**
     * Records the flag and returns it unchanged, so the call can be used inside an expression.
     */
    public static boolean setInBackground(BrasarioPX client, boolean inBackground) {
        client.isInBackground = inBackground;
        return inBackground;
    }

    /**
     * Runs on the current activity's UI thread. It does nothing without modules or a current
     * activity, and a Throwable from one module is ignored.
     */
    public void enterEditingMode(final Intent data) {
        if (modules == null) return;
        Activity activity = screenState.state.activity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (SdkModule module : modules) {
                    if (module.isActive()) {
                        try {
                            module.enterEditingMode(data);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Follows the same path as enterEditingMode, but a module's exception is not caught here and
     * ends the loop.
     */
    public void exitEditingMode() {
        if (modules == null) return;
        Activity activity = screenState.state.activity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (SdkModule module : modules) {
                    if (module.isActive()) {
                        module.exitEditingMode();
                    }
                }
            }
        });
    }

    public void addUiDelegate(UIDelegate uiDelegate) {
        uiDelegateManager.addDelegate(uiDelegate);
    }

    /**
     * Delegates are keyed by container view class, so this removes whichever delegate is
     * registered for that class.
     */
    public void removeUiDelegate(UIDelegate uiDelegate) {
        UiDelegateManager uiDelegateManager = this.uiDelegateManager;
        if (uiDelegate != null) {
            uiDelegateManager.delegates.remove(uiDelegate.getContainerViewClass());
        }
    }

    /**
     * Enables or disables the client. While disabled, no events from this client will be sent. This affects all
     * instances using the same project tag.
     */
    public void setEnable(boolean enable) {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        // Writes the same key enabledPreference reads, so enabled() and dispatchEvent see the
        // change; the screen state's flag is updated alongside it.
        enabledPreference.preferences.edit().putBoolean("enabled", enable).apply();
        ScreenState.State state = screenState.state;
        screenState.state = new ScreenState.State(enable, state.screenData, state.activity());
        // Toggle the default exception handler.
        if (enable) {
            installCrashHandler();
        } else {
            // Disabling restores the handler the CrashReporter wrapped, but only when a
            // CrashReporter is the current default; a handler installed on top of it is left in
            // place.
            final Thread.UncaughtExceptionHandler existingHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (existingHandler instanceof CrashReporter) {
                Thread.setDefaultUncaughtExceptionHandler(((CrashReporter) existingHandler).defaultHandler);
            }
        }
    }

    /**
     * Indicates whether the client is enabled or not. Defaults to true.
     */
    public boolean enabled() {
        if (!isValidClient) {
            return false;
        }
        return enabledPreference.get();
    }

    /**
     * Asks every active module to flush immediately.
     */
    public void flush() {
        flush(null);
    }

    /**
     * Asks every active module to flush immediately.
     * If an {@code ExceptionHandler} is passed, errors are reported to it as well as logged.
     */
    public void flush(@Nullable ExceptionHandler exceptionHandler) {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            // After shutdown, a flush is rejected and reported as an IllegalStateException.
            if (isShutdown) {
                throw new IllegalStateException("Cannot enqueue messages after client is shutdown.");
            }
            List<SdkModule> modules = this.modules;
            if (modules != null) {
                for (SdkModule mod : modules) {
                    if (mod.isActive()) {
                        mod.onCommand(SdkModule.Command.Flush);
                    }
                }
            }
        } catch (Exception e) {
            reportException(exceptionHandler, "flush", new ValueMap(), e);
        }
    }

    /**
     * Clears internal state for a client. Useful for signing out users.
     */
    public void reset() {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        // Clears the preferences stored under this tag, except the recorded version, build and
        // migration flag, then gives the shared session a new visitor id and no session, Brasario
        // or identify id.
        SharedPreferences tagPreferences = Utils.getSharedPreferences(application, tag);
        // Setting namespaceSharedPreferences to false keeps migrateSharedPreferences from copying
        // the unnamespaced store back in. Keeping version and build stops the next launch from
        // being reported as a fresh install.
        SharedPreferences.Editor resetEditor = tagPreferences.edit().clear().putBoolean("namespaceSharedPreferences", false);
        if (tagPreferences.contains("build")) {
            resetEditor.putString("version", tagPreferences.getString("version", null))
                    .putInt("build", tagPreferences.getInt("build", -1));
        }
        resetEditor.apply();
        SessionManager session = this.sessionManager;
        // These identity fields live on the process-wide SessionManager, so every client sharing
        // it is reset too.
        session.sessionId = null;
        session.brasarioId = null;
        session.identifyId = null;
        SharedPreferences.Editor editor = session.preferences.edit();
        editor.remove("px-session-id").remove("px-session-timestamp").remove("px-brasario-id").remove("px-identify-id")
                .remove("px-visitor-id");
        editor.putString("px-visitor-id", session.visitorId = UUID.randomUUID().toString());
        editor.apply();
        List<SdkModule> modules = this.modules;
        if (modules != null) {
            for (SdkModule mod : modules) {
                // Unlike flush, reset reaches every module, whether active or not.
                mod.onCommand(SdkModule.Command.Reset);
            }
        }
    }

    public void shutdown() {
        shutdown(null);
    }

    /**
     * This method should only be used if you absolutely must shut down the client.
     * The default singleton instance cannot be shut down.
     */
    public void shutdown(@Nullable ExceptionHandler exceptionHandler) {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            // The singleton is rejected before the shutdown check. Repeated calls on any other
            // client return without effect.
            if (this == singletonInstance) {
                throw new UnsupportedOperationException("Default singleton instance cannot be shutdown.");
            }
            if (isShutdown) {
                return;
            }
            // Modules shut down first, while the executors still run. Then the lifecycle callbacks
            // are unregistered, the executors stopped and the tag released, so a new client can
            // reuse it.
            List<SdkModule> modules = this.modules;
            if (modules != null) {
                for (SdkModule mod : modules) {
                    mod.onCommand(SdkModule.Command.Shutdown);
                }
            }
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            eventExecutor.shutdown();
            if (networkExecutor instanceof Utils.NetworkExecutorService) {
                networkExecutor.shutdown();
            }
            settingsThreadHolder.thread.quit();
            isShutdown = true;
            synchronized (activeTags) {
                activeTags.remove(tag);
            }

        } catch (Exception e) {
            reportException(exceptionHandler, "shutdown", new ValueMap(), e);
        }
    }

    /**
     * Receives the operation name, the arguments as a ValueMap and the exception message. It is
     * called on the thread that made the failing public call, never from queued tasks.
     */
    public interface ExceptionHandler {
        void onExceptionOccurred(String classname, ValueMap eventData, String errorMessage);
    }

    /**
     * Posted runnables run on the main looper without reaching handleMessage, so any plain message
     * sent to this handler is treated as an error.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    };

    public static boolean hasNoStartedActivities(BrasarioPX app) {
        return app.startedActivityCount == 0;
    }

    /**
     * Sent only when auto-capture is on and its app flag (default true) allows it, checked at call
     * time. The task then rechecks that events are enabled, and any error is logged rather than
     * thrown.
     */
    public final void sendAppEvent(final BasePayload.Type appEvent, final EventProperties event) {
        RemoteSettings.AutoCapture autoCapture = settings.events().autoCapture();
        if (autoCapture.isEnabled() && autoCapture.getBoolean("app", true)) {
            eventExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!settings.events().isEnabled()) {
                            return;
                        }
                        final EventProperties eventProperties = (event == null) ? new EventProperties() : event;
                        AppPayload.Builder builder = new AppPayload.Builder();
                        builder.eventType = appEvent;
                        builder.properties(eventProperties);
                        dispatchEvent(builder);
                    } catch (Throwable e) {
                        logger.error(e, "Error sending App Event");
                    }
                }
            });
        }
    }

    /**
     * Blocks the calling thread until the network task finishes. Response keys override cached
     * ones, cached keys missing from the response are kept, and timestamp is set to now, so expiry
     * is measured from this fetch. A successful result is saved to the cache; interruption or any
     * failure inside the task is logged and yields null.
     */
    public final RemoteSettings fetchSettings() {
        try {
            Future<RemoteSettings> future = networkExecutor.submit(new Callable<RemoteSettings>() {
                @Override
                public RemoteSettings call() throws Exception {
                    logger.subLog("network").debug("downloadSettings starts");
                    NetworkClient.Connection response = null;
                    try {
                        response = networkClient.openConnection(String.format(Endpoint.SETTINGS_URL_FORMAT, apiKey), NetworkClient.Connection.Type.SETTINGS);
                        Reader reader = new BufferedReader(new InputStreamReader(response.inputStream));
                        Map<String, Object> responseMap = serializer.fromJson(reader);

                        logger.subLog("network").debug("settings arrived: %s", responseMap);

                        RemoteSettings existing = settingsProvider.load();
                        if (existing != null) {
                            // responseMap will only override keys its using
                            // therefore, we must take from existing all values not accounted for
                            responseMap = Utils.merge(responseMap, existing);
                        }
                        responseMap.put("timestamp", System.currentTimeMillis()); // sets latest value
                        return new RemoteSettings(responseMap);
                    } finally {
                        // The connection is closed whether parsing succeeds or fails.
                        Utils.closeQuietly(response);
                    }
                }
            });

            RemoteSettings newSettings = future.get();
            settingsProvider.save(newSettings);
            return newSettings;
        } catch (InterruptedException e) {
            logger.error(e, "Thread interrupted while fetching settings.");
        } catch (ExecutionException e) {
            logger.error(e, "Unable to fetch settings. Retrying in %s sec.", defaultRetryIntervalSeconds);
        }

        return null;
    }

    /**
     * refreshRetry is in seconds; with none set, 60 s becomes 60 000 ms.
     */
    public long getRetryIntervalMillis(RemoteSettings settings) {
        return TimeUnit.SECONDS.toMillis(settings.refreshConfig().getLong("refreshRetry", defaultRetryIntervalSeconds));
    }

    /**
     * Expiry is timestamp plus refreshInterval seconds. Example: timestamp 5 000 ms with
     * refreshInterval 30 gives 35 000 ms. Settings without a timestamp count from 0, so they look
     * expired.
     */
    public long getSettingsExpiryMillis(RemoteSettings settings) {
        long millis = settings.getLong("timestamp", 0L);
        long seconds = settings.refreshConfig().getLong("refreshInterval", defaultRefreshIntervalSeconds);
        return millis + TimeUnit.SECONDS.toMillis(seconds);
    }

    /* Utility Methods */
    public static PackageInfo getPackageInfo(Context context) {
        // A missing own package is treated as impossible and turned into an AssertionError.
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("Package not found: " + context.getPackageName());
        }
    }

    /**
     * Lets an app install its own client before with() is first called. Once any instance exists,
     * with() returns it and this method throws.
     */
    public static void setSingletonInstance(BrasarioPX client) {
        synchronized (BrasarioPX.class) {
            if (BrasarioPX.singletonInstance != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            BrasarioPX.singletonInstance = client;
        }
    }

    public final void ensureNotShutdown() {
        if (isShutdown) {
            throw new IllegalStateException("Cannot enqueue messages after client is shutdown.");
        }
    }

    public final void forwardEvent(BasePayload event) {
        // Events are held back until the modules have been created.
        if (pendingEvents == null || pendingEvents.contains(event)) {
            List<SdkModule> modules = this.modules;
            if (modules != null) {
                for (SdkModule module : modules) {
                    try {
                        if (module.isActive()) {
                            module.onEvent(event);
                        }
                    } catch (Throwable e) {
                        logger.info("forwardEvent: Error - " + e);
                    }
                }
            }
        } else {
            pendingEvents.offer(event);
        }
    }

    /**
     * Runs on the caller's thread, usually the event executor, and may block up to 15 s on the
     * advertising-id latch. It stamps the context, visitor, brasario and session ids, message id
     * and time. It adds the global context and current screen, runs the module chain, then stores
     * a crash report or forwards the payload.
     */
    public void dispatchEvent(BasePayload.Builder<?, ?> builder) {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        // Events stop here while the client is disabled locally or by remote settings.
        if (!enabledPreference.get() || !settings.events().isEnabled()) {
            return;
        }

        try {
            advertisingIdLatch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            logger.error(e, "Thread interrupted while waiting for advertising ID.");
        }
        // A count of 1 after the wait means the task had not finished, and the event goes out
        // without the advertising id.
        if (advertisingIdLatch.getCount() == 1) {
            logger.debug("Advertising ID may not be collected because the API did not respond within 15 seconds.");
        }

        // Attach the library context data.
        ContextData builderContext = new ContextData(baseContextData);
        // The copy is a shallow snapshot per event, so later top-level changes to baseContextData
        // do not alter a payload already built.
        LinkedHashMap<String, Object> contextCopy = new LinkedHashMap<>(builderContext);

        // Ensure builderContext is immutable.
        builderContext = new ContextData(Collections.unmodifiableMap(contextCopy));

        // Set it to be the new context map.
        Utils.assertNotNull(builderContext, "context");
        builder.context = Collections.unmodifiableMap(new LinkedHashMap<>(builderContext));
        builder.self();

        //set Visitor Id field, creating one on first use
        SessionManager session = this.sessionManager;
        // Double-checked on the session object so two threads cannot both create and persist a
        // visitor id.
        if (session.visitorId == null) {
            synchronized (session) {
                if (session.visitorId == null) {
                    session.visitorId = UUID.randomUUID().toString();
                    session.preferences.edit().putString("px-visitor-id", session.visitorId).apply();
                }
            }
        }
        String visitorId = session.visitorId;
        Utils.assertNotNullOrEmpty(visitorId, "visitorIdId");
        builder.visitorId = visitorId;
        builder.self();

        //set BrasarioId
        String brasarioId = this.sessionManager.brasarioId;
        // brasarioId is optional and attached only when the session has one.
        if (!Utils.isEmpty(brasarioId)) {
            Utils.assertNotNullOrEmpty(brasarioId, "brasarioId");
            builder.brasarioId = brasarioId;
            builder.self();
        }

        //set sessionID
        String sessionId = this.sessionManager.getSessionId();
        // getSessionId() must return a non-empty id, or the assertion aborts this event.
        Utils.assertNotNullOrEmpty(sessionId, "sessionId");
        builder.sessionId = sessionId;
        builder.self();

        if (Utils.isEmpty(builder.brasarioId) && Utils.isEmpty(builder.visitorId)) {
            throw new NullPointerException("either brasarioId or visitorId is required");
        }
        if (Utils.isEmpty(builder.sessionId)) {
            throw new NullPointerException("sessionId is required");
        }
        // Builders may supply their own message id and timestamp; only missing ones are generated.
        if (Utils.isEmpty(builder.messageId)) {
            builder.messageId = UUID.randomUUID().toString();
        }
        if (builder.timestamp == null) {
            builder.timestamp = new Date();
        }
        if (Utils.isNullOrEmpty(builder.context)) {
            builder.context = Collections.emptyMap();
        }
        BasePayload payload = builder.realBuild(builder.messageId, builder.timestamp, builder.context, builder.brasarioId, builder.visitorId, builder.sessionId, builder.options);

        // Inject the global context if the global context exists.
        if (globalContext != null) {
            // Properties are created when the payload has none, so the global context always has a
            // place to go.
            EventProperties properties = payload.properties();
            if (properties == null) {
                properties = new EventProperties();
                payload.setProperties(properties);
            }
            properties.putGlobalContext(globalContext);
        }

        // Inject the current screen into non-screen events
        if (screenState.state.screenData != null && payload.type() != BasePayload.Type.SCREEN) {
            // Screen events are skipped because they carry their own screen data; every other
            // event gets the last screen recorded.
            EventProperties properties = payload.properties();
            if (properties == null) {
                properties = new EventProperties();
                payload.setProperties(properties);
            }
            properties.putScreenData(screenState.state.screenData);
        }

        // execute modules; once a module declines the payload the remaining modules are skipped
        boolean enqueue = true;
        // Example: with modules A, B and C, if B returns false then C is never asked and the
        // payload is not sent. modules is non-null for any valid client here.
        for (SdkModule module : modules) {
            if (enqueue) {
                enqueue = module.process(payload);
            }
        }

        if (enqueue) {
            // The nested context map is flattened into the top level of the payload before it is
            // forwarded.
            ContextData context = payload.getValueMap("context", ContextData.class);
            payload.setContext(null);
            payload.putAll(context);

            logger.verbose("Created payload %s.", payload);

            if (settings.events().isEnabled()) {
                // Crash payloads are not forwarded now. They are serialized and written with
                // commit, which finishes before it returns, because CrashReporter ends the process
                // right after; replayCrashReport sends them on the next start.
                if (BasePayload.Type.APP_CRASHED == payload.type()) {
                    final String reportJson = serializer.toJson(payload);
                    SharedPreferences.Editor editor = Utils.getSharedPreferences(application, tag).edit();
                    editor.putString("brasario_crash_report", reportJson);
                    editor.commit();
                } else {
                    // figure out if identity has changed and use result to determine to reset or not
                    boolean reset = false;
                    // A new identify id resets the session before forwarding: the session id is
                    // cleared, a new visitor id generated and the identify id stored. Example:
                    // identifying b after a gets a new visitor id, while identifying a twice
                    // changes nothing. The event itself was already stamped with the old visitor
                    // and session ids.
                    if (BasePayload.Type.IDENTIFY == payload.type()) {
                        SessionManager identifySession = this.sessionManager;
                        ValueMap traits = payload.properties();
                        String identifyId = traits.getValueMap("user", User.class).identifyId();
                        if (!identifyId.equals(identifySession.identifyId)) {
                            identifySession.identifyId = identifyId;
                            identifySession.sessionId = null;
                            SharedPreferences.Editor editor = identifySession.preferences.edit();
                            editor.remove("px-session-id").remove("px-session-timestamp")
                                    .remove("px-identify-id").remove("px-visitor-id");
                            editor.putString("px-visitor-id", identifySession.visitorId = UUID.randomUUID().toString());
                            editor.putString("px-identify-id", identifySession.identifyId);
                            editor.apply();
                            reset = true;
                        }
                    }
                    forwardEvent(payload);
                    if (reset) {
                        // Called for its effect on the session manager once the identify event has
                        // gone out; its result is not used.
                        this.sessionManager.getSessionId();
                    }
                }
            }
        }
    }

    /**
     * Logs first, then passes only the message to the handler; with a null handler the error is
     * only logged.
     */
    public final void reportException(ExceptionHandler exceptionHandler,
                                      String classname,
                                      ValueMap data,
                                      Exception e) {
        if (logger != null) {
            logger.error(e, e.getMessage());
        }
        if (exceptionHandler != null) {
            exceptionHandler.onExceptionOccurred(classname, data, e.getMessage());
        }
    }

    /**
     * Shared by manual and lifecycle screen tracking, where forceToSend marks the lifecycle calls.
     * The queued task updates the current screen before its enabled recheck, so later events carry
     * this screen. After dispatch, each active module also gets onScreen, and module errors are
     * ignored.
     */
    public final void sendScreenEvent(
            @Nullable final ScreenEventData eventData,
            final boolean forceToSend,
            @Nullable final ExceptionHandler exceptionHandler) {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            if (settings.events().isEnabled()) {
                ensureNotShutdown();
                // Null data or an empty screen name throws and is reported with the data as given.
                if (Utils.isNullOrEmpty(eventData) || Utils.isEmpty(eventData.screenName())) {
                    throw new IllegalArgumentException("Name must be provided.");
                }

                eventExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ScreenState currentScreenState = BrasarioPX.this.screenState;
                            ScreenState.State state = currentScreenState.state;
                            currentScreenState.state = new ScreenState.State(state.enabled, eventData, state.activity());

                            if (BrasarioPX.this.settings.events().isEnabled()) {
                                // automatically tracked screens respect the "pages" setting
                                if (forceToSend) {
                                    RemoteSettings.AutoCapture settings = BrasarioPX.this.settings.events().autoCapture();
                                    boolean recordScreen = settings.isEnabled() && settings.getBoolean("pages", true);
                                    if (!recordScreen) return;
                                }

                                ScreenPayload.Builder builder = new ScreenPayload.Builder();
                                Utils.assertNotNull(eventData, "ScreenEventData");
                                builder.screenData = eventData;
                                if (forceToSend) builder.forceSend();
                                dispatchEvent(builder);

                                List<SdkModule> modules = BrasarioPX.this.modules;
                                if (modules != null) {
                                    for (SdkModule module : modules) {
                                        try {
                                            if (module.isActive()) {
                                                module.onScreen(eventData);
                                            }
                                        } catch (Throwable e) {
                                            // ignore
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            logger.error(e, "Error sending Screen Event");
                        }
                    }
                });
            }
        } catch (Exception e) {
            final ValueMap errorData = new ValueMap();
            errorData.put("eventData", eventData);
            reportException(exceptionHandler, "screen", errorData, e);
        }
    }

    /**
     * The name is checked on the caller's thread. The properties are copied into an unmodifiable
     * LinkedHashMap only when the task runs, so edits the caller makes before then are included.
     */
    public final void sendCustomEvent(
            @NonNull final String name,
            @Nullable final Map<String, Object> properties,
            final boolean forceToSend,
            @Nullable final ExceptionHandler exceptionHandler) {
        if (!isValidClient) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            if (settings.events().isEnabled()) {
                ensureNotShutdown();
                if (Utils.isEmpty(name)) {
                    throw new IllegalArgumentException("EventName must not be null or empty.");
                }

                eventExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!settings.events().isEnabled()) {
                                return;
                            }

                            CustomPayload.Builder builder = new CustomPayload.Builder(name);
                            if (properties != null) {
                                Utils.assertNotNull(properties, "properties");
                                builder.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
                            }

                            if (forceToSend) {
                                builder.forceSend();
                            }
                            dispatchEvent(builder);
                        } catch (Exception e) {
                            logger.error(e, "Error sending Custom Event");
                        }
                    }
                });
            }
        } catch (Exception e) {
            final ValueMap eventData = new ValueMap();
            eventData.put("eventName", name);
            eventData.put("properties", properties);
            reportException(exceptionHandler, "custom", eventData, e);
        }
    }

    /**
     * Shorthand for {@link #custom(String, Map, ExceptionHandler)} with null properties.
     */
    public void custom(@NonNull String eventName, ExceptionHandler exceptionHandler) {
        sendCustomEvent(eventName, null, false, exceptionHandler);
    }

    /**
     * Track a custom event identified by a unique name, with optional properties.
     */
    public void custom(@NonNull String eventName, @Nullable Map<String, Object> properties, ExceptionHandler exceptionHandler) {
        sendCustomEvent(eventName, properties, false, exceptionHandler);
    }

    /**
     * Shorthand for {@link #custom(String, Map)} with null properties.
     */
    public void custom(@NonNull String eventName) {
        sendCustomEvent(eventName, null, false, null);
    }

    /**
     * Shorthand for {@link #custom(String, Map, ExceptionHandler)} without an exception handler.
     */
    public void custom(@NonNull String eventName, @Nullable Map<String, Object> properties) {
        sendCustomEvent(eventName, properties, false, null);
    }

    /**
     * One per client. It relays engagement, session and UI-interaction callbacks into events and
     * module notifications. The constructor registers it as the shared session manager's listener,
     * and tap tracking receives it.
     */
    public class EngagementReporter
            implements EngagementModule.DismissListener,
            SessionManager.Listener,
            EngagementListener,
            ModuleEventListener,
            UIDelegate.InteractionReport {

        /**
         * Tells each active module that this engagement moved to state 2, ignoring module errors.
         */
        @Override
        public void onEngagementDismissed(String engagementId) {
            logger.info("engagement dismiss");
            List<SdkModule> modules = BrasarioPX.this.modules;
            if (modules != null) {
                for (SdkModule mod : modules) {
                    if (mod.isActive()) {
                        try {
                            mod.onEngagementStateChanged(2, engagementId);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }

        /**
         * Calls onRefresh on each active module, ignoring module errors.
         */
        public void notifyModulesRefresh() {
            List<SdkModule> modules = BrasarioPX.this.modules;
            if (modules != null) {
                for (SdkModule mod : modules) {
                    try {
                        if (mod.isActive()) {
                            mod.onRefresh();
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        /**
         * Log-type events only write the payload's message to the info log; other types become an
         * EngagementPayload on the event executor. Separately, a viewed event notifies active
         * modules with state 1 whether or not events are enabled.
         */
        @Override
        public void onEngagementEvent(@NonNull final JSONObject engagement, @NonNull final EngagementListener.EventType engagementEvent, @Nullable final JSONObject payload) {
            logger.verbose("EngagementLog - %s - reportEngagementEvents (pre-generating-payload): event: %s, engagement: %s, properties: %s", EngagementReporter.class.getSimpleName(), engagementEvent, engagement, payload);

            try {
                if (settings.events().isEnabled()) {
                    ensureNotShutdown();
                    if (engagementEvent == EngagementListener.EventType.log) {
                        // The message object is converted with toString; if the payload lacks it,
                        // the resulting exception is caught and logged below.
                        final String log = payload != null ? payload.optJSONObject("message").toString() : "";
                        logger.info(log);
                    } else {
                        eventExecutor.submit(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!settings.events().isEnabled()) {
                                        return;
                                    }

                                    Map<String, Object> properties = null;
                                    if (payload != null) {
                                        // The JSON payload is turned into a Map by serializing it
                                        // to a string and parsing that back.
                                        properties = serializer.fromJsonString(payload.toString());
                                    }

                                    dispatchEvent(new EngagementPayload.Builder(engagement, properties));

                                    logger.verbose("EngagementLog - creating engagement event: %s, engagement: %s, payload: %s", engagementEvent, engagement, properties);

                                } catch (Exception e) {
                                    logger.error(e, "Error sending Engagement Event");
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                logger.error(e, "Error sending Engagement Event");
            }

            if (EngagementListener.EventType.ENGAGEMENTVIEWED == engagementEvent) {

                String engagementId = engagement.optString("engagementId", null);
                List<SdkModule> modules = BrasarioPX.this.modules;
                if (modules != null) {
                    for (SdkModule mod : modules) {
                        if (mod.isActive()) {
                            try {
                                mod.onEngagementStateChanged(1, engagementId);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onInteractionHappened(String action, UIDelegate.TreeBuilder tree, int pointerCount) {
            // Only TAP actions are handled, and only when the builder enabled tap tracking.
            if (!trackTaps || !"TAP".equals(action)) {
                return;
            }

            BasePayload.Type event = BasePayload.Type.TAP;

            if (!isValidClient) {
                logger.error(null, "Client is invalid. look above to find out why");
                return;
            }
            RemoteSettings.AutoCapture autoCapture = settings.events().autoCapture();
            // Requires auto-capture with clicks allowed (default true). A shutdown client or a
            // non-positive pointer count throws to the caller, since nothing in this method
            // catches it.
            if (autoCapture.isEnabled() && autoCapture.getBoolean("clicks", true)) {
                ensureNotShutdown();
                if (pointerCount <= 0)
                    throw new IllegalArgumentException("Number of pointers can't be zero");

                final Map<String, Object> properties = new HashMap<>();
                properties.put("builder", tree);

                // We're only accepting tap event. So we discard `action` param.
                eventExecutor.submit(new TapEventTask(BrasarioPX.this, properties, pointerCount, event));
            }
        }
    }

    /**
     * All three conditions must hold: locally enabled, crash tracking on in remote settings, and
     * trackApplicationCrash from the builder. An existing CrashReporter is not wrapped again, so
     * repeated calls install at most one.
     */
    public final void installCrashHandler() {
        if (enabledPreference.get() && settings.isCrashTrackingEnabled() && trackCrashes) {
            final Thread.UncaughtExceptionHandler existingUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (!(existingUncaughtExceptionHandler instanceof CrashReporter)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(existingUncaughtExceptionHandler));
            }
        }
    }

    /**
     * Needs trackAppLifecycle. appOpened is set only when the event is sent, so with tracking off
     * every start keeps taking the first-open branch.
     */
    public static void trackAppOpened(BrasarioPX client, boolean fromBackground) {
        if (client.trackAppLifecycle) {
            PackageInfo packageInfo = getPackageInfo(client.application);
            String packageVersion = packageInfo.versionName;
            int packageBuild = packageInfo.versionCode;
            EventProperties properties = new EventProperties();
            properties.set("version", packageVersion);
            properties.set("build", packageBuild);
            properties.set("fromBackground", fromBackground);
            client.sendAppEvent(BasePayload.Type.APP_OPENED, properties);
            client.appOpened = true;
        }
    }

    /**
     * Runs on the settings looper through scheduleSettingsUpdate. On success the settings are
     * replaced and applied on the main thread. On failure it reschedules after refreshRetry from
     * the current settings, 60 000 ms by default.
     */
    public class SettingsUpdater implements Runnable {
        @Override
        public void run() {
            logger.subLog("scheduled").debug("Requesting settings");

            RemoteSettings updatedSettings = fetchSettings();

            if (updatedSettings != null) {
                BrasarioPX.this.settings = updatedSettings;
                mainHandler.post(new SettingsAppliedTask(BrasarioPX.this));
            } else {
                logger.debug("failed to download new settings. schedule in milli: " + getRetryIntervalMillis(settings));
                scheduleSettingsUpdate(BrasarioPX.this, getRetryIntervalMillis(settings));
            }
        }
    }

    /**
     * Message code 123 marks a pending refresh, so a request made while one is waiting is ignored.
     * The message's callback is a new SettingsUpdater, which runs on the settings thread. It needs
     * settingsHandler, so it cannot work on an invalid client.
     */
    public static void scheduleSettingsUpdate(BrasarioPX client, long milliseconds) {
        if (!client.settingsHandler.hasMessages(123)) {
            client.logger.debug("Setting next update: %s ms.", milliseconds);
            Message message = Message.obtain(client.settingsHandler, client.new SettingsUpdater());
            message.what = 123;
            client.settingsHandler.sendMessageDelayed(message, milliseconds);
        } else {
            client.logger.debug("Setting next update already exists. waiting");
        }
    }

    /**
     * Wraps the previous default handler: it records the crash while the client is enabled, hands
     * the exception on, and then ends the process.
     */
    public class CrashReporter
            implements Thread.UncaughtExceptionHandler {
        public final Thread.UncaughtExceptionHandler defaultHandler;

        public CrashReporter(Thread.UncaughtExceptionHandler defaultHandler) {
            this.defaultHandler = defaultHandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // dispatchEvent runs directly on the crashing thread, not on the executor, because the
            // process exits right after; the crash is stored for replay rather than sent.
            if (BrasarioPX.this.enabled()) {
                final EventProperties properties = new EventProperties();
                final ValueMap eventData = new ValueMap();
                // The crash data holds the exception class, its message, each stack frame as text
                // and the thread name; a null exception or thread leaves those parts out.
                if (ex != null) {
                    eventData.put("name", ex.getClass().getName());
                    eventData.put("reason", ex.getMessage());
                    final List<String> callStack = new ArrayList<>();
                    for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
                        callStack.add(stackTraceElement.toString());
                    }
                    eventData.put("callStack", callStack);
                }
                if (thread != null) {
                    eventData.put("threadName", thread.getName());
                }
                properties.put("crashEventData", eventData);
                AppPayload.Builder builder = new AppPayload.Builder();
                builder.eventType = BasePayload.Type.APP_CRASHED;
                builder.properties(properties);
                BrasarioPX.this.dispatchEvent(builder);
            }

            if (this.defaultHandler != null) {
                this.defaultHandler.uncaughtException(thread, ex);
            }

            // Exit code 1 is used even when the wrapped handler returns.
            System.exit(1);
        }
    }

    /* Settings Migration */
    public final void migrateSharedPreferences() {
        // Copies every entry of the unnamespaced brasario-px-android file into this tag's
        // preferences once. The flag defaults to true, meaning not yet copied, and is set to false
        // afterwards; reset() also sets it false so cleared data is not copied back. Values of any
        // type not listed below are skipped.
        SharedPreferences destination = Utils.getSharedPreferences(application, tag);

        if (destination.getBoolean("namespaceSharedPreferences", true)) {
            SharedPreferences source = application.getSharedPreferences("brasario-px-android", 0);
            SharedPreferences.Editor editor = destination.edit();
            for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Set) {
                    // noinspection unchecked
                    editor.putStringSet(key, (Set<String>) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                }
            }
            editor.apply();

            // The flag is written after the copy, in a separate edit.
            destination.edit().putBoolean("namespaceSharedPreferences", false).apply();
        }
    }
}

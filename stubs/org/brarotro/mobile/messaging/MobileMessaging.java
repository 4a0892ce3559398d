// Stand-in for the maker's Mobile Messaging SDK (org.brarotro.mobile.messaging), which no registry
// serves: only the members the project calls. The service's servers are not reached: the
// installation's push registration id is made on the device, once per application code, and kept.
package org.brarotro.mobile.messaging;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class MobileMessaging {
    private static final String PREFS_NAME = "org.brarotro.mobile.messaging";
    private static final String KEY_PUSH_REGISTRATION_ID = "push_registration_id_";
    public static final String ACTION_REGISTRATION_CREATED = "org.brarotro.mobile.messaging.REGISTRATION_CREATED";
    public static final String EXTRA_PUSH_REGISTRATION_ID = "org.brarotro.mobile.messaging.brarotro.token";

    private final Application application;
    private final String applicationCode;
    private final String apiUri;
    private final boolean displayNotification;
    private final boolean registerForRemoteNotifications;

    private MobileMessaging(Application application, String applicationCode, String apiUri,
                            boolean displayNotification, boolean registerForRemoteNotifications) {
        this.application = application;
        this.applicationCode = applicationCode;
        this.apiUri = apiUri;
        this.displayNotification = displayNotification;
        this.registerForRemoteNotifications = registerForRemoteNotifications;
    }

    /** This device's installation at the Mobile Messaging service. */
    public static class Installation {
        private final String pushRegistrationId;

        public Installation(String pushRegistrationId) {
            this.pushRegistrationId = pushRegistrationId;
        }

        public String getPushRegistrationId() {
            return pushRegistrationId;
        }
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public String getApiUri() {
        return apiUri;
    }

    public boolean isDisplayNotification() {
        return displayNotification;
    }

    public boolean isRegisterForRemoteNotifications() {
        return registerForRemoteNotifications;
    }

    /** The installation, whose push registration id is null while no application code is set. */
    public Installation getInstallation() {
        if (applicationCode == null) {
            return new Installation(null);
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = KEY_PUSH_REGISTRATION_ID + applicationCode;
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return new Installation(id);
    }

    public static class Builder {
        private final Application application;
        private String applicationCode;
        private String apiUri;
        private boolean displayNotification = true;
        private boolean registerForRemoteNotifications = true;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder withApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public Builder withApiUri(String apiUri) {
            this.apiUri = apiUri;
            return this;
        }

        public Builder withoutDisplayNotification() {
            this.displayNotification = false;
            return this;
        }

        public Builder withoutRegisteringForRemoteNotifications() {
            this.registerForRemoteNotifications = false;
            return this;
        }

        /**
         * When the instance registers for remote notifications, the app is told of its
         * installation's push registration id by a REGISTRATION_CREATED broadcast.
         */
        public MobileMessaging build() {
            MobileMessaging messaging = new MobileMessaging(application, applicationCode, apiUri,
                    displayNotification, registerForRemoteNotifications);
            String pushRegistrationId = messaging.getInstallation().getPushRegistrationId();
            if (registerForRemoteNotifications && pushRegistrationId != null) {
                application.sendBroadcast(new Intent(ACTION_REGISTRATION_CREATED)
                        .setPackage(application.getPackageName())
                        .putExtra(EXTRA_PUSH_REGISTRATION_ID, pushRegistrationId));
            }
            return messaging;
        }
    }
}

/*
 * Supplies one dependency from a ServiceModule on demand: the index chosen at construction selects
 * which factory or getter runs each time invoke is called. Index 0 goes to
 * ConversationsMobileFactory.reset2, indices 1 to 28 to ServiceModule methods, and every other
 * value to createAgentsManager. Each call runs the selected method again, so whether results are
 * shared depends on those methods.
 */
package unnamed;

import com.brarotro.conversations.sdk.internal.di.ConversationsMobileFactory;
import com.brarotro.conversations.sdk.internal.di.ServiceModule;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
    /**
     * Final, so a given provider always resolves the same entry; renumbering the cases changes
     * what every existing index returns.
     */
    public final int index;
    public final ServiceModule container;

    public ServiceProvider(ServiceModule container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        // Every branch passes the same container, so all dependencies come from one module
        // instance.
        switch (this.index) {
            case 0:
                return ConversationsMobileFactory.reset2(this.container);
            case 1:
                return ServiceModule.createMessagesManager(this.container);
            case 2:
                return ServiceModule.createConnectivityManager(this.container);
            case 3:
                return ServiceModule.createPeopleManager(this.container);
            case 4:
                return ServiceModule.createTemplatesManager(this.container);
            case 5:
                return ServiceModule.createTagsManager(this.container);
            case 6:
                return ServiceModule.createLocationProvider(this.container);
            case 7:
                return ServiceModule.createLocationManager(this.container);
            case 8:
                return ServiceModule.createQueuesManager(this.container);
            case 9:
                return ServiceModule.createFormsManager(this.container);
            case 10:
                return ServiceModule.createSocialManager(this.container);
            case 11:
                return ServiceModule.createUuidInterceptor(this.container);
            case 12:
                return ServiceModule.createContextCardsManager(this.container);
            case 13:
                return ServiceModule.createMacrosManager(this.container);
            case 14:
                return ServiceModule.createNetworkStateFlowProvider(this.container);
            case 15:
                return ServiceModule.createEmailManager(this.container);
            case 16:
                return ServiceModule.createStorage(this.container);
            case 17:
                return ServiceModule.createUuidProvider(this.container);
            // Indices 18, 23, 24 and 25 call getter-style methods for the auth manager variants
            // used for headers, sync, general use and logout, rather than create methods.
            case 18:
                return ServiceModule.getAuthManagerForHeaders(this.container);
            case 19:
                return ServiceModule.createSynchronizedTokenRefresher(this.container);
            case 20:
                return ServiceModule.createTokenAuthenticator(this.container);
            case 21:
                return ServiceModule.createOkHttpClient(this.container);
            case 22:
                return ServiceModule.createAuthInterceptor(this.container);
            case 23:
                return ServiceModule.getAuthManagerForSync(this.container);
            case 24:
                return ServiceModule.getAuthManager(this.container);
            case 25:
                return ServiceModule.getAuthManagerForLogout(this.container);
            case 26:
                return ServiceModule.getCommunicator(this.container);
            case 27:
                return ServiceModule.createCommunicator(this.container);
            case 28:
                return ServiceModule.createGetMeDelegate(this.container);
            // Reached by 29 and by any unlisted index, negatives included, so an out-of-range
            // index yields an agents manager instead of failing.
            default:
                return ServiceModule.createAgentsManager(this.container);
        }
    }
}

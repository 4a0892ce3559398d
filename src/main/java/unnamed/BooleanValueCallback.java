/*
 * Receives the Boolean result of a WebView ValueCallback and passes it to one of three logging
 * methods picked by kind.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.brarotro.conversations.sdk.internal.managers.AuthCookieSetterLambda;
import com.brarotro.conversations.sdk.internal.managers.CookieSyncLambda;
import com.brarotro.conversations.sdk.internal.managers.RemoveCookiesCoroutine;

public final class BooleanValueCallback implements ValueCallback {
    /**
     * 0 goes to RemoveCookiesCoroutine, 1 to AuthCookieSetterLambda, and every other value to
     * CookieSyncLambda.
     */
    public final int kind;

    public BooleanValueCallback(int i) {
        this.kind = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        int i = this.kind;
        // Any value that is not a Boolean throws ClassCastException here; a null value is passed
        // on as null.
        Boolean result = (Boolean) value;
        switch (i) {
            case 0:
                RemoveCookiesCoroutine.logCookieRemoval(result);
                break;
            case 1:
                AuthCookieSetterLambda.logCookiesRemoved(result);
                break;
            default:
                CookieSyncLambda.logCookiesRemoved(result);
                break;
        }
    }
}

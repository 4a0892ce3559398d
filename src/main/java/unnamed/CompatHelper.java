/*
 * Static wrappers around newer Android APIs: building a LineBreakConfig, reading typed parcelables
 * from an Intent or a Bundle, and applying a line-break configuration to a StaticLayout.Builder.
 */
package unnamed;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.text.StaticLayout;

public abstract class CompatHelper {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Uses the class-typed getParcelableExtra overload, which needs API level 33.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getParcelableCompat(Bundle bundle, String key) {
        return bundle.getParcelable(key, Parcelable.class);
    }

    public static void applyLineBreakConfig(final StaticLayout.Builder builder, final LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}

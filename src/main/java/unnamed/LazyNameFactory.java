/*
 * Function0 that, on each invoke, builds one Context-based object chosen by kind: an action-button
 * icon, a memory cache, a default display text or a fused location client. Nothing is cached here,
 * so every invoke calls the chosen factory again.
 */
package unnamed;

import android.content.Context;

import com.brarotro.conversations.app.di.AppModule;
import com.brarotro.conversations.sdk.internal.providers.FusedLocationClientProvider;
import com.brarotro.conversations.sdk.ui.chat.input.actionbutton.ActionButton;
import com.brarotro.conversations.sdk.ui.image.coil.CoilImageLoaderFactory;
import com.brarotro.conversations.sdk.ui.utils.SdkUiExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class LazyNameFactory
implements Function0 {
    public final int kind;
    public final Context context;

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 each select one factory; every other value goes to the default branch.
        switch (this.kind) {
            default: {
                // Reached by any kind outside 0 to 6, such as 7 or -1.
                return FusedLocationClientProvider.createFusedLocationClient(this.context);
            }
            case 0: {
                return ActionButton.createRecordIcon(this.context);
            }
            case 1: {
                return ActionButton.createSendIcon(this.context);
            }
            case 2: {
                // Kinds 2 and 3 both return a memory cache, but from two different factories,
                // AppModule and CoilImageLoaderFactory.
                return AppModule.createMemoryCache(this.context);
            }
            case 3: {
                return CoilImageLoaderFactory.createMemoryCache(this.context);
            }
            case 4: {
                // Kinds 4 to 6 return display text resolved from the context.
                return SdkUiExtensionsKt.defaultTopicText(this.context);
            }
            case 5: {
                return SdkUiExtensionsKt.defaultQueueText(this.context);
            }
            case 6: {
                return SdkUiExtensionsKt.unassignedText(this.context);
            }
        }
    }

    public LazyNameFactory(Context context, int n) {
        this.kind = n;
        this.context = context;
    }
}

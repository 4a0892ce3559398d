/*
 * Callable that defers one of three two-argument static calls until call(). Kind 0 passes a
 * Context and an Intent to FcmBroadcastProcessor, kind 1 passes a Template and a Map to Template,
 * and any other kind passes a UserMetadata and a List to UserMetadata. call() returns that call's
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import liqp.Template;

public final class SwitchCallable implements Callable {
    public final Object first;
    public final Object second;

    public final int kind;

    public SwitchCallable(final Object first, final Object second, final int kind) {
	this.kind = kind;

        this.first = first;
        this.second = second;
    }

    public final Object call() {
	switch(this.kind) {
	case 0:
		return FcmBroadcastProcessor.b((Context)first, (Intent)second);
	case 1:
		return Template.a((Template) first, (Map) second);
	default:
		return UserMetadata.a((UserMetadata) first, (List) second);
	}
    }
}

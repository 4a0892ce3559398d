/*
 * Captures a context, lifecycle, two callbacks, initial HTML, coroutine scope, Compose State and
 * tag. A single-argument invoke then passes all of them, plus the Context it receives, to
 * FroalaEditorKt.createWebView. Acting as a Function1, it returns whatever createWebView builds.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;

import com.brarotro.conversations.sdk.ui.compose.FroalaEditorKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class EditorViewFactory implements Function1 {
    public final Context context;
    public final String initialHtml;
    public final Lifecycle lifecycle;
    public final Function1 onLoaded;
    public final Function1 onTextChanged;
    public final State state;
    public final CoroutineScope scope;
    public final String tag;

    /**
     * Arguments are stored one-to-one and later passed to createWebView in this same order, so
     * callers must supply them in createWebView's parameter order.
     */
    public EditorViewFactory(Context context, Lifecycle lifecycle, Function1 function1, Function1 function12, String str, CoroutineScope coroutineScope, State state, String str2) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.onTextChanged = function1;
        this.onLoaded = function12;
        this.initialHtml = str;
        this.scope = coroutineScope;
        this.state = state;
        this.tag = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        return FroalaEditorKt.createWebView(this.context, this.lifecycle, this.onTextChanged, this.onLoaded, this.initialHtml, this.scope, this.state, this.tag, (Context) obj);
    }
}

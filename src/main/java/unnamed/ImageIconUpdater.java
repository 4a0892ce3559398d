/*
 * Captures the arguments of one composable call so it can be re-run later with a fresh Composer
 * and flags. Each of the four constructors fixes the class id and stores its parameters in shared
 * generic fields, using a different mapping for each id. invoke reads the class id and casts the
 * fields back using the same mapping, then forwards them to the matching composable. A constructor
 * and its invoke branch must therefore change together, or the casts fail at recomposition.
 */
package unnamed;

import androidx.compose.material.TextFieldColors;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.paging.compose.LazyPagingItems;

import com.brarotro.conversations.app.ui.compose.composables.GenericDialogKt;
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueScreenKt;
import com.brarotro.conversations.sdk.models.queue.Queue;
import com.brarotro.conversations.sdk.ui.compose.QueuePickerKt;
import com.brarotro.conversations.sdk.ui.compose.QueuePickerMenuColors;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;
import com.brarotro.conversations.sdk.ui.compose.bepo.ButtonType;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of several composables, chosen by the class id, with the captured arguments.
 */
public final class ImageIconUpdater implements Function2 {

    /**
     * Set only by the constructors, to 0, 1, 2 or 3; it fixes how every other field is read.
     */
    public final int classId;
    /**
     * What each generic field holds depends on the class id: subject is the LazyPagingItems for id
     * 3, the Queue for id 2 and the BepoButton for id 0.
     */
    public final Object subject;
    public final Object content;
    public final boolean flag;
    public final Object detail;
    public final Object label;
    public final Object style;
    /**
     * Typed as kotlin.Function because it holds a Function0 for ids 0, 1 and 3 and a Function1 for
     * id 2.
     */
    public final Function callback;
    public final Object colors;
    /**
     * This value and defaults are passed through unchanged as the two int arguments placed just
     * before the Composer in each call.
     */
    public final int changed;
    public final int defaults;

    /**
     * Id 3, for selectQueueContentUpdate: content holds the snackbar host state and detail holds
     * the selected Queue. label and style hold two Function1 callbacks, while callback and colors
     * hold two Function0 callbacks, despite their field names.
     */
    public ImageIconUpdater(LazyPagingItems subject,
                     BepoSnackbarHostState content,
                     boolean flag,
                     Queue detail,
                     Function1 label,
                     Function1 style,
                     Function0 callback,
                     Function0 colors,
                     int changed,
                     int defaults) {
        this.classId = 3;
        this.subject = subject;
        this.content = content;
        this.flag = flag;
        this.detail = detail;
        this.label = label;
        this.style = style;
        this.callback = callback;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Id 2, for queuePickerScope: the List of choices goes in content and the Modifier in detail,
     * the reverse of the parameter order.
     */
    public ImageIconUpdater(Queue subject, Modifier detail, List content, boolean flag, String label, TextFieldColors style, QueuePickerMenuColors colors, Function1 callback, int changed, int defaults) {
        this.classId = 2;
        this.subject = subject;
        this.detail = detail;
        this.content = content;
        this.flag = flag;
        this.label = label;
        this.style = style;
        this.colors = colors;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Id 1, for invokeGenericDialog: the four strings map to label, subject, content and detail in
     * call order. style and colors hold Function0 callbacks rather than styling.
     */
    public ImageIconUpdater(String label, String subject, Function0 callback, String content, String detail, boolean flag, Function0 style, Function0 colors, int changed, int defaults) {
        this.classId = 1;
        this.label = label;
        this.subject = subject;
        this.callback = callback;
        this.content = content;
        this.detail = detail;
        this.flag = flag;
        this.style = style;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Id 0, for iconButtonUpdate: the fields are mostly what their names suggest, with the
     * ButtonType stored in style.
     */
    public ImageIconUpdater(BepoButton subject, ImageVector content, Modifier detail, boolean flag, String label, ButtonType style, IconButtonColors colors, Function0 callback, int changed, int defaults) {
        this.classId = 0;
        this.subject = subject;
        this.content = content;
        this.detail = detail;
        this.flag = flag;
        this.label = label;
        this.style = style;
        this.colors = colors;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller passes the Composer first and the flags as a boxed Integer; a null second
        // argument throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // Because the constructors only set ids 0 to 3, the default branch handles exactly id 3.
        switch (this.classId) {
            case 0:
                // The casts below mirror the id 0 constructor; swapping any field there breaks
                // this call with ClassCastException.
                return BepoButton.iconButtonUpdate(
                        (BepoButton) this.subject,
                        (ImageVector) this.content,
                        (Modifier) this.detail,
                        this.flag,
                        (String) this.label,
                        (ButtonType) this.style,
                        (IconButtonColors) this.colors,
                        (Function0) this.callback,
                        this.changed,
                        this.defaults,
                        composer,
                        flags
                );
            case 1:
                return GenericDialogKt.invokeGenericDialog(
                        (String) this.label,
                        (String) this.subject,
                        (Function0) this.callback,
                        (String) this.content,
                        (String) this.detail,
                        this.flag,
                        (Function0) this.style,
                        (Function0) this.colors,
                        this.changed,
                        this.defaults, composer,
                        flags
                );
            case 2:
                return QueuePickerKt.queuePickerScope(
                        (Queue) this.subject,
                        (Modifier) this.detail,
                        (List) this.content,
                        this.flag,
                        (String) this.label,
                        (TextFieldColors) this.style,
                        (QueuePickerMenuColors) this.colors,
                        (Function1) this.callback,
                        this.changed,
                        this.defaults,
                        composer,
                        flags
                );
            // Reads content as the snackbar host state and label and style as Function1, matching
            // the id 3 constructor.
            default:
                return SelectQueueScreenKt.selectQueueContentUpdate(
                        (LazyPagingItems) this.subject,
                        (BepoSnackbarHostState) this.content,
                        this.flag,
                        (Queue) this.detail,
                        (Function1) this.label,
                        (Function1) this.style,
                        (Function0) this.callback,
                        (Function0) this.colors, this.changed,
                        this.defaults, composer,
                        flags
                );
        }
    }
}

/*
 * Static text-input entry points for a PlatformTextInputService whose bodies are all empty, so
 * starting input, stopping it and updating the focused rect have no effect and none of the
 * arguments is read or changed.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public abstract class TextInputUtils {

    /**
     * Null arguments are accepted since nothing is dereferenced.
     */
    public static void startInput(
            PlatformTextInputService platformTextInputService,
            TextFieldValue value,
            OffsetMapping offsetMapping,
            TextLayoutResult textLayoutResult,
            Function1 editProcessor,
            Rect bounds,
            Rect decorationBoxBounds
    ) {
    }

    public static void stopInput(PlatformTextInputService platformTextInputService) {
    }

    public static void updateFocusedRect(PlatformTextInputService platformTextInputService, Rect rect) {
    }
}

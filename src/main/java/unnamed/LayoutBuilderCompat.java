/*
 * Static one-line helpers, each forwarding to a single platform builder or permission call. Most
 * of them configure a StaticLayout.Builder: one of the two obtain methods creates the builder, the
 * apply methods set line count, width, spacing, alignment, ellipsizing, hyphenation, padding and
 * indents, and buildLayout finishes it. Three helpers stand apart: a permission check, a
 * MediaDescription setter and a PrintAttributes setter.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.print.PrintAttributes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class LayoutBuilderCompat {
    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void applyEllipsizedWidth(StaticLayout.Builder builder, int ellipsizedWidth) {
        builder.setEllipsizedWidth(ellipsizedWidth);
    }

    public static int checkFullScreenPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app's
        // hold on the full-screen-intent permission.
        return context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
    }

    public static StaticLayout.Builder obtainLayoutBuilder(TextPaint paint, CharSequence text, int end, int width) {
        // Lays out characters from index 0 up to but excluding end, wrapping at width pixels; end
        // must not exceed text.length().
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static StaticLayout.Builder obtainUnboundedLayoutBuilder(CharSequence text, TextPaint paint, int end) {
        // Integer.MAX_VALUE as the width means lines are never wrapped for width, only broken at
        // newlines in the text.
        return StaticLayout.Builder.obtain(text, 0, end, paint, Integer.MAX_VALUE);
    }

    public static void applyMediaUri(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }

    public static void applyDuplexMode(PrintAttributes.Builder builder, int duplexMode) {
        builder.setDuplexMode(duplexMode);
    }

    public static void buildLayout(StaticLayout.Builder builder) {
        builder.build();
    }

    public static void applyLineSpacing(StaticLayout.Builder builder, float lineSpacingAdditional, float lineSpacingMultiplier) {
        // The additive spacing comes first and the multiplier second, matching setLineSpacing; 0
        // and 1 keep the default spacing.
        builder.setLineSpacing(lineSpacingAdditional, lineSpacingMultiplier);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignmentParam) {
        builder.setAlignment(alignmentParam);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includepad) {
        builder.setIncludePad(includepad);
    }

    public static void applyIndents(StaticLayout.Builder builder, int[] leftIndents, int[] rightIndents) {
        // Each array gives one indent in pixels per line, with the last element repeated for later
        // lines; null leaves that side unindented.
        builder.setIndents(leftIndents, rightIndents);
    }
}

/*
 * Five static wrappers, each forwarding its arguments to one Android framework call for
 * precomputed text, job scheduling, static layout line spacing or accessibility headings.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public abstract class PlatformCompat {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // Always sets true; this helper offers no way to clear the flag.
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void enableFallbackLineSpacing(StaticLayout.Builder builder, boolean enabled) {
        builder.setUseLineSpacingFromFallbacks(enabled);
    }

    public static void markAsHeading(View view) {
        // Always marks the view as a heading; clearing it needs a direct
        // setAccessibilityHeading(false).
        view.setAccessibilityHeading(true);
    }
}

/*
 * Applies color resource overrides together with the Material 3 personalized-colors theme overlay,
 * either to an existing context or to a wrapped one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.color.ColorResourcesOverride;
import com.google.android.material.color.ThemeUtils;

import java.util.Map;

public final class PersonalizedColorsOverride implements ColorResourcesOverride {
    @Override
    public final boolean applyIfPossible(Context context, Map<Integer, Integer> overrides) {
        // The overlay is applied only after StreamUtils.applyOverrides succeeds. If that fails,
        // the context gets no overlay and the method returns false.
        if (!StreamUtils.applyOverrides(context, overrides)) {
            return false;
        }
        ThemeUtils.applyThemeOverlay(context, R.style.ThemeOverlay_Material3_PersonalizedColors);
        return true;
    }

    @Override
    public final Context wrapContextIfPossible(Context originalContext, Map<Integer, Integer> overrides) {
        // Builds a new themed wrapper with an empty override configuration. If the overrides
        // cannot be applied to the wrapper, the caller's original context is returned unchanged.
        ContextThemeWrapper wrapped = new ContextThemeWrapper(originalContext, R.style.ThemeOverlay_Material3_PersonalizedColors);
        Configuration overrideConfig = new Configuration();
        wrapped.applyOverrideConfiguration(overrideConfig);
        return StreamUtils.applyOverrides(wrapped, overrides) ? wrapped : originalContext;
    }
}

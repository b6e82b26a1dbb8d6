/*
 * Extends the registry hook with an enabled flag and a builder hook.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class OptionsModule extends ComponentModule {
    /**
     * Enabled unless a subclass overrides; configure adds no options by default.
     */
    public boolean isEnabled() {
        return true;
    }

    public void configure(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder config) {
        // Do nothing by default.
    }
}

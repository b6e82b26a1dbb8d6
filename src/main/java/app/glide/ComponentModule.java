/*
 * Base hook for adding components to Glide's registry.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class ComponentModule {
    /**
     * Subclasses override to register components; the default adds nothing.
     */
    public void register(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
                         @NonNull Registry components) {
        // Default empty.
    }
}

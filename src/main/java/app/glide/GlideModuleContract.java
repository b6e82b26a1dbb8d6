/*
 * Deprecated contract combining Glide's registry and builder hooks in one interface.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModuleContract {
    void register(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
                  @NonNull Registry components);

    /**
     * Receives the GlideBuilder so implementations can change Glide options.
     */
    void configure(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder config);
}

package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.h_2;

@Deprecated
public interface GlideModuleContract {
    void register(@NonNull Context context, @NonNull com.bumptech.glide.b_2 glide,
                  @NonNull h_2 components);

    void configure(@NonNull Context context, @NonNull com.bumptech.glide.c config);
}

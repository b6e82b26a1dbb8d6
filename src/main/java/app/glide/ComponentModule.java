package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.h_2;

public abstract class ComponentModule {
    public void register(@NonNull Context context, @NonNull com.bumptech.glide.b_2 glide,
                         @NonNull h_2 components) {
        // Default empty.
    }
}

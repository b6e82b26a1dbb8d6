package di.security;

import android.content.Context;

/** The application context the security graph is built around. */
public final class SecurityModule2 {
    final Context context;

    public SecurityModule2(Context context) {
        this.context = context;
    }
}

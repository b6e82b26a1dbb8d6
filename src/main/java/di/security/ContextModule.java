package di.security;

import android.content.Context;

public final class ContextModule {
    public static Context provideContext(SecurityModule2 module) {
        return module.context;
    }
}

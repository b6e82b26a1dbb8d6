package app.notifications;

import com.caltalio.lib.traclytics.base.BasePresenter;

/** The notifications screen's presenter. */
public class TokenConverter<V, I> extends BasePresenter<V, I> {
    public TokenConverter(I source) {
        super(source);
    }
}

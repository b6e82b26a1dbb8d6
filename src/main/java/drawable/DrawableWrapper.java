/*
 * Adapts a Drawable to Glide's Resource interface, reporting its runtime class and an estimated
 * byte size.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a {@link Drawable} as a {@link Resource}; recycling it does nothing.
 */
final class DrawableWrapper extends DrawableResource<Drawable> {
  private DrawableWrapper(Drawable drawable) {
    super(drawable);
  }

  /**
   * Turns a null drawable into a null resource instead of failing the parent constructor's
   * non-null check.
   */
  @Nullable
  static Resource<Drawable> wrap(@Nullable Drawable drawable) {
    if (drawable != null) {
      return new DrawableWrapper(drawable);
    } else {
      return null;
    }
  }

  @Override
  @NonNull
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Counts 4 bytes per pixel; 100 by 50 gives 20000. A drawable without intrinsic size reports
    // -1, so max keeps the result at least 1.
    return Math.max(1,
        4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}

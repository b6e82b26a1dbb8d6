package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

/**
 * A resource class that wraps a given {@link Drawable}.
 * @param <T> The type of {@link Drawable} wrapped by the implementation.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    // A null drawable throws here, so get() never needs to check.
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  /** Prepares the bitmap behind the drawable for drawing. */
  @Override
  public void initialize() {
    // Only bitmap and GIF drawables have a bitmap to prepare; all others are left as they are.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }

  @NonNull
  @Override
  public final T get() {
    // With a constant state, each caller gets a new copy with its own bounds and state. Without
    // one, every caller shares this single instance.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }
}

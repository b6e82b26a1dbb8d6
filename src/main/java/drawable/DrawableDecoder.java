/*
 * Glide decoder that passes an already-decoded Drawable through unchanged, wrapping it as a
 * Resource with DrawableWrapper.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * Decodes a {@link Drawable} by wrapping it as it is.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Override
  public boolean handles(@NonNull Drawable source, @NonNull Options options) {
    // Accepts any source, whatever the options.
    return true;
  }

  @Nullable
  @Override
  public Resource<Drawable> decode(
      @NonNull Drawable source, int width, int height, @NonNull Options options) {
    // Width, height and options are ignored; the drawable keeps its own size.
    return DrawableWrapper.wrap(source);
  }
}

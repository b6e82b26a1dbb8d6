package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Transition options for {@link Drawable} loads.
 */
public final class DrawableOptions extends TransitionOptions<DrawableOptions, Drawable> {

  /**
   * Returns new options built from a default {@link DrawableCrossFadeFactory.Builder}.
   *
   * @see #withDefaultOptions()
   */
  @NonNull
  public static DrawableOptions create() {
    // Uses Glide's default cross-fade settings.
    return new DrawableOptions().withDefaultOptions();
  }

  /**
   * Returns new options built from a {@link DrawableCrossFadeFactory.Builder} created with the
   * given value.
   */
  @NonNull
  public static DrawableOptions create(int format) {
    // Glide's Builder takes this int as the cross-fade duration in milliseconds.
    return new DrawableOptions().withOptions(format);
  }

  @NonNull
  public DrawableOptions withDefaultOptions() {
    return withBuilder(new DrawableCrossFadeFactory.Builder());
  }

  @NonNull
  public DrawableOptions withOptions(int format) {
    return withBuilder(new DrawableCrossFadeFactory.Builder(format));
  }

  /**
   * Applies the factory built by the given {@link DrawableCrossFadeFactory.Builder}.
   *
   * @param builder The {@link DrawableCrossFadeFactory.Builder}.
   */
  @NonNull
  public DrawableOptions withBuilder(@NonNull DrawableCrossFadeFactory.Builder builder) {
    // Builds the factory now, so later changes to the builder have no effect here.
    return withOptions(builder.build());
  }

  /**
   * Applies the given {@link DrawableCrossFadeFactory}.
   *
   * @param options The {@link DrawableCrossFadeFactory} to apply.
   */
  @NonNull
  public DrawableOptions withOptions(@NonNull DrawableCrossFadeFactory options) {
    // Glide's transition() stores the factory on this object and returns it, so these methods
    // change the options in place.
    return transition(options);
  }
}

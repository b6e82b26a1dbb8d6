/*
 * Provides a no-op bind(); loading the class reads Unbinder.EMPTY into a local.
 */
package binding;

import butterknife.Unbinder;

public final class ViewBinder {

  static {
    Unbinder unbinder = Unbinder.EMPTY;
  }

  public static void bind() {
  }
}

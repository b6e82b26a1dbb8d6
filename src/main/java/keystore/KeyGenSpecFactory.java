/*
 * Creates an Android KeyGenParameterSpec.Builder from a key alias and purpose bit flags.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecFactory {

  public static KeyGenParameterSpec.Builder create(String keyAlias, int purposes) {
    return new KeyGenParameterSpec.Builder(keyAlias, purposes);
  }
}

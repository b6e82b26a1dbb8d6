/*
 * Declares a final class whose only method, init(), has an empty body.
 */
package keystore;

public final class KeystoreUtil {

  public static void init() {
  }
}

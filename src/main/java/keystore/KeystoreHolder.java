/*
 * Declares a final class with no fields or methods.
 */
package keystore;

public final class KeystoreHolder {
}

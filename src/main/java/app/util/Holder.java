/*
 * Declares an empty final class named Holder with no members.
 */
package app.util;

public final class Holder {
}

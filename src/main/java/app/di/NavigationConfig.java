/*
 * Declares an empty final class named NavigationConfig with no members.
 */
package app.di;

public final class NavigationConfig {
}

/*
 * Declares an empty final class named Config with no members.
 */
package app.di;

public final class Config {
}

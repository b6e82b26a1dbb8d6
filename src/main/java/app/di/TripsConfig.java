/*
 * Declares an empty final class named TripsConfig with no members.
 */
package app.di;

public final class TripsConfig {
}

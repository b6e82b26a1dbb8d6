/*
 * Declares an empty final class that holds no constants.
 */
package com.caltalio.lib.traclytics;

public final class BoolResIds {
}

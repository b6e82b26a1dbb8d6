// Stands in for the legacy Places autocomplete widgets, which the served Places 6.x no longer has.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    GEOCODE
}

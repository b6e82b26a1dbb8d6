// Stands in for the legacy Places autocomplete widgets, which the served Places 6.x no longer has.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}

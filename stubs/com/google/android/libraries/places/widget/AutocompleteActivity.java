// Stands in for the legacy Places autocomplete widgets, which the served Places 6.x no longer has.
package com.google.android.libraries.places.widget;

import android.app.Activity;

/** Plain stand-in for the place search screen: there is no Places service here to search. */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
}

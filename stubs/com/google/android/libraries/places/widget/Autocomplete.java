// Stands in for the legacy Places autocomplete widgets, which the served Places 6.x no longer has.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/** Builds the intent that opens the place search, and reads the place (or the error) it answers with. */
public final class Autocomplete {
    private static final String EXTRA_PLACE = "places/selected_place";
    private static final String EXTRA_STATUS = "places/status";

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE, Place.class);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS, Status.class);
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> placeFields) {
            ArrayList<String> fields = new ArrayList<>();
            for (Place.Field field : placeFields) fields.add(field.name());
            intent.putExtra("places/mode", mode.name()).putStringArrayListExtra("places/fields", fields);
        }

        public IntentBuilder setCountry(String country) {
            intent.putExtra("places/country", country);
            return this;
        }

        public IntentBuilder setTypeFilter(TypeFilter filter) {
            intent.putExtra("places/type_filter", filter.name());
            return this;
        }

        public Intent build(Context context) {
            return new Intent(intent).setClass(context, AutocompleteActivity.class);
        }
    }
}

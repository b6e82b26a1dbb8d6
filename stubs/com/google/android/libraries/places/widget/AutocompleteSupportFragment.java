// Stands in for the legacy Places autocomplete widgets, which the served Places 6.x no longer has.
package com.google.android.libraries.places.widget;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

/** Plain stand-in for the place search box: it holds its settings; with no Places service, no place is picked. */
public class AutocompleteSupportFragment extends Fragment {
    private PlaceSelectionListener listener;
    private CharSequence hint;
    private List<Place.Field> placeFields;
    private String country;

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        return this;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public AutocompleteSupportFragment setCountry(String country) {
        this.country = country;
        return this;
    }
}

/*
 * Reacts once each edit is finished. Kind 4 stores the text on a SearchFragment; any other kind
 * treats the target as a CountryPickerFragment and refilters it. Filtering rebuilds
 * filteredCountries from the picker's countries, keeping names that contain the trimmed,
 * lowercased query. It then gives the adapter either the full list or the filtered one.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.contacts.ui.SearchFragment;
import app.country.CountryPickerFragment;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country;

import java.util.Locale;

/**
 * Text watcher; kind 2 filters the country picker's list by the typed text (an empty box shows
 * the whole list); kind 4 keeps the search screen's typed number.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (kind == 4) {
            ((SearchFragment) this.target).phoneNumber = s.toString();
            return;
        }
        CountryPickerFragment picker = (CountryPickerFragment) this.target;
        // Locale.ROOT on both sides makes matching independent of the device language; for
        // example, "  FRA " becomes "fra" and matches "France".
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        picker.filteredCountries.clear();
        for (Object item : picker.countries) {
            if (item instanceof Country && ((Country) item).getName().toLowerCase(Locale.ROOT).contains(query)) {
                picker.filteredCountries.add(item);
            }
        }
        // The adapter may not exist yet; filteredCountries is updated either way.
        if (picker.adapter != null) {
            picker.adapter.setItems(query.isEmpty() ? picker.countries : picker.filteredCountries);
        }
    }
}

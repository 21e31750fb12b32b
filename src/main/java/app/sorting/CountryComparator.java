/*
 * Orders countries with String.compareTo on their names, which compares UTF-16 code units and is
 * case-sensitive, so "Zambia" sorts before "albania".
 */
package app.sorting;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country;

import java.util.Comparator;

/**
 * Kind 4: countries in the order of their names.
 */
public final class CountryComparator implements Comparator<Country> {
    public final int kind;

    public CountryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Country a, Country b) {
        return a.getName().compareTo(b.getName());
    }
}

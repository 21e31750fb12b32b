/*
 * Captures the generic type List<Country> at runtime, so Gson can turn a JSON array into that
 * list.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.utils;

import com.google.gson.reflect.TypeToken;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country;

import java.util.List;

public final class CountryListType extends TypeToken<List<Country>> {
}

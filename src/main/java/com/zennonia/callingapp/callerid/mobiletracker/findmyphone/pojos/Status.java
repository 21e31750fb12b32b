/*
 * Three states a result can be in: success, error or loading. It also has an EnumEntries list
 * built once from values().
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status
{
    SUCCESS,
    ERROR,
    LOADING;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

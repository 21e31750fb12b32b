package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos;

import ra.a_2;

import s6.b_2;

/**
 * Constants are declared in the order SUCCESS, ERROR, LOADING, so their ordinals are 0, 1 and 2.
 * Reordering them changes every ordinal and the order of values().
 */
public enum Status
{
    SUCCESS,
    ERROR,
    LOADING;

    /**
     * This is built once from values() when the class loads, so the entries are in declaration
     * order.
     */
    private static final /* synthetic */ a_2 $ENTRIES = b_2.g(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

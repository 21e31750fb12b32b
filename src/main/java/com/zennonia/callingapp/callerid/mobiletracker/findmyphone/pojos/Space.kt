/*
 * Holds an index that defaults to zero, and equal indexes compare equal.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class Space(
    val index: Int = 0
)

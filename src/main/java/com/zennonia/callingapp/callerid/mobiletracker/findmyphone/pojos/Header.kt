/*
 * Immutable data holder that wraps a single text string.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class Header(
    val text: String
)
